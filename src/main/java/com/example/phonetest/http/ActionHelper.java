/*
 * Client calls to the backend's single endpoint, getUrl() plus "/api.ashx". Each method builds the
 * same header map and a body map whose "type" entry selects the server operation, adds the login
 * account under "hmLoginName" plus operation-specific fields, then queues an asynchronous POST
 * through the shared OkHttpUtils instance tagged with the caller's context. Results reach the
 * supplied IResponseHandler, such as a TextCallback subclass, rather than being returned.
 */
package com.example.phonetest.http;

import android.content.Context;

import com.example.phonetest.util.OkHttpUtils;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求帮助类
 */
public class ActionHelper extends BaseActionHelper {

    //登录
    public static void login(Context context, String account, String pwd, IResponseHandler handler) {
        // Fresh header and body maps are built on every call, so no request shares mutable state
        // with another.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "login");
        bodyParams.put("hmLoginName", account);
        bodyParams.put("hmLoginPass", pwd);


        // enqueue returns at once; the handler is called later when the request completes or
        // fails, and the context tag associates the request with its caller.
        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);

    }

    public static void getListFromData(Context context, String account, String startDate, String endDate, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "getlist");
        bodyParams.put("hmLoginName", account);
        // startDate and endDate are passed through as given; no format or ordering is checked
        // here.
        bodyParams.put("startDate", startDate);
        bodyParams.put("endDate", endDate);

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
            .tag(context)
            .headers(headersMap)
            .params(bodyParams)
            .enqueue(handler);
    }

    public static void getListone(Context context, String fileName, String account, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "getlistone");
        // The file name travels in the generic "str" field, which other operations reuse for a
        // phone number or other text.
        bodyParams.put("str", fileName);
        bodyParams.put("hmLoginName", account);

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);
    }

    public static void getPhonelist(Context context, String tel, String account, String page, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "getphonelist");
        bodyParams.put("str", tel);
        bodyParams.put("hmLoginName", account);
        bodyParams.put("page", page);
        // The page size is always sent as "10", while the page number comes from the caller as a
        // string.
        bodyParams.put("currcount", "10");

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);
    }

    public static void gettwentyfour(Context context, String str, String phone, String account, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        // Sends the same fields as logphone, differing only in the "type" value.
        bodyParams.put("type", "gettwentyfour");
        bodyParams.put("phone", phone);
        bodyParams.put("hmLoginName", account);
        bodyParams.put("str", str);

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);
    }
    //检查是否登录
    public static void checklogin(Context context, String account, String version, String phone, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "checklogin");
        bodyParams.put("hmLoginName", account);
        // The version is sent under "banbenhao" and the phone under "str", alongside the account.
        bodyParams.put("banbenhao", version);
        bodyParams.put("str", phone);

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);
    }

    public static void logphone(Context context, String str, String phone, String account, IResponseHandler handler) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("type", "logphone");
        bodyParams.put("phone", phone);
        bodyParams.put("hmLoginName", account);
        bodyParams.put("str", str);

        OkHttpUtils.getInstance(context).post().url(getUrl() + "/api.ashx")
                .tag(context)
                .headers(headersMap)
                .params(bodyParams)
                .enqueue(handler);
    }

}
