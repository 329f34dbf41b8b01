/*
 * Prints a review of test mistakes for one subject over a date range. initData fills both date
 * buttons and the startTime and endTime strings, and the two date pickers overwrite them through
 * DateSetListener, which sets a button's text and its bound together. A print-preview click
 * refuses a start after the end and asks whether to print answers. sendPrintRequest then sends the
 * range with testTag 1 and subjectId to the presenter, which answers through onPrintSuccess or
 * onRequestFailed; both dismiss the loading dialog. setSubjectId must run before printing, or -1
 * is sent.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintByCustomTestReviewActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.ReviewTestView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ReviewTestPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Date;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 考试记录复习: prints a review of the subject's test mistakes between two dates (by default the
 * last seven days including today); the custom button opens the list of test records to pick
 * from.
 */
@ContentView(R.layout.fragment_print_test_review)
public class PrintTestReviewFragment extends BaseFragment implements ReviewTestView {

    /**
     * The test tag of test records, as the custom review list asks for them.
     */
    private static final int TEST_TAG_TEST = 1;

    /**
     * Shows the start date; its text and startTime are always written together, so the button
     * shows the bound that will be sent.
     */
    @ViewInject(R.id.fromTimeBtn)
    private TextView fromTimeBtn;
    @ViewInject(R.id.toTimeBtn)
    private TextView toTimeBtn;

    private ReviewTestPresenter presenter;
    /**
     * -1 when the caller gave no subject.
     */
    private int subjectId = -1;
    /**
     * Date text plus " 00:00:00", first set in initData and then by each start pick.
     */
    private String startTime;
    /**
     * Set in initData and by each end pick, always ending in " 23:59:59".
     */
    private String endTime;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ReviewTestPresenter(this);
        return presenter;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected void initData() {
        // Whole-day bounds: the start day begins at 00:00:00 and the end day ends at 23:59:59.
        Date nowTimeDate = new Date();
        // Six days back, not seven, since today counts: on the 10th this gives the 4th, and the
        // 4th through the 10th are seven days.
        Date fromTimeDate = DateUtil.addDays(nowTimeDate, -6);
        String fromTimeDateStr = DateUtil.formatDate(fromTimeDate, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(fromTimeDateStr);
        startTime = fromTimeDateStr + " 00:00:00";

        String nowTimeDateStr = DateUtil.formatDate(nowTimeDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(nowTimeDateStr);
        endTime = nowTimeDateStr + " 23:59:59";
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_review_test);
    }

    /**
     * The picker always opens at six days before now, not at the start date picked before.
     */
    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        Date fromTimeDate = DateUtil.addDays(new Date(), -6);
        // DATE_FROM makes the chosen date replace the start bound only.
        new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_FROM),
                DateUtil.getYear(fromTimeDate), DateUtil.getMonth(fromTimeDate),
                DateUtil.getDayOfMonth(fromTimeDate)).show();
    }

    /**
     * Opens at today, whatever end date was picked before.
     */
    @Event(value = R.id.toTimeBtn, type = View.OnClickListener.class)
    private void toTimeBtnClick(View view) {
        Date nowTimeDate = new Date();
        new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_TO),
                DateUtil.getYear(nowTimeDate), DateUtil.getMonth(nowTimeDate),
                DateUtil.getDayOfMonth(nowTimeDate)).show();
    }

    /**
     * testTag 1 asks the custom list for test records, unlike the 0 used by the daily review
     * screen.
     */
    @Event(value = R.id.customReviewBtn, type = View.OnClickListener.class)
    private void customReviewBtnClick(View view) {
        Intent intent = new Intent(context, PrintByCustomTestReviewActivity.class);
        intent.putExtra("testTag", TEST_TAG_TEST);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_review_test_custom");
    }

    /**
     * Only the date order is checked here; the login check waits until a dialog button calls
     * sendPrintRequest.
     */
    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        // A positive compareDates result is taken as start after end and refused with a toast, so
        // no dialog opens.
        if (DateUtil.compareDates(startTime, endTime) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }
        // "Yes" prints the answers too (1), "No" prints the questions only (0). Dismissing the
        // dialog any other way sends nothing.
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendPrintRequest(1);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendPrintRequest(0);
            }
        }).show();
    }

    /**
     * The session is read here because it was not checked before the dialog; with no student or no
     * token only the login toast shows.
     */
    private void sendPrintRequest(int printAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // The print request takes the student, the test tag, the two bounds, the subject and the
        // answer choice; every test in the range is printed.
        presenter.printTestReviewSimple(student.getId(), TEST_TAG_TEST, startTime, endTime,
                subjectId, printAnswer, student.getToken());
        // Shown after the request is handed over; onPrintSuccess and onRequestFailed both dismiss
        // it.
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));
        MobclickAgent.onEvent(context, "print_review_test_print");
    }

    /**
     * An empty or null pdfUrl becomes onRequestFailed(-1, ""), so the generic failure toast shows
     * instead of a preview with no file.
     */
    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print review success, pdf Url is : " + pdfUrl);
            onRequestFailed(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    /**
     * Also reached from onPrintSuccess for an empty URL; the code is ignored, and an empty message
     * falls back to the generic text.
     */
    @Override
    public void onRequestFailed(int code, String message) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    /**
     * An inner class, so it can write the fragment's buttons and bounds directly; dateType, fixed
     * at construction, picks which bound a pick replaces.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static final int DATE_FROM = 0;
        public static final int DATE_TO = 1;

        private int dateType;

        public DateSetListener(int dateType) {
            this.dateType = dateType;
        }

        /**
         * A dateType other than DATE_FROM or DATE_TO changes nothing. The same formatted text goes
         * to the button and, with the day's first or last second, to the bound.
         */
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are 0-based: picking March gives month 2, shown as 3.
            String text = String.format(getString(R.string.statistics_date_param_temp), year, month + 1, day);
            // Picking a start leaves the end as it was, so a start after the end is only caught at
            // print time.
            if (dateType == DATE_FROM) {
                fromTimeBtn.setText(text);
                startTime = text + " 00:00:00";
            } else if (dateType == DATE_TO) {
                toTimeBtn.setText(text);
                endTime = text + " 23:59:59";
            }
        }
    }
}
