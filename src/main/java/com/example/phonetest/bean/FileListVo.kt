/*
 * Immutable record of one entry's name, its path and whether it is a directory.
 */
package com.example.phonetest.bean

data class FileListVo(
  val name: String,
  val path: String,
  val isDirectory: Boolean
)
