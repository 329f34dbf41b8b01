/*
 * Withdrawal request screen: loads the student's wallet balance through WalletPresenter, lets the
 * user type an amount or fill in the full balance, and submits it after a local balance check. The
 * server balance arrives in hundredths and is kept as a float in display units; the submitted
 * amount is converted back to hundredths. Results arrive through the CashOutView callbacks as
 * toasts.
 */
package com.zaltatro.stuctb.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.WalletBalance;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.CashOutView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.WalletPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.Locale;

/**
 * 提现申请
 */
@ContentView(R.layout.activity_cash_out)
public class CashOutActivity extends BaseActivity implements CashOutView {

    @ViewInject(R.id.cashOutLoanEdit)
    private EditText loanEdit;
    @ViewInject(R.id.balanceText)
    private TextView balanceText;

    private WalletPresenter presenter;
    /**
     * Balance in display units (server value divided by 100); stays 0 until showBalance runs, so
     * any positive amount is refused before then.
     */
    private float balance;

    @Override
    public BasePresenter createPresenter() {
        presenter = new WalletPresenter(this);
        return presenter;
    }

    /**
     * With no session the user is logged out and the screen closed; otherwise the balance is
     * requested.
     */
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
        return getString(R.string.mine_cash_out);
    }

    @Event(value = R.id.allCashOutText, type = View.OnClickListener.class)
    private void allCashOutTextOnClick(View v) {
        // Fills the field with the full balance to two decimals; Locale.US keeps a dot separator,
        // which Float.valueOf can parse back.
        loanEdit.setText(String.format(Locale.US, "%.2f", balance));
    }

    @Event(value = R.id.cashOutCommitBtn, type = View.OnClickListener.class)
    private void cashOutCommitBtnOnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // An empty field is not caught by the null check; Float.valueOf on an empty string throws
        // and leads to the invalid-amount toast.
        Editable loanEditable = loanEdit.getText();
        if (loanEditable == null) {
            UiUtils.showToastRes(R.string.tip_empty_cash_out_loan);
        } else {
            try {
                // The amount is converted to hundredths before checking and sending, e.g. input
                // 12.5 gives 1250.0, is compared with balance*100, and is sent as
                // Math.round(1250.0) = 1250.
                float loan = Float.valueOf(loanEditable.toString()) * 100;
                if (loan > balance * 100) {
                    UiUtils.showToastRes(R.string.tip_not_enough_balance);
                } else {
                    presenter.applyCash(student.getId(), Math.round(loan), student.getToken());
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
        // Server balance is in hundredths; e.g. 1234 becomes 12.34 for display and for the limit
        // check.
        balance = balanceInfo.getBalance() / 100f;
        balanceText.setText(String.format(getString(R.string.cash_out_balance), balance));
    }


    @Override
    public void onError(int code, String msg) {
        UiUtils.showToast(msg);
    }

    @Override
    public void onCashApplySuccess() {
        UiUtils.showToastRes(R.string.tip_cash_out_success);
    }

    @Override
    public void onCashApplyError(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_cash_out_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }
}
