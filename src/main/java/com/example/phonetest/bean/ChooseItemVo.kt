/*
 * Groups a size, its unit text and an integer type code.
 */
package com.example.phonetest.bean

data class ChooseItemVo(
    var size: Int,
    var unit: String,
    var type: Int
)
