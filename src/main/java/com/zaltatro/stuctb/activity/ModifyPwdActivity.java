/*
 * Changes the current student's password. It reads the old, new and confirmation fields and
 * validates them. It then hashes the old and new passwords with APPUtil.toMD5 and hands both
 * hashes to PasswordPresenter.modifyPassword. The result arrives either in onPasswordModified,
 * which shows a toast and closes the page, or in showError.
 */
package com.zaltatro.stuctb.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.ModifyPwdView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PasswordPresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_modify_pwd)
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdView {

    @ViewInject(R.id.oldPwdEdit)
    private EditText oldPwdEdit;

    @ViewInject(R.id.newPwdEdit)
    private EditText newPwdEdit;

    @ViewInject(R.id.confirmNewPwdEdit)
    private EditText confirmNewPwdEdit;

    private PasswordPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new PasswordPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.modify_pwd);
    }

    @Event(value = {R.id.modifyPwdBtn}, type = View.OnClickListener.class)
    private void modifyPwdClick(View view) {
        // The checks stop at the first failure with one toast each: old password empty, new
        // password empty, new length outside 6 to 16, confirmation empty, confirmation different.
        String oldPwd = UiUtils.getTrimmedText(oldPwdEdit);
        if (TextUtils.isEmpty(oldPwd)) {
            UiUtils.showToastRes(R.string.tip_old_pwd_empty);
            return;
        }
        String oldPwdMd5 = APPUtil.toMD5(oldPwd.trim());

        String newPwd = UiUtils.getTrimmedText(newPwdEdit);
        if (TextUtils.isEmpty(newPwd)) {
            UiUtils.showToastRes(R.string.tip_empty_password);
            return;
        }
        // Length is counted on the text returned by UiUtils.getTrimmedText. For example, five
        // characters fail and sixteen pass.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            UiUtils.showToastRes(R.string.tip_invalid_password_length);
            return;
        }

        String confirmPwd = UiUtils.getTrimmedText(confirmNewPwdEdit);
        if (TextUtils.isEmpty(confirmPwd)) {
            UiUtils.showToastRes(R.string.tip_empty_confirm_password);
            return;
        }
        // String.equals compares exactly and case-sensitively, on the same text that is hashed
        // next.
        if (!newPwd.equals(confirmPwd)) {
            UiUtils.showToastRes(R.string.tip_not_equal_confirm_password);
            return;
        }

        String newPwdMd5 = APPUtil.toMD5(newPwd.trim());

        presenter.modifyPassword(oldPwdMd5, newPwdMd5);
    }

    @Override
    public void onPasswordModified() {
        Toast.makeText(getContext(), R.string.modify_pwd_success, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showError(int errorCode, String message) {
        // An empty server message falls back to the generic modify-failed tip.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.modify_pwd_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The login callbacks do nothing here; this page reacts only to onPasswordModified and
     * showError.
     */
    @Override
    public void onLoginSuccess(Student student) {

    }

    @Override
    public void onLoginError(int errorCode, String message) {

    }
}
