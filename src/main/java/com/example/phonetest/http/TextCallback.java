/*
 * Turns the JSON-array responses of the HTTP layer into three outcomes for subclasses: success, a
 * plain error with code and message, or a request to log in again. onSuccess reads the status of
 * the first array element and dispatches on it, while onFailure picks an error message from the
 * device's network state.
 */
package com.example.phonetest.http;

import android.content.Context;

import com.example.phonetest.util.NetworkUtil;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TextCallback extends JsonResponseHandler {

    protected static final String KEY_STATUS = "status";
    protected static final String KEY_ERRMSG = "info";

    protected static final String ERR_CODE = "n";
    protected static final String ERR_CODE_TO_LOGIN = "n5";
    protected static final String SUCCESS_CODE = "y";
    protected static final String DATA_PRASE_ERROR_MSG = "数据解析异常";
    protected static final String DATA_PRASE_ERROR_MSG_TimeOUT = "网络请求超时";
    /**
     * 服务器返回异常
     */
    protected static final String DEFAULT_ERROR_MSG = "服务器数据返回异常";
    /**
     * 网络异常
     */
    protected static final String HTTP_ERROR_MSG = "网络异常,稍后请重试";
    private Context context;

    public abstract void onSuccessed(String json) throws JSONException;

    public abstract void onErrored(String errCode, String errMsg);

    /**
     * 二次登录
     * @param infomsg
     */
    public abstract void onErroredToLogin (String infomsg);

    public TextCallback(Context ctx) {
        super();
        this.context = ctx;
    }

    @Override
    public void onSuccess(int statusCode, JSONArray json) {
        try {
            // String.valueOf turns a null array into "null", which is why that text is tested
            // alongside the empty string.
            String jsonStr = String.valueOf(json);
            if (jsonStr == null || jsonStr.equals("null") || jsonStr.length()==0) {
                this.onErrored("", DEFAULT_ERROR_MSG);
            } else {
                //返回数据演示：[{"status":"n","info":"..."}]
                JSONObject jsonObject = json.getJSONObject(0);
                if (jsonObject.has(KEY_STATUS)) {

                    String status=jsonObject.getString(KEY_STATUS);
                    if (SUCCESS_CODE.equals(status)) {
                        // An exception thrown by onSuccessed itself, such as its JSONException, is
                        // also caught below and reported to onErrored, so a subclass may see both
                        // calls for one response.
                        this.onSuccessed(String.valueOf(jsonObject));
                    } else if(ERR_CODE_TO_LOGIN.equals(status))
                    {
                        this.onErroredToLogin(jsonObject.getString(KEY_ERRMSG));
                    }else {
                        // A status other than "y" or "n5" is passed through as the error code; a
                        // missing "info" key throws and ends in the parse-error message instead.
                        this.onErrored(status, jsonObject.getString(KEY_ERRMSG));
                    }

                } else {
                    this.onErrored("", DEFAULT_ERROR_MSG);
                }
            }

        } catch (Exception e) {
            this.onErrored("", DATA_PRASE_ERROR_MSG);
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // 0 表示当前无网络连接
        if (NetworkUtil.getAPNType(context) == 0) {
            // statusCode is turned into text for the error code; any connection type other than 0
            // is reported with the timeout message.
            this.onErrored(statusCode + "", HTTP_ERROR_MSG);
        } else {
            this.onErrored(statusCode + "", DATA_PRASE_ERROR_MSG_TimeOUT);
        }

    }

}
