package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.PrintPageView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PrintPageNumPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 按练习区域打印: prints the mistakes of the workbook given by exerciseId found on a page range
 * the student types in.
 */
@ContentView(R.layout.fragment_print_exercise_area)
public class PrintExerciseAreaFragment extends BaseFragment implements PrintPageView {

    @ViewInject(R.id.startPageEdit)
    private EditText startPageEdit;
    @ViewInject(R.id.endPageEdit)
    private EditText endPageEdit;

    private PrintPageNumPresenter presenter;

    /**
     * Stays 0 until setExerciseId is called; the print request sends it as it is.
     */
    private int exerciseId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new PrintPageNumPresenter(this);
        return presenter;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_exercise_area);
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    /**
     * Called by the host when another page is shown: the keyboard opened for the page numbers is
     * put away.
     */
    public void onPageUnselected() {
        if (startPageEdit == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(startPageEdit.getWindowToken(), 0);
        }
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            getActivity().finish();
            return;
        }

        int startPage;
        int endPage;
        try {
            startPage = Integer.parseInt(startPageEdit.getText().toString().trim());
            endPage = Integer.parseInt(endPageEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            UiUtils.showToastRes(R.string.tip_empty_page_num);
            return;
        }
        // The request itself does not check the range, so it is checked here: 5 to 3 is refused.
        if (startPage < 1 || endPage < startPage) {
            UiUtils.showToastRes(R.string.tip_wrong_page_range);
            return;
        }

        // The print request takes the student, the class, the workbook and the page range; the
        // result comes back through onPrintSuccess or onPrintFail, which both dismiss the dialog.
        presenter.printWorkBookByPageNum(student.getId(), student.getClassid(), exerciseId,
                startPage, endPage, student.getToken());
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));

        MobclickAgent.onEvent(context, "print_exercise_area", "exercise id : " + exerciseId);
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        // An empty URL counts as a failure, with the generic message.
        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintFail(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFail(int code, String message) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }
}
