package com.zaltatro.ctb.uilib.xlistview.pulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下拉刷新时间的保存和读取。
 * All the pairs below keep one value: the time of the last pull-to-refresh of any list, as the
 * caller formatted it. Nothing saved yet reads as an empty string.
 */
public class PullToRefreshUtils {

    private static final String PREFS_NAME = "pull_to_refresh";

    private static final String KEY_REFRESH_TIME = "refresh_time";

    public static void saveRefreshTime(Context context, String time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_REFRESH_TIME, time).apply();
    }

    public static String getRefreshTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_REFRESH_TIME, "");
    }

    public static void setRefreshTime(Context context, String time) {
        saveRefreshTime(context, time);
    }

    public static void setLastRefreshTime(Context context, String time) {
        saveRefreshTime(context, time);
    }

    public static String getLastRefreshTime(Context context) {
        return getRefreshTime(context);
    }

    public static void saveLastUpdateTime(Context context, String time) {
        saveRefreshTime(context, time);
    }

    public static String getLastUpdateTime(Context context) {
        return getRefreshTime(context);
    }
}
