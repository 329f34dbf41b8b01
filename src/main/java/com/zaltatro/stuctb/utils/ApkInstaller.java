/*
 * Static helpers for the update package: the network checks read the active connection through the
 * xUtils application context, the path helpers report Constants.UPDATE_APK_PATH, and install opens
 * the system installer on an existing APK file. No state is kept between calls.
 */
package com.zaltatro.stuctb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.zaltatro.stuctb.constants.Constants;

import java.io.File;

import org.xutils.x;

/**
 * 升级包的网络判断、保存路径与安装
 */
public class ApkInstaller {

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        // A null NetworkInfo, meaning no active network or no ConnectivityManager, counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * WiFi下可直接下载升级包,不必询问用户
     */
    public static boolean canUpdateDirectly() {
        NetworkInfo info = getActiveNetwork();
        // Only a connected WiFi network qualifies, so a connected mobile network returns false
        // here while isNetworkAvailable returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 升级包是否已下载到保存路径
     */
    public static boolean isDownloaded() {
        // Only existence is checked, not the file's size or content.
        return new File(Constants.UPDATE_APK_PATH).exists();
    }

    /**
     * 升级包的保存路径
     */
    public static String getApkPath() {
        return Constants.UPDATE_APK_PATH;
    }

    /**
     * 打开系统安装界面安装path处的apk,文件不存在时不做任何事
     */
    public static void install(Context context, String path) {
        File apk = new File(path);
        // A missing file returns silently, so callers get no signal that nothing was opened.
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Started from a service too, so the installer needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static NetworkInfo getActiveNetwork() {
        // x.app() supplies the application context, so callers need not pass a Context in.
        ConnectivityManager manager = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null, which both network checks read as no connection.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
