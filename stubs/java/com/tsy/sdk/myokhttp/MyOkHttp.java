// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp), written for this project: the library is not served
// here. It wraps an OkHttpClient; requests go out through OkHttp and callbacks arrive on the main thread.
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.PostBuilder;

import okhttp3.OkHttpClient;

public class MyOkHttp {

    private final OkHttpClient okHttpClient;

    public MyOkHttp(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** A form POST. */
    public PostBuilder post() {
        return new PostBuilder(this);
    }
}
