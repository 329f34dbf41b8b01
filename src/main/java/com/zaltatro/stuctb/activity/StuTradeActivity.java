/*
 * Shows a student's trade records for a date range as a paged list with pull-to-refresh and
 * load-more. The range starts as seven days ago through today and can be changed with two date
 * pickers through DateSetListener. Resume, pull-refresh and search all clear the adapter, reset
 * pageIndex to 1 and call loadTrades, while load-more only advances pageIndex. loadTrades checks
 * the session and the range, then asks TradePresenter for one page. The presenter answers through
 * onQueryTradeSuccess or onQueryTradeFailed, which append rows or roll back the page, set whether
 * load-more stays on, and stop the list's indicators.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.StudentTrade;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.XListView.XListViewListener;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.StudentTradeView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TradePresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_stu_trade)
public class StuTradeActivity extends BaseActivity implements XListViewListener, StudentTradeView {
    /**
     * Rows asked for per page; a page shorter than this is taken as the last one and turns
     * load-more off.
     */
    public static final int PAGE_SIZE = 20;
    @ViewInject(R.id.ctbPageContentView)
    private XListView tradeListView;
    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;
    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;

    private TradeAdapter tradeAdapter;
    /**
     * Query bounds sent to the presenter and compared in loadTrades; set in initViews and replaced
     * by DateSetListener.
     */
    private String fromTimeStr;
    private String toTimeStr;
    /**
     * One-based number of the last page requested; reset to 1 whenever the adapter is cleared.
     */
    private int pageIndex = 1;
    private TradePresenter tradePresenter;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnables below run on the UI thread.
     */
    private Handler handler  = new Handler();

    @Override
    public BasePresenter createPresenter() {
        // A typed reference is kept so loadTrades can call queryStuTrade2, which BasePresenter
        // does not expose.
        tradePresenter = new TradePresenter(this);
        return tradePresenter;
    }

    @Override
    protected void initViews() {
        Date time = new Date();
        // Example: if today is the 10th, the start is the 3rd, so the default query covers the 3rd
        // 00:00:00 through the 10th 23:59:59, eight calendar days.
        Date fromTime = DateUtil.addDays(time, -7);
        String timeStr = DateUtil.formatDate(fromTime, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(timeStr);
        // The time suffix makes the start bound include the whole first day.
        this.fromTimeStr = DateUtil.formatDate(fromTime, DateStyle.YYYY_MM_DD) + " 00:00:00";
        String toDateStr = DateUtil.formatDate(time, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(toDateStr);
        this.toTimeStr = DateUtil.formatDate(time, DateStyle.YYYY_MM_DD) + " 23:59:59";

        tradeListView.setPullLoadEnable(true);
        tradeListView.setPullRefreshEnable(true);
        // Registers this activity for onRefresh and onLoadMore.
        tradeListView.setXListViewListener(this);
        tradeAdapter = new TradeAdapter(context);
        tradeListView.setAdapter(tradeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen drops rows loaded earlier and starts again from page 1.
        tradeAdapter.clearData();
        pageIndex = 1;
        loadTrades();
    }

    @Override
    public void onRefresh() {
        // The reload waits one second before it clears and requests page 1.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                // Saves the current time as the text that setRefreshTime later shows as the last
                // refresh.
                PullToRefreshUtils.saveRefreshTime(context, sdf.format(new Date()));
                tradeAdapter.clearData();
                pageIndex = 1;
                loadTrades();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // pageIndex advances before the request and is changed back if that request
                // fails.
                pageIndex += 1;
                loadTrades();
            }
        }, 1000);
    }

    @Event(value = R.id.fromTimeBtn, type = OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        // The dialog always opens at seven days ago, not at the date currently on the button.
        Date time = DateUtil.addDays(new Date(), -7);
        int curYear = DateUtil.getYear(time);
        int curMonth = DateUtil.getMonth(time);
        int curDay = DateUtil.getDayOfMonth(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DateSetListener(
                DateSetListener.FROM_TIME), curYear, curMonth, curDay);
        dialog.show();

        MobclickAgent.onEvent(context, "look_stu_trade_from_time");
    }

    @Event(value = R.id.toTimeBtn, type = OnClickListener.class)
    private void toTimeBtnClick(View view) {
        Date time = new Date();
        int curYear = DateUtil.getYear(time);
        int curMonth = DateUtil.getMonth(time);
        int curDay = DateUtil.getDayOfMonth(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DateSetListener(DateSetListener.TO_TIME), curYear, curMonth, curDay);
        dialog.show();

        MobclickAgent.onEvent(context, "look_stu_trade_end_time");
    }

    @Event(value = R.id.searchBtn, type = OnClickListener.class)
    private void searchBtnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        // Search does nothing when there is no student or token, whereas loadTrades logs out when
        // the student is missing.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            return;
        }
        tradeAdapter.clearData();
        pageIndex = 1;
        loadTrades();

        MobclickAgent.onEvent(context, "look_stu_trade_query");
    }

    private void loadTrades() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // A positive comparison is treated as a start later than the end; the error goes through
        // onQueryTradeFailed so the list stops its indicators and shows the message.
        if (DateUtil.compareDates(fromTimeStr, toTimeStr) > 0) {
            onQueryTradeFailed(-1, getString(R.string.tip_mryt_query_bigger_start_date));
            return;
        }
        // The result comes back through onQueryTradeSuccess or onQueryTradeFailed.
        tradePresenter.queryStuTrade2(student.getId(), fromTimeStr, toTimeStr, pageIndex, PAGE_SIZE, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.stu_trade);
    }

    @Override
    public void onQueryTradeSuccess(List<StudentTrade> trades) {
        // An empty page ends paging; pageIndex is kept as it is, floored at 1.
        if(trades.size() == 0) {
            tradeListView.setPullLoadEnable(false);
            pageIndex = pageIndex > 1 ? pageIndex : 1;
        } else if(trades.size() < PAGE_SIZE) {
            tradeListView.setPullLoadEnable(false);
        } else if(trades.size() >= PAGE_SIZE) {
            tradeListView.setPullLoadEnable(true);
        }
        // Rows are appended, so pages build up until one of the reset paths clears the adapter.
        tradeAdapter.addData(trades);
        // The empty page is shown only when nothing at all has loaded, not when one later page is
        // empty.
        if (tradeAdapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_msg_list));
        } else {
            pageLayout.hideTip();
        }
        tradeListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        // Both indicators are stopped because the same callback serves refresh and load-more.
        tradeListView.stopRefresh();
        tradeListView.stopLoadMore();
    }

    @Override
    public void onQueryTradeFailed(int code, String message) {
        // The floor at 1 keeps a page-1 failure, including the date-range error, from setting
        // pageIndex to 0.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        tradeListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        tradeListView.stopRefresh();
        tradeListView.stopLoadMore();
        // Rows already loaded stay on screen; the error then only shows as a toast.
        if (tradeAdapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, message);
        } else {
            UiUtils.showToast(message);
        }
    }

    /**
     * One instance per dialog; pickerType picks which bound and button it writes.
     */
    class DateSetListener implements OnDateSetListener {
        public static final int FROM_TIME = 0;
        public static final int TO_TIME = 1;
        private int pickerType;

        public DateSetListener(int pickerType) {
            this.pickerType = pickerType;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months run from 0 to 11, hence the +1; for example, monthOfYear 0 is
            // shown as month 1. The picked string replaces the stored bound as the template
            // formats it; the end bound also gets the 23:59:59 suffix used in initViews.
            String dateStr = String.format(getString(R.string.statistics_date_param_temp), year, monthOfYear + 1, dayOfMonth);
            if (pickerType == FROM_TIME) {
                fromTimeBtn.setText(dateStr);
                fromTimeStr = dateStr;
            } else if (pickerType == TO_TIME) {
                toTimeBtn.setText(dateStr);
                toTimeStr = dateStr + " 23:59:59";
            }
        }
    }

    /**
     * Renders each StudentTrade as its info text and a date.
     */
    class TradeAdapter extends BaseListAdapter {

        public TradeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            TradeViewHolder viewHolder;
            // Views are inflated and injected once, then reused through the tag on recycled rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_stu_trade, null);
                viewHolder = new TradeViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TradeViewHolder) convertView.getTag();
            }
            // The cast holds because only StudentTrade lists are added to this adapter.
            StudentTrade trade = (StudentTrade) getItemAt(position);
            viewHolder.tradeInfoText.setText(trade.getTinfo());
            String timeStr = trade.getTtime();
            // An empty time clears the text so a recycled row does not keep the previous row's
            // date.
            if (!TextUtils.isEmpty(timeStr)) {
                // Cuts the stored timestamp down to the YYYY_MM_DD style.
                timeStr = DateUtil.reformatDate(timeStr, DateStyle.YYYY_MM_DD);
                viewHolder.tradeTimeText.setText(timeStr);
            } else {
                viewHolder.tradeTimeText.setText("");
            }
            return convertView;
        }
    }

    /**
     * Fields are filled by x.view().inject from the ViewInject ids.
     */
    public final class TradeViewHolder {
        @ViewInject(R.id.tradeTimeText)
        public TextView tradeTimeText;
        @ViewInject(R.id.tradeInfoText)
        public TextView tradeInfoText;
    }
}
