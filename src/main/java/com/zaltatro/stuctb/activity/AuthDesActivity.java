/*
 * Shows the authentication notes and how many students have registered with the current student's
 * invite code. initData checks the session, then asks the presenter for the count using the
 * student's icode, id and token. showICodeRegCount fills in and shows the count text, and onError
 * hides it. The two buttons close the screen or open InviteActivity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.AuthDesView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ICodeRegCountPresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 认证说明，显示邀请码已注册的学生人数
 */
@ContentView(R.layout.activity_auth_des)
public class AuthDesActivity extends BaseActivity implements AuthDesView{
    @ViewInject(R.id.regCountText)
    private TextView regCountText;

    private ICodeRegCountPresenter2 presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ICodeRegCountPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        // The session is logged out before the screen closes, so a student without a token is not
        // left in it.
        if(null == student || TextUtils.isEmpty(student.getToken())){
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.loadICodeRegCount(student.getIcode(),student.getId(),student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.auth_des);
    }

    @Event(type = View.OnClickListener.class,value = {R.id.authDesCloseBtn})
    private void authDesCloseBtnOnClick(View view){
        finish();
    }

    @Event(type = View.OnClickListener.class,value = {R.id.authDesInviteBtn})
    private void authDesInviteBtnOnClick(View view){
        startActivity(new Intent(context,InviteActivity.class));
    }

    @Override
    public void showICodeRegCount(int studentCount) {
        // The count goes into the auth_des_invite_reg_count string through String.format, so that
        // resource needs a placeholder that takes an int.
        regCountText.setText(String.format(getString(R.string.auth_des_invite_reg_count),studentCount));
        regCountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int errorCode, String msg) {
        // INVISIBLE rather than GONE keeps the text's space in the layout.
        regCountText.setVisibility(View.INVISIBLE);
    }
}
