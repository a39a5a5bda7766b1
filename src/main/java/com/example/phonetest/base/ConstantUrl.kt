/*
 * Holds one constant base URL, read as ConstantUrl.BASE_URL without creating any instance.
 */
package com.example.phonetest.base

interface ConstantUrl {
    companion object {
        val BASE_URL = "https://api.callcenter.example/v1/"
    }
}
