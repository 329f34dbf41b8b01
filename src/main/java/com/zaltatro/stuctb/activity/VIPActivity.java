/*
 * Shows a logged-in student's VIP status and opens the upload and uploaded-list pages from it.
 * initData uses the StudentLevelInfo passed in the intent when there is one, and otherwise asks
 * the presenter, so both paths end in the same display callbacks. Those callbacks set vipValid,
 * which gates the upload entry, and switch between the not-opened layout, the remaining-day count
 * and the short invalid text. A missing student or token logs the session out and closes the page.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.StudentLevelView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.StudentLevelPresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * VIP中心页
 */
@ContentView(R.layout.activity_vip)
public class VIPActivity extends BaseActivity implements StudentLevelView {

    @ViewInject(R.id.vipLeftText)
    private TextView vipLeftText;// vip剩余时间标签

    @ViewInject(R.id.vipLeftTimeText)
    private TextView vipLeftTimeText;// vip剩余时间

    @ViewInject(R.id.vipDayText)
    private TextView vipDayText;// 剩余天标签

    @ViewInject(R.id.noVipLayout)
    private View noVipLayout;

    private StudentLevelPresenter2 presenter;// vip相关数据加载操作

    /**
     * Starts false. Only onGetLevelInfoSuccess with a positive day count sets it true, and each
     * other callback sets it false.
     */
    private boolean vipValid;// vip是否可用，默认不可用

    @Override
    public BasePresenter createPresenter() {
        presenter = new StudentLevelPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // 判断是否登录，未登录则退出登录状态并结束当前页
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            // The stored session is cleared as well as the page being closed.
            StudentSession.getInstance().logout();

            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        // Without an intent there is no passed level info and no request is sent, so the page
        // closes.
        if (intent == null) {
            // 无intent，直接关闭当前vip页
            finish();
            return;
        }

        // 尝试获取页面传递学生等级信息
        StudentLevelInfo studentLevelInfo = intent.getParcelableExtra("studentLevelInfo");
        // Passed info skips the request. The direct call to onGetLevelInfoSuccess reuses the same
        // display steps as a network result.
        if (studentLevelInfo == null) {
            // 未取到学生等级数据，则尝试使用id和token重新获取

            // 请求加载数据
            presenter.loadLevelInfo(student.getId(), student.getToken());
        } else {
            // 接收到了学生等级数据，则直接使用该数据展示vip相关信息
            onGetLevelInfoSuccess(studentLevelInfo);
        }
    }

    /**
     * 页面标题
     *
     * @return 页面标题
     */
    @Override
    protected String getPageTitle() {
        return getString(R.string.vip);
    }

    /**
     * 直接上传错题
     *
     * @param view 所点击的添加错题按钮控件
     */
    @Event(type = View.OnClickListener.class, value = R.id.vipUploadText)
    private void vipUploadTextOnClick(View view) {
        // 判断是否vip有效
        if (vipValid) {
            // 跳转到添加修改错题信息页面
            Intent addOrEditCTBIntent = new Intent(context, AddOrEditCTBActivity.class);
            // This is only reached when vipValid is true, which only onGetLevelInfoSuccess sets, and
            // only for a positive day count.
            startActivity(addOrEditCTBIntent);

            // 添加错题事件统计：vip_upload
            String event = "vip_upload";
            MobclickAgent.onEvent(context, event);
        } else {
            // While the level info is still loading, vipValid is still false, so this toast shows.
            UiUtils.showToastRes(R.string.tip_vip_invalid);
        }
    }

    /**
     * 已上传错题
     *
     * @param view 所点击的已上传错题按钮控件
     */
    @Event(type = View.OnClickListener.class, value= R.id.vipUploadCtbText)
    private void vipUploadCtbTextOnClick(View view) {
        Intent myUploadedCTB = new Intent(context, MyUploadedCTBActivity.class);
        // This entry is not gated by vipValid, so it opens even when VIP is not valid.
        startActivity(myUploadedCTB);

        // 已上传错题事件统计：vip_uploaded_ctb
        String event = "vip_uploaded_ctb";
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 点击 返回 关闭当前页面
     *
     * @param view 所点击的返回控件
     */
    @Event(type = View.OnClickListener.class, value = R.id.vipBackBtn)
    private void vipBackBtnOnClick(View view) {
        // Uses onBackPressed rather than finish, so the activity's normal back handling runs.
        onBackPressed();
    }

    /**
     * 成功加载vip相关信息回调通知
     *
     * @param studentLevelInfo 学生等级信息
     */
    @Override
    public void onGetLevelInfoSuccess(StudentLevelInfo studentLevelInfo) {
        // If either date is missing, the student counts as never opened. The not-opened layout
        // shows and the day fields are left as inflated.
        if (TextUtils.isEmpty(studentLevelInfo.getCreateTime()) || TextUtils.isEmpty(studentLevelInfo.getEndTime())) {
            // 没有开始时间或结束时间，表示学生未开通过VIP

            // vip无效
            vipValid = false;

            // 显示 未开通 标签
            noVipLayout.setVisibility(View.VISIBLE);
        } else {
            // 有VIP

            // 判断VIP是否尚有剩余时间
            int betweenDays = studentLevelInfo.getDays();
            // Only the day count decides. For example, getDays of 5 shows 5 and enables upload. A
            // count of 0 or below hides the labels and shows the short invalid text, even though
            // both dates are present.
            if (betweenDays > 0) {
                // VIP尚有剩余时间

                // vip可用
                vipValid = true;

                // 隐藏 未开通 标签
                noVipLayout.setVisibility(View.GONE);

                // 显示vip相关信息
                vipLeftTimeText.setText(String.valueOf(betweenDays));
            } else {
                // VIP已过期

                // vip不可用
                vipValid = false;

                // vip剩余时间区隐藏标签
                vipLeftText.setVisibility(View.GONE);
                vipDayText.setVisibility(View.GONE);

                // 显示 VIP未开通
                vipLeftTimeText.setText(R.string.tip_vip_invalid_short);
            }
        }
    }

    /**
     * 获取vip相关信息失败错误通知
     *
     * @param code    错误码
     * @param message 错误描述
     */
    @Override
    public void onGetLevelInfoFailed(int code, String message) {
        // vip不可用
        vipValid = false;

        // vip剩余时间区隐藏标签
        vipLeftText.setVisibility(View.GONE);
        // A failure gives the same expired look as a day count of zero or below, but noVipLayout
        // is left as it was.
        vipDayText.setVisibility(View.GONE);

        // 显示 VIP未开通
        vipLeftTimeText.setText(R.string.tip_vip_invalid_short);
    }

    /**
     * 显示未开通vip的布局
     * <p>
     * 此方法只处理未开通vip的情况
     *
     * @param httpCode       请求错误状态码
     * @param formatResponse 请求响应内容
     */
    @Override
    public void onRequestError(int httpCode, String formatResponse) {
        // vip不可用
        vipValid = false;

        // 显示 VIP未开通
        noVipLayout.setVisibility(View.VISIBLE);
    }
}
