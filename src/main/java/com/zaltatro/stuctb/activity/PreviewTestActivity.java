/*
 * Lists the tests for one school in one subject, and lets the user switch subject by tab, refresh,
 * change school or open a test. The school comes from the launching intent, and the activity
 * finishes if no nonzero schoolId is given. Each load goes through loadTests, which needs a
 * logged-in student with a token, and then asks PreviewTestPresenter for tests. Each load is
 * preceded by adapter.clearData(), so when the presenter calls back with a list, the appended data
 * replaces the old list. Both callbacks stop the list's refresh animation.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Test;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.PreviewTestView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PreviewTestPresenter;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.PreferenceUtil;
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

@ContentView(R.layout.activity_preview_test)
public class PreviewTestActivity extends BaseActivity implements XListView.XListViewListener, PreviewTestView {

    /**
     * The tab order must match the switch in onTabSelected, where position 0 maps to subject 1 and
     * position 1 to subject 4.
     */
    private static final int[] TAB_TITLES = {R.string.math, R.string.english};

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;

    private PreviewTestPresenter presenter;
    private TestListAdapter adapter;

    /**
     * This is the subject code sent with each load request. It starts at 1 to match the first tab,
     * which is selected in initData.
     */
    private int subjectType = 1; // 1:数 4:英

    private int schoolId;
    private String schoolName;

    /**
     * Created while the activity is constructed on the main thread, so delayed refresh work runs
     * on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new PreviewTestPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        schoolId = intent.getIntExtra("schoolId", 0);
        // An absent extra reads as 0, so a missing school closes the page before any view setup or
        // load.
        if (schoolId == 0) {
            finish();
            return;
        }

        schoolName = intent.getStringExtra("schoolName");
        if (!TextUtils.isEmpty(schoolName)) {
            pageLayout.setTitleText(schoolName);
        }

        adapter = new TestListAdapter(context);
        // Only pull-to-refresh is enabled, and onLoadMore does nothing, so every load fetches the
        // full list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);

        for (int i = 0, count = TAB_TITLES.length; i < count; ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(TAB_TITLES[i]);
            if (i == 0) {
                // The first tab is selected before the listener is attached, so no selection
                // callback fires here. The first load comes from the explicit loadTests call at
                // the end.
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        subjectType = 1;
                        break;

                    case 1:
                        subjectType = 4;
                        break;
                }

                // Clearing before loading keeps results from two subjects from mixing, because the
                // success callback only appends.
                adapter.clearData();
                loadTests();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        loadTests();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.preview_grade_test);
    }

    @Override
    public void onRefresh() {
        // The reload runs one second after the pull. It first stores the refresh time as "MM-dd
        // HH:mm", which the success callback then shows on the list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.setRefreshTime(context, format.format(new Date()));
                adapter.clearData();
                loadTests();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    private void loadTests() {
        Student student = StudentSession.getInstance().getStudent();
        // With no student or an empty token, the session is logged out and the page closes instead
        // of sending the request.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
        } else {
            presenter.loadPreviewTests(student.getId(), subjectType, schoolId, student.getToken());
        }
    }

    @Event(value = R.id.ctbRightTv, type = View.OnClickListener.class)
    private void onTitleRightViewClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
        } else {
            Intent intent = new Intent(context, ChooseSchoolActivity.class);
            intent.putExtra("areaId", student.getArea());
            intent.putExtra("schoolType", NetWorkConstants.SCHOOL_TYPE_2);
            intent.putExtra("materialsPageTitle", getString(R.string.preview_grade_choose_school_tip));
            // Request code 1 is the one onActivityResult checks to read the chosen school.
            startActivityForResult(intent, 1);
        }
    }

    @Event(value = R.id.ctbGetMoreTestBtn, type = View.OnClickListener.class)
    private void getMoreTestBtnOnClick(View view) {
        startActivity(new Intent(context, AddressInfoActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK != resultCode) {
            return;
        }

        if (1 == requestCode) {
            SchoolInfo info = data.getParcelableExtra("schoolInfo");
            if (info != null) {
                schoolId = info.getId();
                schoolName = info.getSsname();

                // Stores the chosen school in preferences under previewSchoolId and
                // previewSchoolName before reloading the list for it.
                PreferenceUtil.put("previewSchoolId", schoolId);
                PreferenceUtil.put("previewSchoolName", schoolName);

                pageLayout.setTitleText(schoolName);
                adapter.clearData();
                loadTests();
            }
        }
    }

    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void previewTestListItemOnClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, TestEditActivity.class);
        // The click position is shifted down by one before indexing the adapter, so position 1
        // reads item 0. The instanceof check ignores any position that does not give a Test.
        Object object = adapter.getItemAt(position - 1);
        if (object != null && object instanceof Test) {
            Test test = (Test) object;

            // Only subject, test id, time and name are copied into the job passed to
            // TestEditActivity.
            CTBWorkJob workJob = new CTBWorkJob();
            workJob.setSubjectId(test.getSubject());
            workJob.setTestId(test.getTestId());
            workJob.setTestTime(test.getTestTime());
            workJob.setTestName(test.getTestName());

            intent.putExtra("job", workJob);
            startActivityForResult(intent, 131);
        }
    }

    @Override
    public void onGetPreviewTestsFail(int code, String message) {
        listView.stopRefresh();
        listView.stopLoadMore();
        UiUtils.showToast(message);
    }

    @Override
    public void onGetPreviewTestsSuccess(List<Test> tests) {
        adapter.addData(tests);

        // An empty result shows the empty page; otherwise the tip is hidden and the stored refresh
        // time is shown.
        if (tests.size() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_test_list));
        } else {
            pageLayout.hideTip();
            listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Rows show each test's name and its creation time formatted as a date. Each row view caches
     * its TextViews in an ItemHolder tag, so recycled views skip the lookup.
     */
    class TestListAdapter extends BaseListAdapter {

        public TestListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_ctb, null);
                holder = new ItemHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            Test test = (Test) getItemAt(position);

            holder.nameText.setText(test.getTestName());
            holder.timeText.setText(DateUtil.formatAsDate(test.getCreateTime()));

            return convertView;
        }
    }

    public final class ItemHolder {
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;

        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }
}
