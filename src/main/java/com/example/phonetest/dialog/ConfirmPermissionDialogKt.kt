package com.example.phonetest.dialog

/**
 * Argument keys shared by newInstance and onCreate; both must use the same names.
 */
const val REQUEST_TITLE = "requestTitle"

const val REQUEST_CONTENT = "requestContent"

const val NEED_SHOW_BUTTON = "needShowButton"
