/*
 * Loads project.properties from the classpath once and caches it; ApiService.baseUrl reads its
 * optional setting from here.
 */
package com.example.phonetest.http;

import java.io.InputStream;
import java.util.Properties;

/**
 * 项目配置：读取 classpath 上的 project.properties，没有时返回 null
 */
public class PropertiesUtils {

    private static Properties projectConfig;

    public static synchronized Properties getProjectConfig() {
        if (projectConfig == null) {
            try (InputStream in = PropertiesUtils.class.getClassLoader().getResourceAsStream("project.properties")) {
                // A missing file returns null without caching, so each later call looks again. A
                // load error likewise leaves the cache empty and returns null.
                if (in == null) return null;
                Properties properties = new Properties();
                properties.load(in);
                projectConfig = properties;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return projectConfig;
    }
}
