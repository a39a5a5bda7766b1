/*
 * Carries a customer ID and a label ID as two mutable integers, with data-class equality and copy.
 */
package com.example.phonetest.bean

data class AddCustomerLabelReq(var CustomerId: Int, var LabelId: Int)
