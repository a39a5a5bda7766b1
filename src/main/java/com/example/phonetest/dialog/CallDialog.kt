package com.example.phonetest.dialog

/**
 * Key for the resource info extra.
 */
const val RESOURCE_INFO = "resourceInfo"
