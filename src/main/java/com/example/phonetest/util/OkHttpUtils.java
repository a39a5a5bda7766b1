/*
 * Lazily builds one MyOkHttp over a default OkHttpClient and returns it on every call;
 * SyncRecordService uploads through its client.
 */
package com.example.phonetest.util;

import android.content.Context;

import com.tsy.sdk.myokhttp.MyOkHttp;

import okhttp3.OkHttpClient;

/**
 * The one MyOkHttp (and OkHttpClient) the app's legacy HTTP calls share.
 */
public class OkHttpUtils {

    private static volatile MyOkHttp instance;

    public static MyOkHttp getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                // Checked again under the lock, so racing threads build only one instance.
                if (instance == null) {
                    instance = new MyOkHttp(new OkHttpClient());
                }
            }
        }
        return instance;
    }
}
