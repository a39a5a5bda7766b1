/*
 * Subclasses PhoneStateListener without overriding any callback, so it keeps the base class's
 * behavior.
 */
package com.example.phonetest.callback

import android.telephony.PhoneStateListener

class MyPhoneStateListener : PhoneStateListener() {



}
