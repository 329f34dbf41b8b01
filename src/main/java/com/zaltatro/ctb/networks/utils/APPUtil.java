/*
 * Static helpers for the app: the device IMEI and version name read through the xUtils application
 * context, request codes built from the date, a random number and a counter, a network check, and
 * MD5 hex hashing. Failures are logged and fall back to "" or null instead of being thrown to the
 * caller.
 */
package com.zaltatro.ctb.networks.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * App工具类
 */
public class APPUtil {

    /**
     * 获取Imei码
     *
     * @return String-imei
     */
    public static String getImei() {
        // Stays "" when the lookup throws, so callers get an empty string rather than an
        // exception.
        String imei = "";
        try {
            imei = ((TelephonyManager) x.app().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return imei;
    }

    public static String getAppVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = x.app().getPackageManager().getPackageInfo(x.app().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            LogUtil.e("Exception", e);
        }
        return versionName;
    }

    /**
     * 返回请求码
     *
     * @return 请求码
     */
    public static String getRandomRequestCode() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        Date date = new Date();
        // 8位数字随机数
        int randNum = (int) (Math.random() * 100000000);
        String randNumStr = String.valueOf(randNum);

        // 保证四位计数
        String initCountStr = String.format(initCountCode, initCounts++);

        // The date gives 8 digits, the random part 1 to 8 digits because Math.random() is in [0,1)
        // and the number is not padded, and the counter at least 4 digits; for example randNum
        // 4321 and counter 7 append "43210007" after the date.
        return simpleDateFormat.format(date) + randNumStr + initCountStr;
    }

    /**
     * 判断网络是否连接
     * @param context Context实例
     * @return
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    public static String toMD5(String text) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            digest.update(text.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer("");
            // Each signed byte is mapped into 0..255 and written as two hex digits, so the 16-byte
            // digest yields 32 characters; for example -1 becomes 255, written "ff", and 10
            // becomes "0a" through the leading zero.
            for (int i = 0; i < messageDigest.length; i++) {
                int b = messageDigest[i];
                if (b < 0) {
                    b += 256;
                }

                if (b < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(b));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;

    }

    // 四位计数
    private static int initCounts = 0;

    // 补齐四位
    private final static String initCountCode = "%04d";
}
