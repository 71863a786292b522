/*
 * String keys under which the app stores and reads values: the first-open flag, client id, access
 * and refresh tokens, and status and navigation bar heights.
 */
package com.lorririx.app.config;

/**
 * 这里存放sp的key
 */
public class Constant_SP {

    public static final String KEY_NOT_FRIST_OPEN = "NotFirstOpen";                 //是否第一次开启app
    public static final String CLIENT_ID = "client_id";

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String FLUSH_TOKEN = "flushToken";
    public static final String SP_STATUS_BAR_HEIGHT = "SP_STATUS_BAR_HEIGHT";
    public static final String SP_NAV_BAR_HEIGHT = "SP_NAV_BAR_HEIGHT";
}
