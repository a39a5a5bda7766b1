// Stand-in for MyOkHttp's PostBuilder (com.tsy.sdk.myokhttp.builder), written for this project: builds a
// form POST and sends it through the wrapped OkHttpClient.
package com.tsy.sdk.myokhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostBuilder {

    private final MyOkHttp myOkHttp;
    private String url;
    private Object tag;
    private Map<String, String> headers;
    private Map<String, String> params;

    public PostBuilder(MyOkHttp myOkHttp) {
        this.myOkHttp = myOkHttp;
    }

    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /** Sent as an application/x-www-form-urlencoded body. */
    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * Sends the request. A 2xx response goes to responseHandler.onSuccess(Response) on OkHttp's thread
     * (the handler reads the body there and moves to the main thread); any other status, and a failed
     * call (status 0), goes to onFailure on the main thread.
     */
    public void enqueue(final IResponseHandler responseHandler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(url).tag(tag).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
        myOkHttp.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> responseHandler.onFailure(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    responseHandler.onSuccess(response);
                } else {
                    final int code = response.code();
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> responseHandler.onFailure(code, "fail status=" + code));
                }
            }
        });
    }
}
