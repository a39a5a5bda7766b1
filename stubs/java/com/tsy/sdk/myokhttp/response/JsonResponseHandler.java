// Stand-in for MyOkHttp's JsonResponseHandler (com.tsy.sdk.myokhttp.response), written for this project:
// parses the body as a JSON object or array and calls back on the main thread.
package com.tsy.sdk.myokhttp.response;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonResponseHandler implements IResponseHandler {

    private static final String TAG = "JsonResponseHandler";

    @Override
    public final void onSuccess(Response response) {
        final int code = response.code();
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody == null ? "" : responseBody.string();
        } catch (Exception e) {
            post(() -> onFailure(code, "fail read response body"));
            return;
        }
        Object json;
        try {
            json = new JSONTokener(body.trim()).nextValue();
        } catch (Exception e) {
            json = null;
        }
        final Object result = json;
        final String text = body;
        post(() -> {
            if (result instanceof JSONObject) {
                onSuccess(code, (JSONObject) result);
            } else if (result instanceof JSONArray) {
                onSuccess(code, (JSONArray) result);
            } else {
                onFailure(code, "fail parse jsonobject, body=" + text);
            }
        });
    }

    public void onSuccess(int statusCode, JSONObject response) {
        Log.w(TAG, "onSuccess(int statusCode, JSONObject response) was not overridden");
    }

    public void onSuccess(int statusCode, JSONArray response) {
        Log.w(TAG, "onSuccess(int statusCode, JSONArray response) was not overridden");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
