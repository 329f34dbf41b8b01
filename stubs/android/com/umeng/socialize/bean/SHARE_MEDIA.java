/*
 * Stand-in for Umeng share's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the two
 * WeChat targets the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
