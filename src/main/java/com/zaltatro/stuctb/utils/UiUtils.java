/*
 * Collects static UI helpers: trimmed field text, toasts, the download progress notification,
 * unread badges, subject radio buttons and message-time formatting, plus an app key lookup in
 * manifest metadata. Toasts and notifications use the application context from EDUApplication or
 * x.app(), so they need no Activity. fillSubjectRadios takes its subjects from SubjectCache, and
 * formatMessageTime relies on DateUtil for parsing and formatting.
 */
package com.zaltatro.stuctb.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.BadgeView;
import com.zaltatro.stuctb.EDUApplication;
import com.zaltatro.stuctb.R;

import java.util.Date;
import java.util.List;

import org.xutils.x;

public class UiUtils {
    public static String getTrimmedText(EditText editText){
        Editable editable = editText.getText();
        // Null or empty text gives an empty string, never null.
        if(TextUtils.isEmpty(editable)){
            return "";
        }

        return editable.toString().trim();
    }

    public static void showToast(String text){
        showToast(text, false);
    }

    public static void showToastRes(int resId){
        showToastRes(resId, false);
    }

    public static void showToastRes(int resId, boolean isLongTime){
        // Resource ids of zero or below show nothing.
        if(resId <= 0){
            return;
        }
        showToast(EDUApplication.getInstance().getResources().getString(resId), isLongTime);
    }

    public static void showToast(String text, boolean isLongTime){
        // Null or empty text shows no toast.
        if(TextUtils.isEmpty(text)){
            return;
        }

        Toast.makeText(EDUApplication.getInstance(), text, isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Lengths are cast to int for the progress bar, so values above Integer.MAX_VALUE do not keep
     * their value. The bar shows current out of total; for example, 512 of 2048 fills a quarter.
     */
    public static void showDownloadNotification(String contentText, String message, long totalLength, long currentLength, int notifyFlag) {
        Notification notify = new Notification();
        // 通知不可被清除，notifyFlag 未被使用
        notify.flags = Notification.FLAG_NO_CLEAR;
        notify.icon = R.mipmap.ic_launcher;
        notify.tickerText = x.app().getText(R.string.tip_new_version);
        RemoteViews remoteViews = new RemoteViews(x.app().getPackageName(), R.layout.remote_view_notify);
        remoteViews.setTextViewText(R.id.notifyContentMainText, contentText);
        remoteViews.setTextViewText(R.id.notifyContentDetailText, message);
        remoteViews.setProgressBar(R.id.downloadingProgress, (int) totalLength, (int) currentLength, false);
        notify.contentView = remoteViews;//配置notification的View内容。
        NotificationManager nm = (NotificationManager) x.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every call uses id 1, so each update replaces the previous notification, and
        // cancelDownloadNotification removes it by the same id.
        nm.notify(1, notify);
    }
    public static void cancelDownloadNotification(){
        NotificationManager nm = (NotificationManager) x.app().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(1);
    }

    public static String getOrUnknownName(String name) {
        // Null or empty names are replaced by the localized unknown-person string.
        return TextUtils.isEmpty(name) ? x.app().getString(R.string.person_msg_unknown) : name;
    }

    /**
     * Reuses a BadgeView found in the view's tag and otherwise creates a new one for the view. It
     * then sets the text, the unread background, a horizontal margin equal to the negated
     * R.dimen.x5 offset and a text size of 16, and shows the badge.
     */
    public static void setBadgeText(Context context, View view, String text) {
        Object badgeObj = view.getTag();
        BadgeView badge;
        if(badgeObj != null && badgeObj instanceof BadgeView){
            badge = (BadgeView)badgeObj;
        }
        else{
            badge = new BadgeView(context, view);
        }
        //set the badge text
        badge.setText(text);
        //set the badge background
        badge.setBackgroundResource(R.drawable.icon_unread);

        int margin = context.getResources().getDimensionPixelOffset(R.dimen.x5);
        badge.setBadgeMargin(-margin);// horizontal badge margin

        badge.setTextSize(16);

        //show the badge
        badge.show(true);
    }

    /**
     * Returns the JPUSH_APPKEY metadata string only when it is present and exactly 24 characters
     * long. A missing package, missing metadata, missing key or any other length gives null; for
     * example, a 23-character value returns null.
     */
    public static String getJPushAppKey(Context context) {
        String appKey = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (null != ai) {
                bundle = ai.metaData;
            }
            if (null == bundle) {
                return null;
            }
            appKey = bundle.getString("JPUSH_APPKEY");
            if (null == appKey) {
                return null;
            }

            if (24 != appKey.length()) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return appKey;
    }

    public static void fillSubjectRadios(Context context, RadioGroup radioGroup) {
        fillSubjectRadios(context, radioGroup, 0);
    }

    /**
     * Adds one radio button per cached subject in list order. Each button's id and tag are set to
     * the subject id, so the group's checked id is the subject id. Existing children are not
     * removed, so each call appends more buttons, and a null cache adds none.
     */
    public static void fillSubjectRadios(Context context, RadioGroup radioGroup, int checkedSubjectId) {
        if (context == null || radioGroup == null) {
            return;
        }

        List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (subjects != null) {
            int leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x5);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.x8);
            // This single layout params object, with equal left and right margins, is shared by
            // every button added below.
            RadioGroup.LayoutParams radioGroupLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioGroupLayoutParams.leftMargin = leftMargin;
            radioGroupLayoutParams.rightMargin = leftMargin;

            for (int i = 0; i < subjects.size(); i++) {
                Subject subject = subjects.get(i);
                RadioButton rb = new RadioButton(context);
                rb.setId(subject.getSubjectId());
                rb.setTag(subject.getSubjectId());
                rb.setText(subject.getSubjectName());
                // Passing 0 removes the radio button's indicator, leaving only its text and
                // background.
                rb.setButtonDrawable(0);
                rb.setPadding(padding, padding, padding, padding);
                rb.setTextSize(14);
                rb.setTextColor(0xFFFFFFFF);
                rb.setBackgroundResource(R.drawable.bg_radio_green_gray);
                // With the default checkedSubjectId of 0, no button is checked unless a subject
                // has id 0.
                if (checkedSubjectId == subject.getSubjectId()) {
                    rb.setChecked(true);
                }
                radioGroup.addView(rb, radioGroupLayoutParams);
            }
        }

    }

    /**
     * 消息显示时间：今天之前显示月日，今天显示时分
     */
    public static String formatMessageTime(String timeFromWebApi) {
        //计算今天开始的时间
        if (TextUtils.isEmpty(timeFromWebApi)) {
            return "";
        }

        try {
            // A string that does not match the full date-time style yields null. The
            // NullPointerException this causes at before() is caught below and returns "".
            Date messageTimeDate = DateUtil.parseDate(timeFromWebApi, DateStyle.YYYY_MM_DD_HH_MM_SS);
            // Midnight today is built by formatting today's date and appending " 00:00:00". That
            // string is then parsed through DateUtil's format detection.
            Date todayDate = DateUtil.parseDate(DateUtil.formatDate(new Date(), DateStyle.YYYY_MM_DD) + " 00:00:00");
            boolean isBeforeToday = messageTimeDate.before(todayDate);
            // For example, a message at 23:59 yesterday is before midnight and uses MM_DD_CN. A
            // message at 00:00 today is not before midnight, so it uses HH_MM.
            if (isBeforeToday) {
                return DateUtil.formatDate(messageTimeDate, DateStyle.MM_DD_CN);
            } else {
                return DateUtil.formatDate(messageTimeDate, DateStyle.HH_MM);
            }
        }
        catch (Exception e){
            return "";
        }
    }
}
