/*
 * Pairs a numeric type with its text content.
 */
package com.example.phonetest.bean

data class TestInfo constructor(
        val type: Int,
        val content: String
)
