/*
 * Converts wallet balance into bonus coins: loads the balance through RechargePresenter, takes an
 * amount from the user or from the full-balance shortcut, checks it against the balance and sends
 * it in hundredths via recharge. The input handling matches the withdrawal screen. The difference
 * is showRechargeResult, which overwrites the held balance from the returned bounsCount. A
 * separate link opens MyBoundsActivity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.WalletBalance;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.CashToBoundsView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.RechargePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.Locale;

/**
 * 余额兑换奖币
 */
@ContentView(R.layout.activity_cash_to_bounds)
public class CashToBoundsActivity extends BaseActivity implements CashToBoundsView {

    @ViewInject(R.id.balanceText)
    private TextView balanceText;
    @ViewInject(R.id.cashToBoundsLoanEdit)
    private EditText boundsLoanEdit;

    private RechargePresenter presenter;

    /**
     * Balance in display units, set by showBalance and later by showRechargeResult; it caps the
     * amount the commit button accepts.
     */
    private float balance;

    @Override
    public BasePresenter createPresenter() {
        presenter = new RechargePresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
        } else {
            presenter.loadBalance(student.getId(), student.getToken());
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.cash_to_bounds);
    }

    @Event(value = R.id.myBoundsText, type = View.OnClickListener.class)
    private void myBoundsTextOnClick(View v) {
        startActivity(new Intent(context, MyBoundsActivity.class));
        MobclickAgent.onEvent(context, "cash_bounds_mine");
    }

    @Event(value = R.id.allCashToBoundsText, type = View.OnClickListener.class)
    private void allCashToBoundsTextOnClick(View v) {
        // Locale.US formatting keeps the decimal separator a dot, which Float.valueOf accepts when
        // the amount is submitted.
        boundsLoanEdit.setText(String.format(Locale.US, "%.2f", balance));
    }

    @Event(value = R.id.cashToBoundsCommitBtn, type = View.OnClickListener.class)
    private void cashToBoundsCommitBtnOnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // An empty field passes the null check and fails in Float.valueOf, giving the
        // invalid-amount toast.
        Editable loanEditable = boundsLoanEdit.getText();
        if (loanEditable == null) {
            UiUtils.showToastRes(R.string.tip_empty_cash_out_loan);
        } else {
            try {
                // e.g. entering 3.5 gives 350.0; it is refused if above balance*100, otherwise
                // recharge is sent Math.round(350.0) = 350.
                float loan = Float.valueOf(loanEditable.toString()) * 100;
                if (loan > balance * 100) {
                    UiUtils.showToastRes(R.string.tip_not_enough_balance);
                } else {
                    presenter.recharge(student.getId(), Math.round(loan), student.getToken());
                }
            } catch (NumberFormatException e) {
                UiUtils.showToastRes(R.string.tip_invalid_cash_out_loan);
            }
        }
    }

    @Override
    public void showBalance(WalletBalance balanceInfo) {
        if (balanceInfo == null) {
            onError(-1, "");
            return;
        }
        balance = balanceInfo.getBalance() / 100f;
        balanceText.setText(String.format(getString(R.string.cash_out_balance), balance));
    }

    @Override
    public void onError(int code, String msg) {
        UiUtils.showToast(msg);
    }

    @Override
    public void showRechargeResult(int bounsCount, int totalScore) {
        // bounsCount is divided by 100 like the server balance, e.g. 250 becomes 2.50, and becomes
        // the limit for the next exchange. The toast appends the same formatted text to the
        // success message.
        balance = bounsCount / 100f;
        String text = String.format(getString(R.string.cash_out_balance_tip), balance);
        balanceText.setText(text);
        UiUtils.showToast(getString(R.string.tip_recharge_success) + text);
    }

    @Override
    public void onRechargeError(int code, String msg) {
        UiUtils.showToast(msg);
    }
}
