/*
 * Network errors come through here, apart from the request-specific failure callbacks in extending
 * interfaces.
 */
package com.zaltatro.stuctb.activity.view;

import android.content.Context;

/**
 * 所有view接口的基础,presenter通过它取得context并通知网络错误
 */
public interface BaseView {

    Context getContext();

    void onNetworkError(int errorCode, String msg);
}
