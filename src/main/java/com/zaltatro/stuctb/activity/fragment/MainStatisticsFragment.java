/*
 * Shows per-knowledge-point error statistics for the signed-in student, filtered by a date range
 * and one subject, and lets the fetched list be re-sorted by four headers. initData fills a
 * default range of one year ago through today, builds a tab per cached subject and starts the
 * first load. After that, only a tab change or the search button calls loadStatistics, which hands
 * the range, the subject id and the student's id and token to KnowledgeAnalysisPresenter. The
 * result arrives in the KnowledgeView callbacks showAnalysis or showError. The fetched list is
 * kept in a field, sorted in place by header clicks and pushed into StatisticsAdapter, whose rows
 * open PrintByKnowledgeActivity for a tapped knowledge point.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Statistics;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintByKnowledgeActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.KnowledgeView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.KnowledgeAnalysisPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 统计界面
 */
@ContentView(R.layout.fragment_main_statistics)
public class MainStatisticsFragment extends BaseFragment implements KnowledgeView {
    /**
     * Holds one tab per cached subject. A tab's position is used as the index into the subjects
     * list captured in initData, so the tabs must stay in that list's order.
     */
    @ViewInject(R.id.tabs)
    private TabLayout tabs;
    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;
    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.knowledgeNameText)
    private TextView knowledgeNameText;
    @ViewInject(R.id.wrongTimesText)
    private TextView wrongTimesText;

    /**
     * These are the query bounds sent to the presenter: a date string with 00:00:00 appended for
     * the start and 23:59:59 for the end, so both boundary days are covered in full. They are set
     * by initData and DateSetListener, and the buttons show the same dates without the time part.
     */
    private String startTime;
    private String endTime;
    /**
     * Stays 0 until initData finds a subject, and stays 0 when the subject list is empty;
     * selecting a tab changes it.
     */
    private int subjectId;

    private KnowledgeAnalysisPresenter presenter;
    /**
     * Created in initData after the login check and before the first load, so it exists before any
     * showAnalysis call.
     */
    private StatisticsAdapter adapter;
    /**
     * Null until the first successful load. Header clicks sort this same list in place, so they do
     * nothing before that load.
     */
    private List<Statistics> statistics;
    /**
     * Toggled between DESC and ASC on each header click and passed to the matching comparator. For the
     * two text headers, DESC goes with the down arrow and ASC with the up arrow.
     */
    private int knowledgeOrder = Statistics.DESC;
    private int errorTimeOrder = Statistics.DESC;

    /**
     * Toggled like the two orders above, but these image headers get no arrow, and showAnalysis
     * does not reset them, so they keep their last direction across loads.
     */
    private int offsetOrder = Statistics.DESC;
    private int pointOrder = Statistics.DESC;


    @Override
    public BasePresenter createPresenter() {
        presenter = new KnowledgeAnalysisPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Sets the default range. With today as D, the start is D minus one year at 00:00:00 and
        // the end is D at 23:59:59; the buttons show just the two dates.
        Date date = new Date();
        Date oneYearAgo = DateUtil.addYears(date,-1);
        String fromTimeStr = DateUtil.formatDate(oneYearAgo, DateStyle.YYYY_MM_DD);
        fromTimeBtn.setText(fromTimeStr);
        startTime = DateUtil.formatDate(oneYearAgo, DateStyle.YYYY_MM_DD) + " 00:00:00";
        String toTimeStr = DateUtil.formatDate(date, DateStyle.YYYY_MM_DD);
        toTimeBtn.setText(toTimeStr);
        endTime = DateUtil.formatDate(date, DateStyle.YYYY_MM_DD) + " 23:59:59";


        // The check comes after the buttons are filled, so the default range is shown even without
        // a student, but no adapter, tabs or load are set up.
        if(null == StudentSession.getInstance().getStudent()){
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        adapter = new StatisticsAdapter(context);
        listView.setAdapter(adapter);
        // A null cache leaves the tab strip empty and starts no load. An empty list still reaches
        // the load below, with subjectId 0.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (null == subjects) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }


        int size = subjects.size();
        for (int i = 0; i < size; i++) {// 初始化显示科目标签列表
            TabLayout.Tab tab = tabs.newTab();
            Subject subject = subjects.get(i);
            tab.setText(subject.getSubjectName());
            // 使第一个科目标签被选中
            if (0 == i) {
                // The first tab is added already selected, before the listener exists, so this
                // selection fires no callback. The explicit loadStatistics call at the end of
                // initData starts the first query for the first subject.
                tabs.addTab(tab, true);
            } else {
                tabs.addTab(tab);
            }
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getPosition follows the order in which tabs were added, which is the subjects
                // list order. Changing tabs reloads at once with the current date range.
                Subject subject = subjects.get(tab.getPosition());
                if (null != subject) {
                    subjectId = subject.getSubjectId();
                    loadStatistics();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        loadStatistics();
    }

    /**
     * 加载知识点统计数据
     */
    private  void loadStatistics(){
        // Called from initData, from tab changes and from the search button. The student is
        // checked on every call, not only in initData; a missing student logs out and shows the
        // login toast.
        Student student = StudentSession.getInstance().getStudent();
        if (null == student) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // A positive compareDates result for start against end refuses the query with a toast, so
        // a start picked after the end sends nothing.
        if (DateUtil.compareDates(startTime, endTime) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }
        presenter.loadKnowledgeAnalysis(startTime,endTime, student.getId(), subjectId, student.getToken());
        // The event name carries the subject id; for example, subject 3 logs statistics:3.
        MobclickAgent.onEvent(context,"statistics:" + subjectId);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.statistics);
    }

    //开始时间
    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View v) {
        // Opens on the date one year before today, not on the start already chosen.
        Date curDate = new Date();
        Date date = DateUtil.addYears(curDate, -1);
        int yearOfDate = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day =  DateUtil.getDayOfMonth(date);
        DatePickerDialog pickerDialog = new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_FROM), yearOfDate, month, day);
        pickerDialog.show();
        MobclickAgent.onEvent(context,"statistics_from_time");
    }

    //结束时间
    @Event(value = R.id.toTimeBtn, type = View.OnClickListener.class)
    private void toTimeBtnClick(View v) {
        // Opens on today, not on the end already chosen.
        Date date = new Date();
        int yearOfDate = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day =  DateUtil.getDayOfMonth(date);
        DatePickerDialog pickerDialog = new DatePickerDialog(context, new DateSetListener(DateSetListener.DATE_TO), yearOfDate, month, day);
        pickerDialog.show();
        MobclickAgent.onEvent(context,"statistics_end_time");
    }

    /**
     * Reloads with whatever startTime, endTime and subjectId hold now, including dates picked
     * since the last load.
     */
    @Event(value = R.id.searchBtn, type = View.OnClickListener.class)
    private void searchBtnClick(View v) {
        loadStatistics();
        MobclickAgent.onEvent(context,"statistics_query");
    }


    @Event(value = R.id.knowledgeNameText, type = View.OnClickListener.class)
    private void knowledgeNameTextClick(View v) {
        // Sorting needs a fetched list, so clicks before the first load are ignored. Each click
        // flips the order: DESC becomes ASC with the up arrow, and ASC becomes DESC with the down
        // arrow. This header sorts with TendencyComparator.
        if(null != statistics){
            Drawable dra;
            if(Statistics.DESC == knowledgeOrder){
                dra = getResources().getDrawable(R.drawable.icon_up_arrow);
                knowledgeOrder = Statistics.ASC;
            }
            else{
                dra = getResources().getDrawable(R.drawable.icon_down_arrow);
                knowledgeOrder = Statistics.DESC;
            }
            if(null != dra) {
                // 这一步必须要做,否则不会显示.
                dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                knowledgeNameText.setCompoundDrawables(dra, null, null, null);
            }
            Statistics.TendencyComparator comparator = new Statistics.TendencyComparator(knowledgeOrder);
            // Sorts the kept list in place with no new request, then clears the adapter and hands
            // it the same list.
            Collections.sort(statistics, comparator);
            adapter.clearData();
            adapter.setData(statistics);
            MobclickAgent.onEvent(context,"statistics_kl_order");
        }
    }

    @Event(value = R.id.wrongTimesText, type = View.OnClickListener.class)
    private void wrongTimesTextClick(View v) {
        // Works the same way as the knowledge header, but applied to error counts with
        // ErrorTimeComparator. The first click after a load switches from DESC to ASC, because
        // showAnalysis leaves this order at DESC.
        if(null != statistics){
            Drawable dra;
            if(Statistics.DESC == errorTimeOrder){
                dra = getResources().getDrawable(R.drawable.icon_up_arrow);
                errorTimeOrder = Statistics.ASC;
            }
            else{
                dra = getResources().getDrawable(R.drawable.icon_down_arrow);
                errorTimeOrder = Statistics.DESC;
            }
            if(null != dra) {
                // 这一步必须要做,否则不会显示.
                dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                wrongTimesText.setCompoundDrawables(dra, null, null, null);
            }
            Statistics.ErrorTimeComparator comparator = new Statistics.ErrorTimeComparator(errorTimeOrder);
            Collections.sort(statistics, comparator);
            adapter.clearData();
            adapter.setData(statistics);

            MobclickAgent.onEvent(context,"statistics_err_num_order");
        }
    }

    @Event(value = R.id.offsetImage, type = View.OnClickListener.class)
    private void offsetImageOnClick(View v){
        // The offset and point headers are images, so only the order and the sort change and no
        // arrow is drawn.
        if (null != statistics) {
            if (Statistics.DESC == offsetOrder) {
                offsetOrder = Statistics.ASC;
            } else {
                offsetOrder = Statistics.DESC;
            }
            Statistics.OffsetComparator comparator = new Statistics.OffsetComparator(offsetOrder);
            Collections.sort(statistics, comparator);
            adapter.clearData();
            adapter.setData(statistics);
            MobclickAgent.onEvent(context,"statistics_offset_order");
        }
    }

    @Event(value = R.id.pointImage, type = View.OnClickListener.class)
    private void pointImageOnClick(View v){
        if (null != statistics) {
            if (Statistics.DESC == pointOrder) {
                pointOrder = Statistics.ASC;
            } else {
                pointOrder = Statistics.DESC;
            }
            Statistics.PointComparator comparator = new Statistics.PointComparator(pointOrder);
            Collections.sort(statistics, comparator);
            adapter.clearData();
            adapter.setData(statistics);
            MobclickAgent.onEvent(context,"statistics_point_order");
        }
    }


    @Override
    public void showAnalysis(List<Statistics> statistics) {
        // Both callbacks dismiss the loading dialog first, whatever the result.
        loadingDialog.dismiss();
        // The presenter's list itself is kept, so later header sorts reorder this same object.
        this.statistics = statistics;
        // After each load, both text headers show the down arrow, one drawable shared by the two
        // views. Both orders are reset to DESC to match, and the list is sorted by error count in the
        // down-arrow order.
        knowledgeOrder = Statistics.DESC;
        errorTimeOrder = Statistics.DESC;
        Drawable dra = getResources().getDrawable(R.drawable.icon_down_arrow);
        if(null != dra) {
            // 这一步必须要做,否则不会显示.
            dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            knowledgeNameText.setCompoundDrawables(dra, null, null, null);
            wrongTimesText.setCompoundDrawables(dra, null, null, null);
        }
        Statistics.ErrorTimeComparator comparator = new Statistics.ErrorTimeComparator(errorTimeOrder);
        Collections.sort(this.statistics, comparator);
        adapter.clearData();
        adapter.setData(this.statistics);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        loadingDialog.dismiss();
        // TextUtils.isEmpty treats null and empty alike, so the fixed resource message is shown
        // unless the presenter sent non-empty text.
        if (TextUtils.isEmpty(errorMsg)) {
            UiUtils.showToastRes(R.string.tip_get_knowledge_analysis_failed);
        } else {
            UiUtils.showToast(errorMsg);
        }
    }

    /**
     * Row view cache, filled by xUtils inject from each inflated item_list_statistics view. Its
     * knowledgeNameText and wrongTimesText ids match the fragment's header fields, but inject is
     * scoped to the row view, so these refer to the row's own views.
     */
    public final class ItemHolder {
        @ViewInject(R.id.knowledgeNameText)
        public TextView knowledgeNameText;
        @ViewInject(R.id.wrongTimesText)
        public TextView wrongTimesText;
        @ViewInject(R.id.rightRateText)
        public TextView rightRateText;
        @ViewInject(R.id.offsetProgress)
        public ProgressBar offsetProgress;
        @ViewInject(R.id.pointText)
        public TextView pointText;
    }

    /**
     * Passes the subjectId selected at tap time, the knowledge id as a String, and its name. The
     * extra keys must match those that PrintByKnowledgeActivity reads.
     */
    private void openPrintByKnowledge(Statistics statistics){
        Intent intent = new Intent(context, PrintByKnowledgeActivity.class);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("knowledgeID", String.valueOf(statistics.getKnowledgId()));
        intent.putExtra("knowledgeText", statistics.getKnowledgName());
        startActivity(intent);
    }

    class StatisticsAdapter extends BaseListAdapter {
        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public StatisticsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A row is inflated only when no recycled view is offered. The holder kept in the view
            // tag lets a recycled row skip the id lookups.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_statistics, null);
                holder = new ItemHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (MainStatisticsFragment.ItemHolder) convertView.getTag();
            }

            final Statistics statistics = (Statistics)getItemAt(position);
            Drawable dra;
            // A tendency of 0 gives the up arrow, and any other value gives the down arrow.
            if(0 == statistics.getTendency()){
               dra = getResources().getDrawable(R.drawable.icon_up_arrow);
            }
            else{
                dra = getResources().getDrawable(R.drawable.icon_down_arrow);
            }
            if(null != dra) {
                // 这一步必须要做,否则不会显示.
                dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            }
            holder.knowledgeNameText.setCompoundDrawables(dra, null, null, null);
            holder.knowledgeNameText.setText(statistics.getKnowledgName());
            // A new listener is set on every bind and captures this position's item, so a recycled
            // row opens the knowledge point it currently shows.
            holder.knowledgeNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrintByKnowledge(statistics);
                    MobclickAgent.onEvent(context,"statistics_kl_print");
                }
            });

            holder.wrongTimesText.setText(String.valueOf(statistics.getErrorNum()));

            try {
                // The shown rate is 100 minus paccuracy as a percentage, truncated by the int
                // cast. For example, paccuracy 0.256 gives 25.6, then 74.4, shown as 74%. If this
                // throws, only a log line is written, and the text keeps what the view showed
                // before.
                float accuracy = statistics.getPaccuracy() * 100;
                accuracy = 100 - accuracy;
                String accuracyStr = String.valueOf((int) accuracy) + "%" ;
                holder.rightRateText.setText(accuracyStr);
            } catch (Exception e) {
                LogUtil.e("onGetStuKnowledgeAnalysis, get paccuracy is : " + statistics.getPaccuracy());
            }

            // A positive offset draws red, and zero or negative draws green. Progress is the
            // absolute offset times 100, truncated, so an offset of -0.3 gives green at 30.
            float offset = statistics.getOffset();
            if (offset > 0) {
                holder.offsetProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_red));
            } else {
                holder.offsetProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_green));
            }
            holder.offsetProgress.setProgress((int) (Math.abs(offset) * 100));

            holder.pointText.setText(statistics.getPoint());

            return convertView;
        }

    }

    /**
     * pickerType 0 sets the start and 1 sets the end; any other value is ignored. A picked date is
     * only stored. It is used on the next search or tab change, where a start later than the end
     * is refused.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static final int DATE_FROM = 0;
        public static final int DATE_TO = 1;
        private int pickerType;

        public DateSetListener(int picker_type) {
            pickerType = picker_type;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so 1 is added: picking March arrives as 2 and is
            // formatted as 3. Both strings come from the same template.
            String paramStr = String.format(getString(R.string.statistics_date_param_temp), year, monthOfYear + 1, dayOfMonth);
            String displayStr = String.format(getString(R.string.statistics_date_param_temp), year, monthOfYear + 1, dayOfMonth);

            if (0 == pickerType) {
                fromTimeBtn.setText(displayStr);
                startTime = paramStr + " 00:00:00";
            } else if (1 == pickerType) {
                toTimeBtn.setText(displayStr);
                endTime = paramStr + " 23:59:59";
            }
        }

    }
}
