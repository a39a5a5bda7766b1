/*
 * Holds a single shared constant, the API path /api.ashx.
 */
package com.example.phonetest.base;

public class BaseUrl {

    public final static String ashx = "/api.ashx";

}
