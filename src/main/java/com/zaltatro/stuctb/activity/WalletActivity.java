/*
 * Shows a logged-in student's wallet balance and opens WalletDetailActivity, CashToBoundsActivity
 * and CashOutActivity. The balance is requested in onResume rather than initData, so it refreshes
 * each time the page comes back to the front, for example when one of those pages is closed.
 * BalancePresenter reports back through onGetBalanceSuccess, which formats the amount, or
 * onGetBalanceFailed, which toasts the message.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.WalletBalance;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.BalanceView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BalancePresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的钱包页
 */
@ContentView(R.layout.activity_wallet)
public class WalletActivity extends BaseActivity implements BalanceView {

    @ViewInject(R.id.balanceText)
    private TextView balanceText;// 钱包余额

    /**
     * Set in createPresenter, which must run before onResume calls loadBalance.
     */
    private BalancePresenter presenter;// 逻辑相关

    @Override
    public BasePresenter createPresenter() {
        presenter = new BalancePresenter(this);
        return presenter;
    }

    /**
     * Left empty because all loading happens in onResume, which also runs on first display.
     */
    @Override
    protected void initData() {

    }

    /**
     * 每次回到页面时刷新钱包余额
     */
    @Override
    public void onResume() {
        super.onResume();
        // Since this runs on every resume, each return to the page sends a new balance request.
        loadBalance();
    }

    /**
     * 加载钱包余额信息
     */
    private void loadBalance() {
        // 判断是否登录，未登录则退出登录状态并结束当前页
        Student student = StudentSession.getInstance().getStudent();
        // A logged-out state clears the session and closes the page. Because this runs from
        // onResume, the check repeats on every return.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();

            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // 加载钱包余额
        presenter.loadBalance(student.getId(), student.getToken());
    }

    /**
     * 页面标题
     *
     * @return 页面标题
     */
    @Override
    protected String getPageTitle() {
        return getString(R.string.wallet);
    }

    /**
     * 查看余额明细
     *
     * @param view 所点击的查看余额明细控件
     */
    @Event(type = View.OnClickListener.class, value = 2131230889)
    private void walletDetailBtnOnClick(View view) {
        // 跳转到钱包明细列表
        Intent walletDetailIntent = new Intent(context, WalletDetailActivity.class);
        // The detail page is opened first and the wallet_detail event is logged afterwards.
        startActivity(walletDetailIntent);

        // 进入钱包明细事件统计
        MobclickAgent.onEvent(context, "wallet_detail");
    }

    /**
     * 跳转到现金转抵扣券
     *
     * @param view 所点击的现金转抵扣券控件
     */
    @Event(type = View.OnClickListener.class, value = R.id.cashToBoundsBtn)
    private void cashToBoundsBtnOnClick(View view) {
        // 跳转到现金转抵扣券
        Intent cashOutIntent = new Intent(context, CashToBoundsActivity.class);
        startActivity(cashOutIntent);

        // 进入现金转抵扣券事件统计
        MobclickAgent.onEvent(context, "cash_to_bounds");
    }

    /**
     * 跳转到提现页面
     *
     * @param view 所点击提现控件
     */
    @Event(type = View.OnClickListener.class, value = R.id.cashOutBtn)
    private void cashOutBtnOnClick(View view) {
        // 跳转到提现页面
        Intent cashOutIntent = new Intent(context, CashOutActivity.class);
        startActivity(cashOutIntent);

        // 进入提现事件统计
        MobclickAgent.onEvent(context, "cash_out");
    }

    /**
     * 显示余额
     *
     * @param walletBalance 余额数据
     */
    @Override
    public void onGetBalanceSuccess(WalletBalance walletBalance) {
        // A null result goes through the failure path with code -1 and an empty message.
        if (walletBalance == null) {
            onGetBalanceFailed(-1, "");
            return;
        }

        // 显示余额信息
        float balance = (float) walletBalance.getBalance() / 100;
        // The cast to float comes before the division by 100, so a getBalance of 1234 gives 12.34
        // rather than 12.
        balanceText.setText(String.format(getString(R.string.rmb), balance));
    }

    /**
     * 显示加载错误信息
     *
     * @param code    错误码
     * @param message 错误描述
     */
    @Override
    public void onGetBalanceFailed(int code, String message) {
        // 提示错误信息
        UiUtils.showToast(message);
    }
}
