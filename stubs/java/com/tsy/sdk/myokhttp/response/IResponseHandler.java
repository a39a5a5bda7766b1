// Stand-in for MyOkHttp's IResponseHandler (com.tsy.sdk.myokhttp.response), written for this project.
package com.tsy.sdk.myokhttp.response;

import okhttp3.Response;

public interface IResponseHandler {

    /** A 2xx response, on OkHttp's thread; the handler reads and closes it. */
    void onSuccess(Response response);

    /** On the main thread; statusCode 0 when the call itself failed. */
    void onFailure(int statusCode, String error_msg);
}
