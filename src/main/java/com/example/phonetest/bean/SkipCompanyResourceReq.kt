/*
 * Request body that names one resource by its ID.
 */
package com.example.phonetest.bean

data class SkipCompanyResourceReq constructor(
        /**
         * 资源ID
         */
        val Id: Int
)
