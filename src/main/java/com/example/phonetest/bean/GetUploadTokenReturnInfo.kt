/*
 * Three nullable strings, each null until the caller or parser sets it.
 */
package com.example.phonetest.bean

data class GetUploadTokenReturnInfo(
    var Domain: String? = null,
    var Token: String? = null,
    var Uuid: String? = null
)
