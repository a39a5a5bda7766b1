/*
 * Data for one call entry, all fields strings.
 */
package com.example.phonetest.bean

data class CallPhoneBean(
    var name: String,
    var number: String,
    var duration: String,
    var day: String?,
    var time: String,
    var date: String
)
