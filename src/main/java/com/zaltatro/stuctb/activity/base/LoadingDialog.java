/*
 * Wraps one ProgressDialog that is created lazily and cannot be cancelled. show creates it on the
 * first call, updates its message on every call and shows it only if it is hidden. dismiss hides
 * it only if it is showing.
 */
package com.zaltatro.stuctb.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.zaltatro.stuctb.R;

/**
 * 页面的加载对话框,show可反复调用,dismiss之前都只显示一个
 */
public class LoadingDialog {

    private ProgressDialog progressDialog;

    public void show(Context context) {
        show(context, null);
    }

    /**
     * Empty text falls back to the loading string.
     */
    public void show(Context context, String text) {
        if (progressDialog == null) {
            // Built with the context of the first show call and reused afterwards, whatever
            // context later calls pass in.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(text) ? context.getString(R.string.tip_loading) : text);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
