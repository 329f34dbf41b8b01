/*
 * Stand-in for JPush's notification builder (cn.jpush.android.api.CustomPushNotificationBuilder):
 * it keeps the layout and view ids the app gives it; the push stand-in shows no notifications.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    public int statusBarDrawable;
    public int layoutIconDrawable;
    public String developerArg0;

    public final int layout;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
        this.layout = layout;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
