/*
 * Stores and reads single values in one private SharedPreferences file, picking the typed accessor
 * from the runtime class name of the value. put writes through an editor saved with apply. get
 * picks its getter from the type of its default value, so a read must pass a default of the same
 * type the value was written with.
 */
package com.zaltatro.stuctb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zaltatro.stuctb.EDUApplication;

import org.xutils.common.util.LogUtil;

public class PreferenceUtil {

    private static final String PREF_NAME = "ctb_shared_preference";

    /**
     * Empty keys and null data are logged and skipped. Only Integer, Boolean, String, Float and
     * Long are written; for any other class nothing is put, yet apply still runs.
     */
    public static void put(String key, Object data) {
        if (TextUtils.isEmpty(key) || data == null) {
            LogUtil.d("invalid save preference, key :" + key + ", data : " + data);
            return;
        }

        SharedPreferences settings = EDUApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        String   type   = data.getClass().getSimpleName();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) data);
        }
        else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) data);
        }
        else if ("String".equals(type)) {
            editor.putString(key, (String) data);
        }
        else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) data);
        }
        else if ("Long".equals(type)) {
            editor.putLong(key, (Long) data);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * 得到保存数据
     */
    public static Object get(String key, Object defaultObject) {
        // defaultObject must be non-null because its class is read here. A default of any
        // unsupported type makes the method return null.
        String   type   = defaultObject.getClass().getSimpleName();
        SharedPreferences settings = EDUApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return settings.getInt(key, (Integer) defaultObject);
        }
        else if ("Boolean".equals(type)) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        }
        else if ("String".equals(type)) {
            return settings.getString(key, (String) defaultObject);
        }
        else if ("Float".equals(type)) {
            return settings.getFloat(key, (Float) defaultObject);
        }
        else if ("Long".equals(type)) {
            return settings.getLong(key, (Long) defaultObject);
        }

        return null;
    }
}
