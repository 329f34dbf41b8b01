/*
 * Stand-in for the JPush push service's client (cn.jpush.android.api.JPushInterface). The real
 * service can't be had here: this plain stand-in only keeps what the app tells it, so that the
 * app's start-up runs. It delivers no pushes.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static boolean initialized;
    private static boolean stopped;
    private static boolean debugMode;
    private static int[] silenceTime;
    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    public static void init(Context context) {
        initialized = true;
        stopped = false;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
