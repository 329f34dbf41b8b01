/*
 * Stand-in for Umeng share's platform settings (com.umeng.socialize.PlatformConfig): a sharing
 * service that can't be had here; it only keeps the WeChat app id and secret it is given.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
