/*
 * Shows a student's past daily questions for a date range, lets the user pick that range with two
 * date dialogs, and opens a detail screen for a tapped row. initData and searchBtnClick each ask
 * DayQuestionPresenter to load questions for the student id, token, startDate and endDate, then
 * show the loading state. The DayQuestionListView callbacks hide it and either fill the list or
 * show a message page. The date buttons, DateSetListener and the search handler share startDate
 * and endDate, so a search queries whatever was last picked or else the defaults.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.DayQuestionListView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.DayQuestionPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mryt_his)
public class MrytHisActivity extends BaseActivity implements DayQuestionListView {

    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;

    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;

    @ViewInject(R.id.ctbPageContentView)
    private ListView pageContentView;

    private DayQuestionPresenter presenter;

    private DayQuestionAdapter adapter;

    private String startDate;
    private String endDate;

    @Override
    public BasePresenter createPresenter() {
        presenter = new DayQuestionPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {

        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The default range runs from seven days ago to yesterday: the start is today minus 7 days
        // and the end, below, is today minus 1 day, so a first visit covers the past seven days
        // without today.
        Date defaultFromDate = new Date();
        defaultFromDate = DateUtil.addDays(defaultFromDate, -7);
        startDate = DateUtil.formatDate(defaultFromDate, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(startDate);

        Date defaultToDate = new Date();
        defaultToDate = DateUtil.addDays(defaultToDate, -1);
        endDate = DateUtil.formatDate(defaultToDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(endDate);

        adapter = new DayQuestionAdapter(context);
        pageContentView.setAdapter(adapter);
        presenter.loadDayQuestion(student.getId(), startDate, endDate, student.getToken());

        pageLayout.showLoading(context);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mryt_his);
    }

    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        // The dialog opens on the date one month before today, not on the current startDate.
        Date myDate = DateUtil.addMonths(new Date(), -1);
        int year = DateUtil.getYear(myDate);
        int month = DateUtil.getMonth(myDate);
        int day = DateUtil.getDayOfMonth(myDate);

        new DatePickerDialog(context, new DateSetListener(DateSetListener.FROM_TIME), year, month, day).show();

        MobclickAgent.onEvent(context, "mryt_his_from_time");
    }

    @Event(value = R.id.toTimeBtn, type = View.OnClickListener.class)
    private void toTimeBtnClick(View view) {

        Date myDate = new Date();
        int year = DateUtil.getYear(myDate);
        int month = DateUtil.getMonth(myDate);
        int day = DateUtil.getDayOfMonth(myDate);

        new DatePickerDialog(context, new DateSetListener(DateSetListener.TO_TIME), year, month, day).show();

        MobclickAgent.onEvent(context, "mryt_his_end_time");
    }

    @Event(value = R.id.searchBtn, type = View.OnClickListener.class)
    private void searchBtnClick(View view) {

        Student student = StudentSession.getInstance().getStudent();
        // A search does nothing without a student or token, unlike initData, which logs out and
        // closes the screen.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            return;
        }

        // 结束时间不能大于等于今天，即最大值为昨天
        Date now = new Date();
        String currentDate = DateUtil.formatAsDate(now);
        // Compares the end date with today's date formatted the same way; a result of zero or more
        // stops the search with a toast and loads nothing.
        if (DateUtil.compareDates(endDate, currentDate) >= 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_end_date_after_yesterday);
            return;
        }

        // Only a start after the end is refused; equal dates pass, so a one-day range is allowed.
        if (DateUtil.compareDates(startDate, endDate) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }

        // The presenter is asked to load only after both checks pass, so the list keeps its old
        // rows when a check fails.
        presenter.loadDayQuestion(student.getId(), startDate, endDate, student.getToken());
        pageLayout.showLoading(context);
        MobclickAgent.onEvent(context, "mryt_his_query");
    }

    /**
     * The tapped DayQuestion is put whole into the Intent extra dayQuestion, which
     * MrytHisDetailActivity reads back with getParcelableExtra.
     */
    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void listItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.adapter == null) {
            return;
        }

        Intent intent = new Intent(context, MrytHisDetailActivity.class);
        Object item = this.adapter.getItemAt(position);
        // The instanceof test also rejects null, so a position with no item opens nothing and logs
        // no event.
        if (item != null && item instanceof DayQuestion) {
            DayQuestion dayQuestion = (DayQuestion)item;
            intent.putExtra("dayQuestion", dayQuestion);
            startActivity(intent);

            MobclickAgent.onEvent(context, "mryt_his_detail", String.valueOf(dayQuestion.getQDID()));
        }
    }

    /**
     * The adapter gets the data first, and its count then decides between the empty page and
     * hiding the tip.
     */
    @Override
    public void showDayQuestions(List<DayQuestion> questions) {
        pageLayout.hideLoading();
        this.adapter.setData(questions);

        if (this.adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_his_day_questions));
        } else {
            pageLayout.hideTip();
        }
    }

    @Override
    public void showError(int code, String msg) {
        pageLayout.hideLoading();
        pageLayout.showEmptyPage(context, getString(R.string.tip_no_auth));
    }

    @Override
    public void showLoginError(int code, String msg) {
        pageLayout.hideLoading();
        pageLayout.showEmptyPage(context, getString(R.string.tip_auth_expired));
    }

    @Override
    public void showDayQuestionError(int code, String msg) {
        pageLayout.hideLoading();
        // The server's message is shown when present; an empty or null msg falls back to the
        // generic load-failed text.
        String hintMsg = TextUtils.isEmpty(msg) ? getString(R.string.tip_get_his_day_question_failed) : msg;
        pageLayout.showEmptyPage(context, hintMsg);
    }

    /**
     * One listener class serves both dialogs: its type, FROM_TIME or TO_TIME, picks which button
     * text and which range field the chosen date goes to, and any other value changes nothing.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {

        public static final int FROM_TIME = 0;
        public static final int TO_TIME = 1;

        public DateSetListener(int type) {
            this.type = type;
        }

        private int type;

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // The picker counts months from zero, so one is added: choosing March gives
            // monthOfYear 2 and the text uses 3. The pattern comes from a string resource, and the
            // result replaces startDate or endDate for the checks in searchBtnClick.
            String dateString = String.format(getString(R.string.statistics_date_param_temp), year, monthOfYear + 1, dayOfMonth);

            if (type == FROM_TIME) {
                fromTimeBtn.setText(dateString);
                startDate = dateString;
            } else if (type == TO_TIME) {
                toTimeBtn.setText(dateString);
                endDate = dateString;
            }
        }
    }

    class DayQuestionAdapter extends BaseListAdapter {

        public DayQuestionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionHolder holder;
            // A new row is inflated and its holder injected once; later calls reuse the holder
            // stored in the view tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_ctb, null);
                holder = new QuestionHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (QuestionHolder) convertView.getTag();
            }

            DayQuestion item = (DayQuestion) getItemAt(position);

            holder.nameText.setText(item.getSource());

            // An empty date clears the time text so that a recycled row does not keep an earlier
            // item's date.
            String createTime = item.getDate();
            if (!TextUtils.isEmpty(createTime)) {
                holder.timeText.setText(DateUtil.formatAsDate(createTime));
            } else {
                holder.timeText.setText("");
            }

            return convertView;
        }
    }

    public final class QuestionHolder {

        @ViewInject(R.id.ctbNameText)
        public TextView nameText;

        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }
}
