/*
 * Supplies the backend base URL: the static block reads "api.host" from the project configuration
 * once at class load, and getUrl falls back to DEF_API_HOST when that value is null or empty.
 */
package com.example.phonetest.http;

import java.util.Properties;

/**
 * http请求地址
 */
public class BaseActionHelper {

    private static final String DEF_API_HOST = "https://api.example"; //请求地址
    private static String API_HOST = null;

    static {
        Properties projectConfig = PropertiesUtils.getProjectConfig();
        if (projectConfig != null) {
            API_HOST = projectConfig.getProperty("api.host");
        }
    }

    public static String getUrl() {
        return API_HOST == null || API_HOST.isEmpty() ? DEF_API_HOST : API_HOST;
    }

}
