/*
 * Prints an error-book filtered by one error reason and a date range, for the subject passed in
 * the "subjectId" extra. initData fills the range with one month ago through today, then asks
 * ReasonPresenter for the reason list, which arrives in onReasonsLoaded and fills the list view.
 * Tapping a row stores it in selectedReason, the two date buttons open pickers whose
 * DateSetListener rewrites startTime or endTime, and the print button checks login, reason and
 * range before sending them with a 0/1 flag. Results come back through onPrintSuccess or
 * onPrintFailed, both of which dismiss the loading dialog.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.PrintErrorReasonView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ReasonPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Description: 按错误原因打印
 */
@ContentView(R.layout.activity_print_ctb_by_error_reason)
public class PrintCTBByErrorReasonActivity extends BaseActivity implements PrintErrorReasonView {
    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;// 起始日期
    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;// 截止日期
    @ViewInject(R.id.listView)
    private ListView listView;

    /**
     * Stays -1 when the launching intent carries no "subjectId" extra; it is sent to the print
     * request unchanged.
     */
    private int subjectId;
    /**
     * Request-format bounds: a date followed by " 00:00:00" here and " 23:59:59" in endTime, so
     * both end days are covered in full.
     */
    private String startTime;
    private String endTime;

    /**
     * Null until the user taps a row; printPreviewClick refuses to print while it is null.
     */
    private SystemParam selectedReason;//选择的错误原因

    private ReasonPresenter presenter;
    private ReasonAdapter reasonAdapter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ReasonPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Date curDate = new Date();
        Date lastMonth = DateUtil.addMonths(curDate, -1);
        // Each bound is kept in two forms: the YYYY_MM_DD_CN text only labels the button, while
        // startTime and endTime carry the YYYY_MM_DD form plus a time for the request.
        String startStr = DateUtil.formatDate(lastMonth, DateStyle.YYYY_MM_DD_CN);
        fromTimeBtn.setText(startStr);
        startTime = DateUtil.formatDate(lastMonth, DateStyle.YYYY_MM_DD) + " 00:00:00";
        String endStr = DateUtil.formatDate(curDate, DateStyle.YYYY_MM_DD_CN);
        toTimeBtn.setText(endStr);
        endTime = DateUtil.formatDate(curDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        // The default range is set before this check, so the buttons are labelled even when the
        // page then closes.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        subjectId = intent.getIntExtra("subjectId", -1);

        // The adapter is attached before the load starts, so onReasonsLoaded has something to add
        // the reasons to.
        reasonAdapter = new ReasonAdapter(context);
        listView.setAdapter(reasonAdapter);
        presenter.loadErrorReasons();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_again);
    }

    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        Date curDate = new Date();
        Date lastMonth = DateUtil.addMonths(curDate, -1);
        int year = DateUtil.getYear(lastMonth);
        int month = DateUtil.getMonth(lastMonth);
        int day = DateUtil.getDayOfMonth(lastMonth);
        // The picker opens at one month before today; the chosen day comes back to a
        // DateSetListener tagged FROM_DATE, which updates the button and startTime.
        new DatePickerDialog(context, new DateSetListener(DateSetListener.FROM_DATE), year, month, day).show();

        MobclickAgent.onEvent(context, "print_error_reason_st");
    }

    @Event(value = R.id.toTimeBtn, type = View.OnClickListener.class)
    private void toTimeBtnClick(View view) {
        Date date = new Date();
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        // Opens at today; the result is tagged TO_DATE and rewrites toTimeBtn and endTime.
        new DatePickerDialog(context, new DateSetListener(DateSetListener.TO_DATE), year, month, day).show();

        MobclickAgent.onEvent(context, "print_error_reason_et");
    }

    @Event(value = R.id.listView, type = AdapterView.OnItemClickListener.class)
    private void eReasonListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (reasonAdapter == null) {
            return;
        }
        // Rows that are not SystemParam are ignored, so selectedReason only holds a reason;
        // tapping another row replaces the earlier choice.
        Object object = reasonAdapter.getItemAt(position);
        if (!(object instanceof SystemParam)) {
            return;
        }
        SystemParam temp = (SystemParam) object;
        selectedReason = temp;
    }

    @Event(value = R.id.printAgainItemBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        if (selectedReason == null) {
            UiUtils.showToastRes(R.string.tip_no_choosed_error_reason);
            return;
        }

        // A positive result means the start lies after the end; picking the same day twice passes,
        // because its 00:00:00 start is before its 23:59:59 end and the range covers that one day.
        if (DateUtil.compareDates(startTime, endTime) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }

        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes sends printImgAnswer 1 and No sends 0; either button starts the print.
                    requestPrint(1);
                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPrint(0);
            }
        }).show();
    }

    private void requestPrint(int printImgAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        // The reason key is parsed here, so an skey that is not a decimal integer throws
        // NumberFormatException on this click.
        presenter.printCtbByReason(student.getId(), subjectId, Integer.parseInt(selectedReason.getSkey()),
            startTime, endTime, printImgAnswer, student.getToken());

        loadingDialog.show(context, getString(R.string.tip_ctb_producing));

        MobclickAgent.onEvent(context, "print_error_reason_review", "errorReasonId : " + selectedReason.getSkey() + " , " +
            "startTime : " + startTime + " , endTime : " + endTime + " , printImgAnswer : " + printImgAnswer);
    }


    @Override
    public void onReasonsLoaded(List<SystemParam> reasons) {
        // addData appends, so each successful load adds its reasons after any rows already listed.
        reasonAdapter.addData(reasons);
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();
        // An empty URL is passed on to onPrintFailed with an empty message, which then shows the
        // generic print-failed text.
        if (!TextUtils.isEmpty(pdfUrl)) {
            Intent intent = new Intent(context, PrintReviewActivity.class);
            intent.putExtra("pdfURL", pdfUrl);
            intent.putExtra("num", num);
            intent.putExtra("pageNum", pageNum);
            startActivity(intent);
        } else {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintFailed(-1, "");
        }
    }

    @Override
    public void onPrintFailed(int code, String msg) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    //日期选择回调事件
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public final static int FROM_DATE = 0;
        public final static int TO_DATE = 1;

        private int dateType;

        public DateSetListener(int dateType) {
            this.dateType = dateType;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months count from 0, so one is added: picking March gives monthOfYear 2
            // and both strings receive 3. The first string labels the button, the second becomes
            // the request value.
            String curDateStr = String.format(getString(R.string.statistics_date_temp), year, monthOfYear + 1,
                dayOfMonth);
            String params = String.format(getString(R.string.statistics_date_param_temp), year,
                monthOfYear + 1, dayOfMonth);
            // Which bound is written was fixed when this listener was created, so one class serves
            // both buttons.
            if (dateType == FROM_DATE) {
                fromTimeBtn.setText(curDateStr);
                startTime = params + " 00:00:00";
            } else if (dateType == TO_DATE) {
                toTimeBtn.setText(curDateStr);
                endTime = params + " 23:59:59";
            }
        }
    }


    // 错误原因holder
    public final class ReasonViewHolder {
        @ViewInject(R.id.itemText)
        public TextView textView;      // 内容
    }

    /**
     * @Description: 错误原因列表
     */
    class ReasonAdapter extends BaseListAdapter {

        public ReasonAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReasonViewHolder holder = null;
            if (convertView == null) {
                // A row view is inflated once and its injected holder stored in the tag, so
                // recycled views skip inflation and injection.
                convertView = inflater.inflate(R.layout.item_spinner_reason, null);
                holder = new ReasonViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            SystemParam temp = (SystemParam) getItemAt(position);
            // Highlighting follows selectedReason by id on every bind, so a recycled row view does
            // not keep the state of the row it showed before.
            convertView.setSelected(selectedReason != null && selectedReason.getId() == temp.getId());
            holder.textView.setText(temp.getSvalue());
            return convertView;
        }
    }
}
