/*
 * Lists a student's reviewed test items for one subject and date range, lets the user tick some or
 * all of them, and asks the presenter to build a printable document from the ticked items.
 * initData sets the range to the last seven days and adds one tab per cached subject. Resume,
 * pull-to-refresh, tab switch and search each empty the adapter's data and selection, uncheck
 * select-all, then call reloadData, which checks the session and the range before calling
 * filterTestReview. Results come back through the PrintTestView callbacks. The selection lives
 * only in the adapter's selectedItems list, which both the row checkboxes and the select-all box
 * edit.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.ctb.networks.request.bean.PrintTestExec;
import com.zaltatro.ctb.networks.responses.bean.ReviewExecTest;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.PrintTestView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TestReviewPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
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
 * The layout comes from the ContentView annotation; the ViewInject fields are views in it, and the
 * Event methods below are its click and check handlers.
 */
@ContentView(R.layout.activity_print_by_custom_test_review)
public class PrintByCustomTestReviewActivity extends BaseActivity implements XListView.XListViewListener, PrintTestView {
    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;

    @ViewInject(R.id.fromTimeBtn)
    private TextView fromTimeBtn;

    @ViewInject(R.id.toTimeBtn)
    private TextView toTimeBtn;

    @ViewInject(R.id.ctbPageContentView)
    private XListView ctbListView;

    @ViewInject(R.id.printLayout)
    private LinearLayout printLayout;

    @ViewInject(R.id.selectAllCheckBox)
    private CheckBox selectAllCheckBox;

    /**
     * Kept with its concrete type so filterTestReview and printTestReview can be called;
     * createPresenter assigns it.
     */
    private TestReviewPresenter presenter;
    private ExecTestAdapter adapter;

    /**
     * Stays 0 until initData picks the first cached subject; a tab switch replaces it, and both
     * the filter and the print requests send it.
     */
    private int subjectId;
    /**
     * Both bounds cover whole days: the start gets " 00:00:00" and the end gets " 23:59:59", so
     * choosing the 3rd to the 5th queries from midnight on the 3rd to the last second of the 5th.
     */
    private String startTime;
    private String endTime;

    /**
     * Read once from the launching intent (0 if absent) and passed unchanged to both the filter
     * and the print requests.
     */
    private int testTag;

    /**
     * Created with the activity, so it posts to the main thread; onRefresh uses it to delay the
     * reload by one second.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new TestReviewPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        testTag = intent.getIntExtra("testTag", 0);

        // Default range: the last seven days including today
        Date nowTimeDate = new Date();
        // Going back six days makes a seven-day window: if today is the 10th, the range runs from
        // the 4th to the 10th.
        Date fromTimeDate = DateUtil.addDays(nowTimeDate, -6);
        String fromTimeDateStr = DateUtil.formatDate(fromTimeDate, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(fromTimeDateStr);
        startTime = DateUtil.formatDate(fromTimeDate, DateStyle.YYYY_MM_DD) + " 00:00:00";

        String nowTimeDateStr = DateUtil.formatDate(nowTimeDate, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(nowTimeDateStr);
        endTime = DateUtil.formatDate(nowTimeDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        // Only pull-to-refresh is on; load-more stays off, which is why onLoadMore is empty.
        ctbListView.setPullLoadEnable(false);
        ctbListView.setPullRefreshEnable(true);
        ctbListView.setXListViewListener(this);
        adapter = new ExecTestAdapter(context);
        ctbListView.setAdapter(adapter);

        // With no subjects there are no tabs. With an empty list, subjectId stays 0.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (subjects == null) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }

        int subjectNum = subjects.size();
        for (int i = 0; i < subjectNum; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            // The first tab is selected before the listener is attached further down, so this
            // selection starts no load; the first load comes from onResume.
            if (0 == i) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in list order, so a tab's position is also the index of its
                // subject.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    // Emptying rows and selection first keeps items of the previous subject from
                    // showing or being printed while the new list loads.
                    adapter.clearData();
                    adapter.clearSelection();
                    selectAllCheckBox.setChecked(false);
                    reloadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_review_test_custom);
    }

    /**
     * Runs after initData on first start and on every return to the foreground, so the list is
     * always fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();

        adapter.clearData();
        adapter.clearSelection();
        selectAllCheckBox.setChecked(false);
        reloadData();
    }

    /**
     * After a one-second delay, saves the current time as "MM-dd HH:mm" for the list's
     * last-refresh label, then reloads the same way as a search.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, sdf.format(new Date()));

                adapter.clearData();
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                reloadData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * A missing session or empty token logs out and closes the page. A start later than the end
     * (for example 2020-05-09 00:00:00 against 2020-05-08 23:59:59) goes through onRequestFailed,
     * so the refresh indicator stops as well.
     */
    private void reloadData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);

            finish();
            return;
        }

        if (DateUtil.compareDates(startTime, endTime) > 0) {
            onRequestFailed(-1, getString(R.string.tip_mryt_query_bigger_start_date));
            return;
        }

        // The answer arrives in onFilterLoaded or onRequestFailed.
        presenter.filterTestReview(subjectId,
                student.getId(),
                testTag,
                startTime,
                endTime,
                student.getClassid(),
                student.getToken());
    }

    /**
     * The picker always opens on the default start date, six days back, not on the date chosen
     * earlier.
     */
    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        Date nowTimeDate = new Date();
        Date fromTimeDate = DateUtil.addDays(nowTimeDate, -6);
        int year = DateUtil.getYear(fromTimeDate);
        int month = DateUtil.getMonth(fromTimeDate);
        int day = DateUtil.getDayOfMonth(fromTimeDate);
        new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_FROM), year, month, day).show();
    }

    @Event(value = R.id.toTimeBtn, type = View.OnClickListener.class)
    private void toTimeBtnClick(View view) {
        Date nowTimeDate = new Date();
        int year = DateUtil.getYear(nowTimeDate);
        int month = DateUtil.getMonth(nowTimeDate);
        int day = DateUtil.getDayOfMonth(nowTimeDate);
        new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_TO), year, month, day).show();
    }

    @Event(value = R.id.searchBtn, type = View.OnClickListener.class)
    private void searchBtnOnClick(View view) {
        adapter.clearData();
        adapter.clearSelection();
        selectAllCheckBox.setChecked(false);
        reloadData();
    }

    /**
     * Also runs when code calls setChecked(false) on this box and its state changes; it then just
     * clears the selection again. Ticking clears before adding so no item is added twice, and
     * notifyDataSetChanged redraws the rows so each checkbox matches the list.
     */
    @Event(value = R.id.selectAllCheckBox, type = CompoundButton.OnCheckedChangeListener.class)
    private void selectAllCheckBoxOnClick(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            List<ReviewExecTest> allItems = adapter.getData();
            adapter.clearSelection();
            for (ReviewExecTest execTest : allItems) {
                adapter.addSelected(execTest);
            }
        } else {
            adapter.clearSelection();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs at least one ticked item and a valid range; the dialog then sends printAnswer 1 for
     * yes and 0 for no.
     */
    @Event(value = R.id.printSelectCtBtn, type = View.OnClickListener.class)
    private void printSelectCtBtnOnClick(View view) {
        List<ReviewExecTest> selectItems = adapter.getSelectedItems();
        if (selectItems == null || selectItems.size() < 1) {
            UiUtils.showToastRes(R.string.tip_empty_print_list);
            return;
        }
        if (DateUtil.compareDates(startTime, endTime) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendPrintRequest(1);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendPrintRequest(0);
            }
        }).show();
    }

    /**
     * Builds one PrintTestExec per ticked item, with id and type as strings.
     */
    private void sendPrintRequest(int printAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);

            finish();
            return;
        }

        List<ReviewExecTest> selectItems = adapter.getSelectedItems();
        List<PrintTestExec> uploadItems = new ArrayList<>();
        for (ReviewExecTest selectItem : selectItems) {
            PrintTestExec printTestExec = new PrintTestExec();
            printTestExec.setId(String.valueOf(selectItem.getId()));
            printTestExec.setType(String.valueOf(selectItem.getType()));
            // Type 3 entries only cover a page range
            if (3 == selectItem.getType()) {
                // For example, a type 3 item covering pages 4 to 9 is sent with "4" and "9"; types
                // 1 and 2 leave both fields unset.
                printTestExec.setCurMinPageNum(String.valueOf(selectItem.getMinPageNum()));
                printTestExec.setCurMaxPageNum(String.valueOf(selectItem.getMaxPageNum()));
            }
            uploadItems.add(printTestExec);
        }
        // The result arrives in onPrintSuccess or onPrintFailed.
        presenter.printTestReview(student.getId(),
                testTag,
                startTime,
                endTime,
                subjectId,
                printAnswer,
                uploadItems,
                student.getToken());
    }

    /**
     * An empty result shows the empty page and hides the print bar, so nothing can be printed;
     * either way the refresh and load-more indicators are stopped.
     */
    @Override
    public void onFilterLoaded(List<ReviewExecTest> reviewExecTests) {
        adapter.setData(reviewExecTests);
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_materials));
            printLayout.setVisibility(View.GONE);
        } else {
            pageLayout.hideTip();
            pageLayout.hideTip();
            printLayout.setVisibility(View.VISIBLE);
        }

        ctbListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        ctbListView.stopRefresh();
        ctbListView.stopLoadMore();
    }

    /**
     * Also called from reloadData with -1 when the range is reversed, so its message goes through
     * the same toast.
     */
    @Override
    public void onRequestFailed(int errorCode, String error) {
        ctbListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        ctbListView.stopRefresh();
        ctbListView.stopLoadMore();

        UiUtils.showToast(error);
    }

    /**
     * An empty URL returns without opening anything; printType is passed on under the "pageNum"
     * extra.
     */
    @Override
    public void onPrintSuccess(String pdfUrl, int num, int printType) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }

        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", printType);
        startActivity(intent);
    }

    @Override
    public void onPrintFailed(int errorCode, String error) {
        UiUtils.showToast(error, false);
    }

    /**
     * Its fields are bound by x.view().inject from the row layout in getView.
     */
    public final class ExecTestViewHolder {
        @ViewInject(R.id.printCTBNameText)
        public TextView printNameText;

        @ViewInject(R.id.pageMsgLayout)
        public LinearLayout pageMsgLayout;

        @ViewInject(R.id.minPageNumText)
        public TextView minPageNumText;

        @ViewInject(R.id.maxPageNumText)
        public TextView maxPageNumText;

        @ViewInject(R.id.checkBox)
        public CheckBox checkBox;
    }

    class ExecTestAdapter extends BaseListAdapter {
        /**
         * Holds the ticked items themselves; contains and remove match them by the element type's
         * equals.
         */
        private List<ReviewExecTest> selectedItems = new ArrayList<>();

        public ExecTestAdapter(Context context) {
            super(context);
        }

        public List<ReviewExecTest> getSelectedItems() {
            return selectedItems;
        }

        /**
         * Does not check for duplicates; the row listener checks contains first, and select-all
         * clears before adding.
         */
        public void addSelected(ReviewExecTest execTest) {
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            selectedItems.add(execTest);
        }

        public void clearSelection() {
            selectedItems.clear();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExecTestViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_print_exec_test, null);
                viewHolder = new ExecTestViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExecTestViewHolder) convertView.getTag();
            }

            final ReviewExecTest execTest = (ReviewExecTest) getItemAt(position);
            viewHolder.printNameText.setText(execTest.getName());

            // Set again on each bind so a recycled row's checkbox edits the item it shows now.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    if (isChecked) {
                        if (!selectedItems.contains(execTest)) {
                            addSelected(execTest);
                        }
                    } else {
                        if (selectedItems.contains(execTest)) {
                            selectedItems.remove(execTest);
                        }
                    }
                }
            });
            // The listener above is already attached, so this setChecked fires it; since the
            // checked state then matches membership in selectedItems, it neither adds nor removes
            // anything.
            if (selectedItems != null && selectedItems.contains(execTest)) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            // Types 1 and 2 hide the page range row; type 3 fills it with the item's min and max
            // page numbers and shows it.
            if (1 == execTest.getType()
                    || 2 == execTest.getType()) {
                viewHolder.pageMsgLayout.setVisibility(View.GONE);
            } else if (3 == execTest.getType()) {
                viewHolder.minPageNumText.setText(String.valueOf(execTest.getMinPageNum()));
                viewHolder.maxPageNumText.setText(String.valueOf(execTest.getMaxPageNum()));
                viewHolder.pageMsgLayout.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    /**
     * dateType, either DATE_FROM or DATE_TO, decides which end of the range the chosen date sets.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static final int DATE_FROM = 0;
        public static final int DATE_TO = 1;

        private int dateType;

        public DateSetListener(int dateType) {
            this.dateType = dateType;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months count from 0, so month + 1 gives the calendar month: picking 5
            // March delivers month 2 and formats 3.
            final String text = String.format(getString(R.string.statistics_date_param_temp), year, month + 1, day);
            final String param = String.format(getString(R.string.statistics_date_param_temp), year, month + 1, day);
            if (dateType == DATE_FROM) {
                fromTimeBtn.setText(text);
                // Only the field changes; the list reloads when the user taps search.
                startTime = param + " 00:00:00";

            } else if (dateType == DATE_TO) {
                toTimeBtn.setText(text);
                endTime = param + " 23:59:59";
            }
        }
    }
}
