/*
 * Shows a logged-in student's consumption figures and a per-subject learning feedback list for a
 * chosen time span. If the session has no student or token, the page shows a login prompt and
 * closes. initData asks the presenter for consumption data, builds the list adapter and the three
 * span tabs, then loads the one-week span. Picking another tab rewrites queryStartTime and
 * queryEndTime and reloads. Results come back through the LearningAnalysisView callbacks, which
 * fill the text fields, feed the adapter, or show the no-auth layout when the code is 4001. The
 * adapter and the two query strings are the state shared between initData, the tab listener and
 * the callbacks.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.STYDTConsume;
import com.zaltatro.ctb.networks.responses.bean.StuLearningAnalysis;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.LearningAnalysisView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.LearningAnalysisPresenter;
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

/**
 * 学习反馈页
 */

@ContentView(R.layout.activity_train_info)
public class TrainInfoActivity extends BaseActivity implements LearningAnalysisView {

    /**
     * Both failure callbacks set this: visible for code 4001, gone for any other code, so a later
     * non-4001 failure hides it again.
     */
    @ViewInject(R.id.noAuthLayout)
    private RelativeLayout noAuthLayout;// 未授权布局

    @ViewInject(R.id.balanceText)
    private TextView balanceText;// 现金余额

    @ViewInject(R.id.couponText)
    private TextView couponText;// 抵扣券余额

    @ViewInject(R.id.consumeTotalText)
    private TextView consumeTotalText;// 本月消费总额

    @ViewInject(R.id.preConsumeTotalText)
    private TextView preConsumeTotalText;// 剩余预消费

    @ViewInject(R.id.statusTabs)
    private TabLayout statusTabs;// 时间段切换标签

    @ViewInject(R.id.ctbPageContentView)
    private ListView contentList;// 内容列表

    // 时间段标签
    private static int[] dateRangeLabels = new int[]{R.string.last_week, R.string.last_month, R.string.last_three_month};

    /**
     * Set in createPresenter. initData and loadLearningAnalysis use it without a null check, so
     * createPresenter must have run before them.
     */
    private LearningAnalysisPresenter presenter;// 逻辑相关

    /**
     * Created in initData only once the login check passes. It is cleared on each tab change and
     * refilled by onGetLearningAnalysisSuccess.
     */
    private LearningAnalysisAdapter adapter;// 适配器

    // 查询的开始时间
    private String queryStartTime;
    // 查询的结束时间
    private String queryEndTime;

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in a field as well as returned, so this class can call the typed
        // load methods of LearningAnalysisPresenter directly.
        presenter = new LearningAnalysisPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // 未登录则提示并结束当前页
        Student student = StudentSession.getInstance().getStudent();
        // A null student or an empty token counts as logged out, so neither the consumption
        // request nor the list request is sent.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // 加载消费数据
        presenter.loadConsume(student.getId(), student.getToken());

        // The adapter must be attached before the first load, because the success callback writes
        // into it.
        adapter = new LearningAnalysisAdapter(context);

        contentList.setAdapter(adapter);

        // 设置默认加载最近一周的数据
        Date nowDate = new Date();
        // Start is the date seven days back with 00:00:00 appended, and end is today with
        // 23:59:59. For example, run on the 10th, the span goes from the 3rd at midnight to the
        // last second of the 10th. The tab 0 branch in the listener builds the same pair, so the
        // default and that tab must stay identical.
        queryStartTime = DateUtil.formatDate(DateUtil.addDays(nowDate, -7), DateStyle.YYYY_MM_DD) + " 00:00:00";
        queryEndTime = DateUtil.formatDate(nowDate, DateStyle.YYYY_MM_DD) + " 23:59:59";

        // 加载时间段标签
        for (int i = 0, count = dateRangeLabels.length; i < count; i++) {
            TabLayout.Tab tab = statusTabs.newTab();
            tab.setText(dateRangeLabels[i]);
            // Only the first tab is added as selected, which matches the one-week values just set.
            if (i == 0) {
                statusTabs.addTab(tab, true);
            } else {
                statusTabs.addTab(tab);
            }
        }

        // 监听标签切换事件
        statusTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The listener is attached only after the loop, so nothing done to the tabs while
            // building them reaches it; the first load is the explicit call at the end of
            // initData. The branches pair tab.getPosition() values 0, 1 and 2 with one week, one month and
            // three months, the same order as dateRangeLabels, so the two must stay in step.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 处理切换标签页的时间
                if (tab.getPosition() == 0) {
                    Date nowDate = new Date();
                    Date startDate = DateUtil.addDays(nowDate, -7);
                    queryStartTime = DateUtil.formatDate(startDate, DateStyle.YYYY_MM_DD) + " 00:00:00";
                    queryEndTime = DateUtil.formatDate(nowDate, DateStyle.YYYY_MM_DD) + " 23:59:59";
                } else if (1 == tab.getPosition()) {
                    Date nowDate = new Date();
                    // addMonths is used here rather than addDays, so the start follows the
                    // calendar. For example, the 10th of this month gives the 10th of last month.
                    Date startDate = DateUtil.addMonths(nowDate, -1);
                    queryStartTime = DateUtil.formatDate(startDate, DateStyle.YYYY_MM_DD) + " 00:00:00";
                    queryEndTime = DateUtil.formatDate(nowDate, DateStyle.YYYY_MM_DD) + " 23:59:59";
                } else if (2 == tab.getPosition()) {
                    Date nowDate = new Date();
                    // Same as the one-month branch, but three calendar months back.
                    Date startDate = DateUtil.addMonths(nowDate, -3);
                    queryStartTime = DateUtil.formatDate(startDate, DateStyle.YYYY_MM_DD) + " 00:00:00";
                    queryEndTime = DateUtil.formatDate(nowDate, DateStyle.YYYY_MM_DD) + " 23:59:59";
                }

                // 清空数据重新加载
                adapter.clearData();
                // The old span's rows are cleared before the request, so they are gone even if
                // this load fails. loadLearningAnalysis checks login again and may close the page.
                loadLearningAnalysis();
            }

            // Only a change of tab reloads. Leaving a tab needs no work.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not trigger a new request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 加载最近一周的学习数据
        loadLearningAnalysis();
    }

    /**
     * 加载学习分析信息
     */
    private void loadLearningAnalysis() {
        // Login is checked again on each call, because this runs on every tab change and not only
        // from initData. The query fields are sent as they currently stand.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }


        // 请求加载学习数据
        presenter.loadLearningAnalysis(student.getId(), queryStartTime, queryEndTime, student.getToken());
    }

    /**
     * 页面标题
     *
     * @return 页面标题
     */
    @Override
    protected String getPageTitle() {
        return getString(R.string.train_info);
    }

    /**
     * 点击查看课程
     *
     * @param view 所点击的查看课程入口
     */
    @Event(type = View.OnClickListener.class, value = R.id.lookCourseLinearLayout)
    private void lookCourseBtnOnClick(View view) {
        // 跳转到查看课程页
        Intent lookCourseIntent = new Intent(context, LookCourseActivity.class);
        // The course page is opened first and the analytics event is logged afterwards. Each entry
        // point reports its own event name.
        startActivity(lookCourseIntent);

        // 统计查看课程的入口点击事件
        String event = "home_look_course_title_entrance";
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 学生交易
     */
    @Event(type = View.OnClickListener.class, value = R.id.stuTradeLinearLayout)
    private void stuTradeBtnOnClick(View view) {
        startActivity(new Intent(context, StuTradeActivity.class));
        // The stu_trade_entrance event name is separate from the course entry event above.
        MobclickAgent.onEvent(context, "stu_trade_entrance");
    }

    /**
     * 无权限时点击左上角返回
     */
    @Event(type = View.OnClickListener.class, value = R.id.noAuthBackBtn)
    private void noAuthBackBtnOnClick(View view) {
        // Closes the page. This is the way out that the no-auth layout provides.
        finish();
    }

    /**
     * 显示消费信息
     *
     * @param consume 消费信息
     */
    @Override
    public void onGetConsumeSuccess(STYDTConsume consume) {
        // A null result leaves the four figures as they were and shows no message.
        if (consume == null) {
            return;
        }

        // Balance and coupon use the rmb_per_double format, while the two totals use rmb_per_str.
        // Each format string must match the type its getter returns, or String.format fails.
        balanceText.setText(String.format(getString(R.string.rmb_per_double), consume.getBalance()));
        couponText.setText(String.format(getString(R.string.rmb_per_double), consume.getCoupon()));
        consumeTotalText.setText(String.format(getString(R.string.rmb_per_str), consume.getConsumeTotal()));
        preConsumeTotalText.setText(String.format(getString(R.string.rmb_per_str), consume.getPreConsumeTotal()));
    }

    /**
     * 当加载失败时处理错误信息
     *
     * @param code    错误码
     * @param message 错误描述
     */
    @Override
    public void onGetConsumeFailed(int code, String message) {
        // Code 4001 only shows the no-auth layout, with no toast. Any other code hides that layout
        // and toasts the message.
        if (4001 == code) {
            noAuthLayout.setVisibility(View.VISIBLE);
        } else {
            noAuthLayout.setVisibility(View.GONE);
            UiUtils.showToast(message);
        }
    }

    /**
     * 显示学习反馈信息
     *
     * @param learningAnalyses 学习反馈信息列表
     */
    @Override
    public void onGetLearningAnalysisSuccess(List<StuLearningAnalysis> learningAnalyses) {
        // setData replaces the rows. The resulting count then decides between hiding the tip and
        // showing the empty-page text.
        adapter.setData(learningAnalyses);
        if (adapter.getCount() > 0) {
            pageLayout.hideTip();
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_learning_aya));
        }
    }

    /**
     * 当加载失败时处理错误信息
     *
     * @param code    错误码
     * @param message 错误描述
     */
    @Override
    public void onGetLearningAnalysisFailed(int code, String message) {
        // Same split as the consumption failure, but a non-4001 error appears as the empty-page
        // text instead of a toast.
        if (4001 == code) {
            noAuthLayout.setVisibility(View.VISIBLE);
        } else {
            noAuthLayout.setVisibility(View.GONE);
            pageLayout.showEmptyPage(context, message);
        }
    }

    /**
     * 学习反馈列表子项
     */
    public final class LearningItemHolder {
        /**
         * These fields are filled by x.view().inject in getView, and the holder is stored as the
         * row's tag, so each row view is injected only once.
         */
        @ViewInject(R.id.subjectNameText)
        public TextView subjectNameText;// 科目名称
        @ViewInject(R.id.errnumText)
        public TextView errnumText;// 上传数量
        @ViewInject(R.id.plansimilarnumText)
        public TextView plansimilarnumText;// 推荐相似上传
        @ViewInject(R.id.planerrnumText)
        public TextView planerrnumText;// 专项练习 + 考前押题
        @ViewInject(R.id.planextendnumText)
        public TextView planextendnumText;// 知识巩固
    }

    /**
     * 学习反馈列表适配器
     */
    class LearningAnalysisAdapter extends BaseListAdapter {
        public LearningAnalysisAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and injected only when itemView is null.
            // Otherwise the holder kept in its tag is reused.
            LearningItemHolder holder = null;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.item_list_learning_aya, null);
                holder = new LearningItemHolder();
                x.view().inject(holder, itemView);
                itemView.setTag(holder);
            } else {
                holder = (LearningItemHolder) itemView.getTag();
            }

            // Items are cast to StuLearningAnalysis, so setData must only receive that type. The
            // counts go through String.valueOf, so setText gets text and not an int that it would
            // treat as a resource id.
            StuLearningAnalysis stuLearningAnalysis = (StuLearningAnalysis) getItemAt(position);
            holder.subjectNameText.setText(stuLearningAnalysis.getSubjectName());
            holder.errnumText.setText(String.valueOf(stuLearningAnalysis.getErrnum()));
            holder.plansimilarnumText.setText(String.valueOf(stuLearningAnalysis.getPlansimilarnum()));
            holder.planerrnumText.setText(String.valueOf(stuLearningAnalysis.getPlanerrnum()));
            holder.planextendnumText.setText(String.valueOf(stuLearningAnalysis.getPlanextendnum()));
            return itemView;
        }
    }
}
