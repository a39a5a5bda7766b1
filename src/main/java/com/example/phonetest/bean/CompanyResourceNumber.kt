/*
 * Pairs a remaining quantity with a total; nothing checks that one stays within the other.
 */
package com.example.phonetest.bean

data class CompanyResourceNumber(
  /**数量**/
  var RemainingNum: Int,
  var Total: Int
)
