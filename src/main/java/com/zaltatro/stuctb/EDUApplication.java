/*
 * Sets up the app's libraries when the process starts: the network library, xUtils, Umeng
 * analytics with the WeChat app id, and JPush notifications. One debug flag drives all of them,
 * and setDebugMode can later change that flag for every library at once. The instance keeps itself
 * in a static field so other code can reach it through getInstance. On the first launch outside
 * debug mode it also removes an old folder from external storage and logs the student out.
 */
package com.zaltatro.stuctb;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.utils.FileUtils;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;

import java.io.File;

import org.xutils.x;

public class EDUApplication extends Application {
	/**
	 * Null until onCreate assigns it, so getInstance returns null before the application is
	 * created.
	 */
	private static EDUApplication instance;
	private boolean debugMode = BuildConfig.DEBUG;

	public static EDUApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		NetWorkLibConfig.init(debugMode);
		initXUtils();
		initUmeng();
		initJPush();
		// 首次进入时的一次性处理
		if ((Boolean) PreferenceUtil.get(Constants.KEY_IS_FIRST_ENTER_ICODE, true) && !debugMode) {
			// The flag is written only after the delete and the logout both return. If either one
			// throws, the exception is swallowed, the flag stays true and the cleanup runs again
			// on the next launch.
			try {
				FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "我的错题本");
				StudentSession.getInstance().logout();
				PreferenceUtil.put(Constants.KEY_IS_FIRST_ENTER_ICODE, false);
			} catch (Exception e) {
			}
		}
	}

	private void initXUtils() {
		x.Ext.init(this);
		x.Ext.setDebug(debugMode);
	}

	private void initUmeng() {
		MobclickAgent.setDebugMode(debugMode);
		MobclickAgent.openActivityDurationTrack(false);

		PlatformConfig.setWeixin(Constants.WEIXIN_APP_ID, "YOUR_WEIXIN_APP_SECRET");
	}

	private void initJPush() {
		JPushInterface.init(this);
		JPushInterface.setDebugMode(debugMode);
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.jpush_notitfication_layout, R.id.icon, R.id.title, R.id.text);
		builder.statusBarDrawable = R.mipmap.ic_launcher;
		builder.layoutIconDrawable = R.mipmap.ic_launcher;
		builder.developerArg0 = "developerArg2";
		// Registers this layout-based builder under builder id 2, using the launcher icon for the
		// status bar and the layout.
		JPushInterface.setPushNotificationBuilder(2, builder);
		// Notifications are silenced from 22:30 to 8:30.
		JPushInterface.setSilenceTime(getApplicationContext(), 22, 30, 8, 30);
		Student student = StudentSession.getInstance().getStudent();
		// Push is stopped when there is no student or the student's token is empty, and nothing in
		// this class starts it again.
		if (student == null || TextUtils.isEmpty(student.getToken())) {
			JPushInterface.stopPush(this);
		}
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	/**
	 * Passes the flag on to NetWorkLibConfig, xUtils, Umeng and JPush.
	 */
	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
		// The field is assigned directly because NetWorkLibConfig.init runs only once, in
		// onCreate.
		NetWorkLibConfig.debugMode = this.debugMode;
		x.Ext.setDebug(this.debugMode);
		MobclickAgent.setDebugMode(this.debugMode);
		JPushInterface.setDebugMode(this.debugMode);
	}

}
