/*
 * Holds an Id and a RecordingUrl, both nullable and defaulting to null.
 */
package com.example.phonetest.bean

data class UpdateRecordingUrlReq(
    var Id: Int? = null,
    var RecordingUrl: String? = null
)
