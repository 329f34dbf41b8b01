/*
 * Lets a logged-in student reprint an existing error-book by typing its number. A click on the
 * print button checks the session and the typed number, asks a yes/no question, and passes the
 * number and a 0/1 flag from the answer to CtbPrintPresenter while a loading dialog shows. The
 * presenter reports back through the CtbPrintView callbacks: a non-empty PDF URL opens
 * PrintReviewActivity with the page counts, and anything else ends in a toast.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CtbPrintView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CtbPrintPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.Locale;

/**
 * @Description: 再次打印
 */
@ContentView(R.layout.activity_print_ctb_again)
public class PrintCTBAgainActivity extends BaseActivity implements CtbPrintView {
    @ViewInject(R.id.printAgainItemEdit)
    private EditText numberEdit;

    private CtbPrintPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        // Kept in a typed field as well as returned, so requestPrint can call printCtb on it
        // directly.
        presenter = new CtbPrintPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a token the page closes at once; printPreviewClick repeats the same check on
        // every click before sending anything.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_again);
    }

    @Event(value = R.id.printAgainItemBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        Editable ctbNumber = numberEdit.getText();
        if (TextUtils.isEmpty(ctbNumber)) {
            UiUtils.showToastRes(R.string.tip_empty_ctb_num);
            return;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language, so a lowercase i
        // is never turned into a dotted capital under a Turkish locale.
        final String ctbNum = ctbNumber.toString().toUpperCase(Locale.ROOT);

        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes sends printImgAnswer 1 and No sends 0; both buttons start a print, and
                    // only dismissing the dialog sends nothing.
                    requestPrint(ctbNum, 1);
                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPrint(ctbNum, 0);
            }
        }).show();
    }

    private void requestPrint(String ctbNum, int printImgAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        presenter.printCtb(student.getId(), ctbNum, printImgAnswer, student.getToken());
        // The loading dialog opens after the request is handed over and is closed by whichever of
        // onPrintSuccess or onRequestFailed arrives.
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));

        MobclickAgent.onEvent(context, "print_again_review", "ctbNum : " + ctbNum + " , printImgAnswer : " + printImgAnswer);
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A success with an empty URL is treated as a failure: onRequestFailed(-1, "") gets an
        // empty message and so shows the generic print-failed text.
        if (!TextUtils.isEmpty(pdfUrl)) {
            Intent intent = new Intent(context, PrintReviewActivity.class);
            intent.putExtra("pdfURL", pdfUrl);
            intent.putExtra("num", num);
            intent.putExtra("pageNum", pageNum);
            startActivity(intent);
        } else {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onRequestFailed(-1, "");
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }
}
