/*
 * Lists a student's questions for one subject within a date range, lets the user tick some, and
 * submits the ticked ones as a new named set. initData reads the subject, sets a default seven-day
 * range and makes the first query. The week/month shortcuts, the search button, pull-to-refresh
 * and load-more all reset or advance page and then call loadCTs, which sends the range, keyword,
 * page and PAGE_SIZE to the presenter. Answers come back through onQueryCTListSuccess or
 * onQueryCTListFailed, which append rows and stop the list's indicators. The adapter's
 * selectedList holds the ticks; the row check boxes, taps on a row's content and the select-all
 * box all change it, and the submit button sends it.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.CTListView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CTListPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 添加精选巩固题目
 */
@ContentView(R.layout.activity_add_select_ct)
public class AddSelectCTActivity extends BaseActivity implements XListView.XListViewListener, CTListView {
    /**
     * Pull-to-refresh list; load-more stays off until a response brings a full page.
     */
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;

    @ViewInject(R.id.searchLayout)
    private LinearLayout searchLayout;

    @ViewInject(R.id.timeNearAWeekText)
    private TextView weekText;

    @ViewInject(R.id.timeNearAMonthText)
    private TextView monthText;

    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;

    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;

    /**
     * Panel with the name field and submit button; the add button shows it and back hides it.
     */
    @ViewInject(R.id.addSubmitLayout)
    private RelativeLayout submitLayout;

    /**
     * Row holding the add and select-all controls, visible only while the adapter holds rows.
     */
    @ViewInject(R.id.addSelectCtBtnLayout)
    private LinearLayout selectCtBtnLayout;

    @ViewInject(R.id.selectCTNameEditText)
    private EditText nameEditText;

    private CTListPresenter presenter;
    private SelectCTAdapter adapter;

    /**
     * Rows asked for per request; a shorter answer means there are no more pages.
     */
    private static final int PAGE_SIZE = 20;
    private int subjectId;
    /**
     * Date text with " 00:00:00" added to the start and " 23:59:59" added to the end, so both end
     * days are covered in full.
     */
    private String startTime;
    private String endTime;
    private String keyword;
    /**
     * 1-based page number sent with each query; reset to 1 whenever the rows are cleared.
     */
    private int page = 1;
    /**
     * Created with the activity, so the delayed refresh and load-more runnables run on the
     * activity's thread.
     */
    private Handler handler = new Handler();
    /**
     * Fixed type value passed to queryCTList2.
     */
    private int ctType = 1;

    @Override
    public BasePresenter createPresenter() {
        presenter = new CTListPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // A missing or zero subjectId closes the screen; the return stops the list setup and the
        // query below.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        if(subjectId == 0) {
            finish();
            return;
        }

        // If today is day D, the default range runs from D-7 at 00:00:00 to D at 23:59:59, which
        // is eight calendar days.
        Date currentDate = new Date();
        Date sevenDaysAgo = DateUtil.addDays(currentDate, -7);
        String before7DateStr = DateUtil.formatDate(sevenDaysAgo, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(before7DateStr);
        startTime = DateUtil.formatDate(sevenDaysAgo, DateStyle.YYYY_MM_DD) + " 00:00:00";

        String currentDateStr = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(currentDateStr);
        endTime = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        // Load-more is off until the first answer shows whether a full page came back.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new SelectCTAdapter(context);
        listView.setAdapter(adapter);

        loadCTs();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.add_select_ct);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // After a one-second delay, saves the refresh time as "MM-dd HH:mm" for the success and
        // failure callbacks to show, then clears the rows and reloads page 1 so the new rows
        // replace the old ones.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, dateFormat.format(new Date()));
                adapter.clearData();
                page = 1;
                loadCTs();
            }
        }, 1000);
    }

    /**
     * 底部加载
     */
    @Override
    public void onLoadMore() {
        // Page is advanced before the request; a failed request or a rejected range steps it back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page ++ ;
                loadCTs();
            }
        }, 1000);
    }

    /**
     * Entry point for every query; it checks the session and the range before asking the
     * presenter.
     */
    public void loadCTs() {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // A positive compareDates result is taken as a start later than the end; no request is
        // sent, so both indicators are stopped here and the page is stepped back.
        if(DateUtil.compareDates(startTime, endTime) > 0) {
            if(page > 1) {
                page--;
            }
            listView.stopRefresh();
            listView.stopLoadMore();
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }

        // The answer comes back asynchronously through onQueryCTListSuccess or
        // onQueryCTListFailed.
        presenter.queryCTList2(student.getId(), ctType, subjectId,
                startTime, endTime, keyword, page, PAGE_SIZE, student.getToken());
    }

    // 一周内
    @Event(type = View.OnClickListener.class, value = R.id.timeNearAWeekText)
    private void timeNearAWeekTextOnClick(View view) {
        Date currentDate = new Date();
        Date sevenDaysAgo = DateUtil.addDays(currentDate, -7);
        String before7DateStr = DateUtil.formatDate(sevenDaysAgo, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(before7DateStr);
        startTime = DateUtil.formatDate(sevenDaysAgo, DateStyle.YYYY_MM_DD) + " 00:00:00";

        String currentDateStr = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(currentDateStr);
        endTime = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        // Blue marks the active shortcut and gray the other one.
        weekText.setTextColor(getResources().getColor(R.color.common_blue));
        monthText.setTextColor(getResources().getColor(R.color.common_gray));

        // Rows are cleared and page is reset first, so page 1 replaces the list instead of being
        // appended.
        adapter.clearData();
        page = 1;
        loadCTs();
    }

    // 一个月内
    @Event(type = View.OnClickListener.class, value = R.id.timeNearAMonthText)
    private void timeNearAMonthTextOnClick(View view) {
        Date currentDate = new Date();
        // Same as the week shortcut, but the start is one month before today.
        Date oneMonthAgo = DateUtil.addMonths(currentDate, -1);
        String oneMonthAgoStr = DateUtil.formatDate(oneMonthAgo, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(oneMonthAgoStr);
        startTime = DateUtil.formatDate(oneMonthAgo, DateStyle.YYYY_MM_DD) + " 00:00:00";

        String currentDateStr = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(currentDateStr);
        endTime = DateUtil.formatDate(currentDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        weekText.setTextColor(getResources().getColor(R.color.common_gray));
        monthText.setTextColor(getResources().getColor(R.color.common_blue));

        adapter.clearData();
        page = 1;
        loadCTs();
    }

    // 从时间
    @Event(type = View.OnClickListener.class, value = R.id.fromTimeBtn)
    private void fromTimeBtnOnClick(View view) {
        // The picker always opens on the date seven days ago, whatever start is set; the chosen
        // date only updates the button and startTime, and the list is reloaded by the search
        // button.
        Date sevenDaysAgo = DateUtil.addDays(new Date(), -7);
        int year = DateUtil.getYear(sevenDaysAgo);
        int month = DateUtil.getMonth(sevenDaysAgo);
        int day = DateUtil.getDayOfMonth(sevenDaysAgo);
        DatePickerDialog fromDatePicker = new DatePickerDialog(context, new DateSetListener(DateSetListener.TYPE_FROM)
                , year, month, day);
        fromDatePicker.show();
        MobclickAgent.onEvent(context, "add_select_ct_from_time");
    }

    // 到时间
    @Event(type = View.OnClickListener.class, value = R.id.toTimeBtn)
    private void toTimeBtnOnClick(View view) {
        // Opens on today; like the start picker, it does not reload the list.
        Date currentDate = new Date();
        int year = DateUtil.getYear(currentDate);
        int month = DateUtil.getMonth(currentDate);
        int day = DateUtil.getDayOfMonth(currentDate);
        DatePickerDialog toDatePicker = new DatePickerDialog(context, new DateSetListener(DateSetListener.TYPE_TO)
                , year, month, day);
        toDatePicker.show();
        MobclickAgent.onEvent(context, "add_select_ct_end_time");
    }

    // 查询
    @Event(type = View.OnClickListener.class, value = R.id.searchBtn)
    private void searchBtnOnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        // Unlike loadCTs, a missing student or an empty token is ignored without a message.
        if(student == null || TextUtils.isEmpty(student.getToken()))
            return ;
        page = 1;
        adapter.clearData();

        loadCTs();
        MobclickAgent.onEvent(context, "add_select_ct_query");
    }

    // 显示/隐藏查询栏
    @Event(type = View.OnClickListener.class, value = R.id.ctbTitleRightView)
    private void ctbTitleRightViewOnClick(View view) {
        if(searchLayout.getVisibility() == View.VISIBLE)
            searchLayout.setVisibility(View.GONE);
        else
            searchLayout.setVisibility(View.VISIBLE);
    }

    // 添加至精选巩固
    @Event(type = View.OnClickListener.class, value = 2131230759)
    private void addToSelectCtBtnOnClick(View view) {
        // Reads the adapter's shared selection.
        List<CT> selectedCTs = adapter.getSelected();
        if(selectedCTs == null || selectedCTs.size() < 1) {
            UiUtils.showToastRes(R.string.tip_empty_select_added_list);
            return;
        }
        // Does not submit; it only shows the panel where the name is typed and submitted.
        submitLayout.setVisibility(View.VISIBLE);
    }

    // 全选
    @Event(type = CompoundButton.OnCheckedChangeListener.class, value = R.id.selectAllCheckBox)
    private void selectAllCheckBoxOnClick(CompoundButton buttonView, boolean isChecked) {
        // Selection is cleared before every row is added, so rows already ticked are not listed
        // twice; notifyDataSetChanged then rebinds the rows so their check boxes match.
        if(isChecked) {
            List<CT> ctList = adapter.getData();
            adapter.clearSelected();
            for(CT ct : ctList)
                adapter.addSelected(ct);
        }
        else
            adapter.clearSelected();
        adapter.notifyDataSetChanged();
    }

    // 提交
    @Event(type = View.OnClickListener.class, value = R.id.addSubmitBtn)
    private void addSubmitBtnOnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Editable _name = nameEditText.getText();
        // A null or empty name is sent as "".
        String name = _name != null && !TextUtils.isEmpty(_name.toString()) ? _name.toString() : "";
        // Sends the adapter's selection; success closes the screen.
        presenter.createCTTest2(student.getId(), subjectId, name, adapter.getSelected(), student.getToken());
    }

    @Override
    public void onBackPressed() {
        // Back closes the search panel first, then the submit panel, and leaves the screen only
        // when neither is open.
        if(searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            return;
        }
        else if(submitLayout.getVisibility() == View.VISIBLE) {
            submitLayout.setVisibility(View.GONE);
            return ;
        }

        super.onBackPressed();
    }

    /**
     * 日期选择监听器
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static final int TYPE_FROM = 0;  // 从时间
        public static final int TYPE_TO = 1;    // 到时间

        private int type;

        public DateSetListener(int type) {
            this.type = type;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so monthOfYear is raised by one; for example 0 becomes
            // month 1. Both strings use the same template.
            String showDate = String.format(getString(R.string.statistics_date_param_temp), year, monthOfYear + 1, dayOfMonth);
            String paramDate = String.format(getString(R.string.statistics_date_param_temp), year, (monthOfYear + 1),
                    dayOfMonth);

            if(type == TYPE_FROM) {
                fromTimeBtn.setText(showDate);
                startTime = paramDate + " 00:00:00";
            }
            else if(type == TYPE_TO) {
                toTimeBtn.setText(showDate);
                endTime = paramDate + " 23:59:59";
            }
        }
    }

    @Override
    public void onQueryCTListSuccess(List<CT> cts) {
        // With PAGE_SIZE 20: 20 rows turns load-more on; 7 rows or 0 rows turn it off, and page
        // keeps its value.
        int size = cts.size();
        if(size == 0) {
            listView.setPullLoadEnable(false);
            page = page > 1 ? page : 1;
        }
        else if(cts.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        }
        else if(cts.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }

        // Rows are appended, so loaded pages add up until the next reset.
        adapter.addData(cts);
        // The add row and the empty tip depend on the total number of rows, not on this page
        // alone.
        if(adapter.getCount() > 0) {
            selectCtBtnLayout.setVisibility(View.VISIBLE);
            pageLayout.hideTip();
        }
        else {
            selectCtBtnLayout.setVisibility(View.GONE);
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_select_ct));
        }

        // Shows the time saved by onRefresh.
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onQueryCTListFailed(int code, String tip) {
        // A failed load-more steps the page back, so the next pull-up asks for the same page again.
        if(page > 1) {
            page--;
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();

        if(TextUtils.isEmpty(tip)) {
            tip = getResources().getString(R.string.tip_empty_select_ct);
        }
        // With no rows loaded, the fixed empty-list tip is shown (when loadingView exists) and the
        // add button row is hidden; otherwise tip only reaches the toast and the rows stay.
        if(pageLayout != null && adapter.getCount() == 0)
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_select_ct));
        else
            UiUtils.showToast(tip);
        if(adapter.getCount() == 0)
            selectCtBtnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreateCTTestSuccess() {
        // A created set closes the screen.
        UiUtils.showToastRes(R.string.tip_create_select_ct_success);
        finish();
    }

    @Override
    public void onCreateCTTestFailed(int code, String message) {
        // The server's message is shown when there is one; otherwise a fixed failure text is
        // shown.
        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_create_select_ct_failed);
        }
        else {
            UiUtils.showToast(message);
        }
    }

    /**
     * Row list from BaseListAdapter plus selectedList of chosen CTs; contains and remove depend on
     * CT's equals.
     */
    class SelectCTAdapter extends BaseListAdapter {
        private List<CT> selectedList = new ArrayList<>();

        public SelectCTAdapter(Context context) {
            super(context);
        }

        public List<CT> getSelected() {
            return selectedList;
        }

        /**
         * Does not check for duplicates; select-all clears the list before it adds.
         */
        public void addSelected(CT ct) {
            if(selectedList == null)
                selectedList = new ArrayList<>();
            selectedList.add(ct);
        }

        public void clearSelected() {
            selectedList.clear();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_select_ct, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder)convertView.getTag();
            }

            final CT ct = (CT)getItemAt(position);

            // The listener is set again on each bind, before setChecked below, so setChecked
            // reports the row's own state; the contains checks turn that into no change.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(selectedList == null) selectedList = new ArrayList<>();
                    if(isChecked) {
                        if(!selectedList.contains(ct))
                            selectedList.add(ct);
                    }
                    else {
                        if(selectedList.contains(ct))
                            selectedList.remove(ct);
                    }
                }
            });

            // The question's topic is rendered as HTML in the row's WebView.
            holder.webView.loadDataWithBaseURL("about:blank", ct.getTopic(), "text/html", "utf-8", null);
            // 点击题目内容切换选中状态，横向滑动时不拦截
            holder.webView.setOnTouchListener(new View.OnTouchListener() {
                public float downX, downY, upX, upY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A tap toggles selection. Down stores the start point; on up, a horizontal
                    // move under 6 px counts as a tap (down x 100, up x 103 gives 3) and toggles
                    // the row. A move over 60 px returns false, and any other event is consumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                        downY = event.getY();
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        upX = event.getX();
                        upY = event.getY();
                        if (Math.abs(downX - upX) < 6) {
                            if(selectedList == null) selectedList = new ArrayList<>();
                            boolean isContain = selectedList.contains(ct);
                            if(isContain)
                                selectedList.remove(ct);
                            else
                                selectedList.add(ct);
                            // Rebinding the rows brings the check box in line with the toggled
                            // selection.
                            notifyDataSetChanged();
                            return true;
                        } else if (Math.abs(downX - upX) > 60) {
                            return false;
                        }
                    }
                    return true;
                }
            });

            // The check box is always set from selectedList, so a reused row view does not keep an
            // earlier row's tick.
            if(selectedList != null && selectedList.contains(ct)) {
                holder.checkBox.setChecked(true);
            }
            else {
                holder.checkBox.setChecked(false);
            }
            // A null or empty knowledge name is shown as an empty value in the template.
            String knowledgeStr = TextUtils.isEmpty(ct.getKnowledgName()) ? "" : ct.getKnowledgName();
            String showKnowledge = String.format(getString(R.string.note_knowledge), knowledgeStr);
            holder.knowledgeText.setText(showKnowledge);

            return convertView;
        }
    }

    /**
     * Filled by x.view().inject in getView and kept as the row view's tag for reuse.
     */
    public final class ViewHolder {
        @ViewInject(R.id.ctWebView)
        public WebView webView;

        @ViewInject(R.id.knowledgeText)
        public TextView knowledgeText;

        @ViewInject(R.id.ctCheckBox)
        public CheckBox checkBox;
    }
}
