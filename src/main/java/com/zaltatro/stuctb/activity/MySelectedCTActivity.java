/*
 * Shows the logged-in student's selected tests for one subject at a time, with one tab per cached
 * subject and a pull-to-refresh list paged 20 rows at a time. Tab switches, pull-refresh, resume
 * and a failed delete all clear the adapter, reset pageIndex to 1 and call loadTests, which asks
 * CTTestPresenter for that page. Results come back through the CTTestView callbacks, which append
 * rows and toggle the load-more footer and the empty tip. Swiping a row offers a delete that
 * removes the row at once and asks the presenter to delete it on the server. Tapping a row or an
 * add button opens another activity with the current subjectId.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTTest;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenu;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuCreator;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuItem;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.CTTestView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CTTestPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的精选试题列表界面
 */
@ContentView(R.layout.activity_my_select_ct)
public class MySelectedCTActivity extends BaseActivity implements XListView.XListViewListener, CTTestView {

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;
    @ViewInject(R.id.noAddCTTipLayout)
    private LinearLayout emptyTipLayout;

    /**
     * Created in createPresenter and kept here so list loads and deletes can be sent to it; the
     * same instance is also handed back to the base class.
     */
    private CTTestPresenter presenter;

    private SelectedTestAdapter adapter;
    /**
     * Rows asked for per page; a page shorter than this is taken as the last one.
     */
    private static final int pageSize = 20;
    /**
     * 1-based page number sent with the next request; load-more increments it, and the result
     * callbacks step it back when a page comes back empty or fails.
     */
    private int pageIndex = 1; // 加载第几页
    /**
     * Subject of the selected tab, or 0 until a cached subject list supplies one; sent with each
     * load and passed to the activities opened from here.
     */
    private int subjectId; // 科目Id
    /**
     * Created with the activity, so the delayed refresh and load-more runnables run on the thread
     * that built it.
     */
    private Handler mHandler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new CTTestPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // 默认删除项设置
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(int position, SwipeMenu menu) {
                // 删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(getResources().getDimensionPixelOffset(R.dimen.x40));
                deleteItem.setIcon(R.drawable.ic_delete);
                // Only this one item is added, so index 0 in the click listener below is always
                // the delete action.
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        // Load-more starts off; onGetCTTestsSuccess turns it on once a full page of 20 rows
        // arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnMenuItemClickListener(new XListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0) {
                    // 删除精选试题
                    Student student = StudentSession.getInstance().getStudent();
                    // A missing student or empty token ends the session and closes the screen
                    // instead of sending the delete.
                    if (student == null || TextUtils.isEmpty(student.getToken())) {
                        StudentSession.getInstance().logout();
                        UiUtils.showToastRes(R.string.tip_need_login);
                        finish();
                        return;
                    }
                    // The swipe position is used as the adapter index as given, while the row tap
                    // below subtracts one.
                    Object object = adapter.getItemAt(position);
                    if (object != null && object instanceof CTTest) {
                        CTTest test = (CTTest) object;
                        // The row leaves the adapter before the server answers. onDelCTTestFail
                        // shows a message and reloads the list from page 1.
                        adapter.removeItem(test);
                        presenter.delCTTest(student.getId(), test.getId(), student.getToken());
                    }
                }
            }
        });
        adapter = new SelectedTestAdapter(context);
        listView.setAdapter(adapter);

        // With no cached subjects the method stops here: no tabs are created and subjectId stays
        // 0.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (subjects == null) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        // Tabs follow the order of the subject list, so a tab's position indexes straight back
        // into it; the first tab is added selected, and because the listener is attached only
        // afterwards, that selection triggers no load.
        int subjectsTotal = subjects.size();
        for (int i = 0; i < subjectsTotal; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        // 科目切换事件
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching subject drops the previous subject's rows and restarts at page 1.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    adapter.clearData();
                    pageIndex = 1;
                    loadTests();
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
        return getString(R.string.mine_review);
    }

    @Override
    public void onRefresh() {
        // The reload runs after one second; it then stores the current time in month-day
        // hour:minute form as the last refresh time and reloads page 1 of the current subject.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, simpleDateFormat.format(new Date()));
                adapter.clearData();
                pageIndex = 1;
                loadTests();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After one second asks for the next page; if that page fails or is empty, the callbacks
        // step pageIndex back so the same page is requested again next time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                loadTests();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        adapter.clearData();
        loadTests();
    }

    /**
     * Only a null student is checked here, and the token is sent as it is; the request asks for
     * pageIndex of subjectId with pageSize rows.
     */
    public void loadTests() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.loadCTTest(student.getId(), subjectId, "", pageIndex, pageSize, student.getToken());
    }

    @Event({R.id.ctbTitleRightIV})
    private void ctbTitleRightViewOnClick(View view) {
        Intent intent = new Intent(context, AddSelectCTActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "my_select_ct_add");
    }

    @Event(value = {R.id.ctbPageContentView}, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(context, SelectCTActivity.class);
        // The tap position runs one ahead of the adapter index, so a tap at position 1 reads
        // adapter item 0; a null or non-CTTest item opens nothing.
        Object object = adapter.getItemAt(position - 1);
        if (object != null && object instanceof CTTest) {
            CTTest test = (CTTest) object;
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("testId", test.getId());
            startActivity(intent);
            MobclickAgent.onEvent(context, "my_selected_ct", test.getCname());
        }

    }

    @Event({R.id.addCTTipBtn})
    private void addCTTipBtnOnClick(View view) {
        Intent intent = new Intent(context, AddSelectCTActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "my_select_ct_add");
    }

    @Override
    public void onGetCTTestsSuccess(List<CTTest> ctTests) {
        // A null list is handled as a failed load: it only shows the empty tip and returns before
        // any rows or indicators change.
        if (ctTests == null) {
            // 加载失败
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Example with pageSize 20: 20 rows turns load-more on, 7 rows turns it off as the last
        // page, and 0 rows turns it off and steps pageIndex back, e.g. from 3 to 2, never below 1.
        if (ctTests.size() == 0) {
            listView.setPullLoadEnable(false);
            pageIndex = pageIndex > 1 ? pageIndex - 1 : 1;
        } else if (ctTests.size() < pageSize) {
            listView.setPullLoadEnable(false);
        } else if (ctTests.size() >= pageSize) {
            listView.setPullLoadEnable(true);
        }
        adapter.addData(ctTests);
        // The tip follows the total rows now held, not just this page.
        if (adapter.getCount() > 0) {
            emptyTipLayout.setVisibility(View.GONE);
        } else {
            emptyTipLayout.setVisibility(View.VISIBLE);
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onGetCTTestsFail(int i, String s) {
        // Undoes the increment from onLoadMore so the failed page is asked for again; the empty
        // tip is hidden even when no rows are shown.
        if (pageIndex > 1) {
            pageIndex--;
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        emptyTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDelCTTestSuccess() {
        UiUtils.showToastRes(R.string.tip_delete_success);
        // The row was already removed when the delete was sent, so only the tip is updated from
        // the remaining count.
        if (adapter.getCount() > 0) {
            emptyTipLayout.setVisibility(View.GONE);
        } else {
            emptyTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelCTTestFail(int i, String s) {
        UiUtils.showToast(s);
        emptyTipLayout.setVisibility(View.GONE);
        // Reloading from page 1 brings back the row that was removed before the request was sent.
        adapter.clearData();
        pageIndex = 1;
        loadTests();
    }

    public final class SelectedTestHolder {
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;
    }

    class SelectedTestAdapter extends BaseListAdapter {

        public SelectedTestAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectedTestHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_test_ct, null);
                holder = new SelectedTestHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (SelectedTestHolder) convertView.getTag();
            }
            CTTest test = (CTTest) getItemAt(position);
            holder.nameText.setText(test.getCname());
            return convertView;
        }
    }
}
