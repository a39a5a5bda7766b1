/*
 * Callback interface with one method, onSleepAfter, for implementers to supply.
 */
package com.example.phonetest.base;

public interface OnSleepAfterListener {

    void onSleepAfter();

}
