/*
 * Lists the tests the logged-in student has uploaded, one tab per cached subject, paged 20 at a
 * time, with each row showing its review status. initViews records the student id, sets up the
 * swipe delete menu, the tabs and a one-time guide, then loads page 1. Tab switches, pull-refresh,
 * a successful delete and an OK result from the add or edit screen (request code 20) each clear
 * the adapter and reload page 1 through HistoryTestPresenter. Results return through the
 * HistoryTestView callbacks, which append rows, toggle the load-more footer and show an empty page
 * or a toast. A test's status code decides whether it may be deleted and whether a tap opens its
 * questions or the edit screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.networks.responses.bean.TestImg;
import com.zaltatro.ctb.networks.responses.bean.UploadedTest;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenu;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuCreator;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuItem;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.HistoryTestView;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HistoryTestPresenter;
import com.zaltatro.stuctb.utils.PreferenceUtil;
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
 * 我上传的试题
 */
@ContentView(R.layout.activity_upload_test_list)
public class MyUploadTestActivity extends BaseFragmentActivity implements XListView.XListViewListener, HistoryTestView {

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;
    /**
     * Guide overlay shown over the list only on the first visit; hidden again by
     * guideCommitBtnOnClick.
     */
    @ViewInject(R.id.guideLayout)
    private ViewGroup guideLayout;

    /**
     * Created in createPresenter and used for loading history pages and deleting tests.
     */
    private HistoryTestPresenter presenter;

    private UploadTestAdapter adapter;
    private static final int pageSize = 20;
    /**
     * 1-based page number of the next request; stepped back when a page is empty or fails.
     */
    private int pageIndex = 1;
    /**
     * Id of the student logged in when the screen opened; the adapter compares each row's owner
     * with it to decide whether to show uploadMineTagImg.
     */
    private int studentId;
    /**
     * Subject of the selected tab, or 0 if no cached subject list exists; used for loads and the
     * add screen.
     */
    private int subjectId;
    /**
     * Created with the activity, so the delayed refresh and load-more runnables run on the thread
     * that built it.
     */
    private Handler mHandler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new HistoryTestPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a student or token the screen closes before any view is set up, so the listeners
        // and adapter below are never created.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        studentId = student.getId();

        // 默认删除项设置
        SwipeMenuCreator creator1 = new SwipeMenuCreator() {
            @Override
            public void create(int position, SwipeMenu menu) {
                // 删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(getResources().getDimensionPixelOffset(R.dimen.x50));
                deleteItem.setIcon(R.drawable.ic_delete);
                // This single item is the only menu entry, so the click listener below only acts
                // on index 0.
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator1);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnMenuItemClickListener(new XListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0) {
                    // Login is checked again at delete time; a missing student or empty token also
                    // ends the session before closing.
                    Student student = StudentSession.getInstance().getStudent();
                    if (student == null || TextUtils.isEmpty(student.getToken())) {
                        StudentSession.getInstance().logout();
                        UiUtils.showToastRes(R.string.tip_need_login);
                        finish();
                        return;
                    }
                    Object object = adapter.getItemAt(position);
                    if (object instanceof UploadedTest) {
                        UploadedTest test = (UploadedTest) object;
                        // 状态为0或10的试题仍在处理中，不可删除
                        if (test.getStatus() == 0 || 10 == test.getStatus()) {
                            UiUtils.showToastRes(R.string.tip_uploading_test_can_not_delete);
                        } else if (1 == test.getStatus() || -1 == test.getStatus()) {
                            presenter.deleteTest(student.getId(), test.getId(), student.getToken());
                        }
                    }
                }
            }
        });
        // 设置增加底部加载栏
        listView.setPullLoadEnable(true);
        // Turning load-more on here replaces the false set above, so the footer is offered before
        // the first page arrives; onGetHistorySuccess then sets it from each page's size. The
        // listener is set a second time to the same object.
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new UploadTestAdapter(context);
        listView.setAdapter(adapter);

        // With no cached subjects the method returns here, which also skips the guide and the
        // first loadTests, leaving the list empty and subjectId at 0.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (subjects == null) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        int subjectsTotal = subjects.size();
        // Tabs follow the subject list's order, so tab.getPosition() indexes straight back into
        // it; the first tab is added selected before the listener exists, so no load is triggered
        // by it.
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // 显示新手引导
        boolean isFirstUploadTest = (Boolean) PreferenceUtil.get("isFirstUploadTest", true);
        if (isFirstUploadTest) {
            guideLayout.setVisibility(View.VISIBLE);
            PreferenceUtil.put("isFirstUploadTest", false);
        }
        // Loads page 1 of the first subject; this is the only initial load, as adding the tabs
        // fired no listener.
        loadTests();
    }

    /**
     * Repeats the login check on every call; without a student or token the screen closes and no
     * request is sent.
     */
    public void loadTests() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.loadHistory(student.getId(), subjectId, pageIndex, pageSize, student.getToken());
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
        // After one second asks for the next page; the result callbacks step pageIndex back if
        // that page is empty or fails.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                loadTests();
            }
        }, 1000);
    }

    /**
     * 新手引导界面中的确定按钮点击事件
     */
    @Event({R.id.guideCommitBtn})
    private void guideCommitBtnOnClick(View view) {
        guideLayout.setVisibility(View.GONE);
    }

    /**
     * 标题按钮中的添加试题按钮点击事件
     */
    @Event({R.id.ctbTitleRightIV})
    private void titleAddImageClick(View view) {
        // Opens the add screen in PAGE_TYPE_ADD mode for the current subject with request code 20,
        // so returning with RESULT_OK reloads the list in onActivityResult.
        Intent intent = new Intent(context, AddOrEditTestActivity.class);
        intent.putExtra("pageType", AddOrEditTestActivity.PAGE_TYPE_ADD);
        intent.putExtra("subjectId", subjectId);
        startActivityForResult(intent, 20);
        MobclickAgent.onEvent(context, "upload_test_title_add");
    }

    /**
     * 历史试题列表项点击事件
     */
    @Event(value = {R.id.ctbPageContentView}, type = AdapterView.OnItemClickListener.class)
    private void testItemOnClick(AdapterView<?> parent, View view, int position, long id) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // The tap position runs one ahead of the adapter index, so a tap at position 1 reads
        // adapter item 0.
        int itemPosition = position - 1;
        Object object = adapter.getItemAt(itemPosition);
        if (object instanceof UploadedTest) {
            UploadedTest test = (UploadedTest) object;
            // Statuses 0 and 1 open the question list using getTestId, while 10 and -1 open the
            // edit screen using getId; any other status opens nothing.
            if (test.getStatus() == 0 || 1 == test.getStatus()) {
                // 跳转至试题列表界面
                Intent intent = new Intent(context, TestQuestionActivity.class);
                intent.putExtra("subjectId", test.getSubjectId());
                intent.putExtra("testId", test.getTestId());
                intent.putExtra("testName", test.getTestName());
                startActivity(intent);
                if (test.getStatus() == 0) {
                    MobclickAgent.onEvent(context, "upload_test_producing", test.getTestName());
                } else if (1 == test.getStatus()) {
                    MobclickAgent.onEvent(context, "upload_test_info");
                }
            } else if (10 == test.getStatus() || -1 == test.getStatus()) {
                // 跳转至编辑界面
                if (test.getStudentId() != student.getId()) {
                    UiUtils.showToastRes(R.string.tip_just_see_yours);
                    return;
                }
                // Only the uploader may edit; the row's own subject id, not the selected tab's, is
                // passed on, and the review message is added only when it is non-empty.
                Intent updateIntent = new Intent(context, AddOrEditTestActivity.class);
                updateIntent.putExtra("pageType", AddOrEditTestActivity.PAGE_TYPE_EDIT);
                updateIntent.putExtra("subjectId", test.getSubjectId());
                updateIntent.putExtra("testId", test.getId());
                updateIntent.putExtra("testName", test.getTestName());
                if (!TextUtils.isEmpty(test.getRetInfo())) {
                    updateIntent.putExtra("errorReason", test.getRetInfo());
                }
                // Only the first image is passed, and only when it exists and its URL is
                // non-empty.
                ArrayList<TestImg> imgs = test.getTestImg();
                if (imgs != null && imgs.size() > 0) {
                    TestImg testImg = imgs.get(0);
                    if (testImg != null && !TextUtils.isEmpty(testImg.getImgurl())) {
                        updateIntent.putExtra("testImagesUrl", testImg.getImgurl());
                    }
                }
                // Uses the same request code 20 as the add screen, so an OK return from either
                // reloads page 1.
                startActivityForResult(updateIntent, 20);
                if (10 == test.getStatus()) {
                    MobclickAgent.onEvent(context, "upload_test_waiting", test.getTestName());
                } else if (-1 == test.getStatus()) {
                    MobclickAgent.onEvent(context, "upload_test_not_passed", test.getTestName());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (20 == requestCode && RESULT_OK == resultCode) {
            adapter.clearData();
            pageIndex = 1;
            loadTests();
        }
    }

    @Override
    public void onGetHistorySuccess(List<UploadedTest> list) {
        // Example with pageSize 20: 20 rows turns load-more on, 7 rows turns it off as the last
        // page, and 0 rows turns it off and steps pageIndex back, e.g. from 3 to 2, never below 1.
        if (list.size() == 0) {
            listView.setPullLoadEnable(false);
            pageIndex = pageIndex > 1 ? pageIndex - 1 : 1;
        } else if (list.size() < pageSize) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        adapter.addData(list);
        // The check uses the total rows held: none shows the empty page with the upload-history
        // message, otherwise any tip is hidden.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_his_upload_test));
        } else {
            pageLayout.hideTip();
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
    }

    @Override
    public void onGetHistoryFailed(int i, String s) {
        // Undoes the load-more increment, e.g. a failed page 3 sets pageIndex to 2 so the next
        // load-more asks for 3 again; page 1 stays 1.
        pageIndex = pageIndex > 1 ? pageIndex - 1 : 1;
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        // With no rows at all, the server message fills the empty page; with rows already shown,
        // it is only toasted so the list stays visible.
        if (adapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, s);
        } else {
            pageLayout.hideTip();
            UiUtils.showToast(s);
        }
    }

    @Override
    public void onDeleteTestSuccess() {
        // The deleted row leaves the list only through this reload from page 1.
        adapter.clearData();
        pageIndex = 1;
        loadTests();
        UiUtils.showToastRes(R.string.tip_delete_success);
    }

    @Override
    public void onDeleteTestFailed(int i, String s) {
        // An empty server message falls back to the generic delete-failed text; the list itself is
        // not changed.
        if (TextUtils.isEmpty(s)) {
            UiUtils.showToastRes(R.string.tip_delete_failed);
        } else {
            UiUtils.showToast(s);
        }
    }

    public final class UploadTestHolder {
        @ViewInject(R.id.testNameText)
        public TextView testNameText;
        @ViewInject(R.id.testStatusText)
        public TextView statusText;
        @ViewInject(R.id.uploadMineTagImg)
        public ImageView uploadMineTagImg;
        @ViewInject(R.id.retInfoText)
        public TextView retInfoText;
        @ViewInject(R.id.testDateText)
        public TextView dateText;
    }

    class UploadTestAdapter extends BaseListAdapter {

        public UploadTestAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UploadTestHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_upload_ctb, null);
                holder = new UploadTestHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (UploadTestHolder) convertView.getTag();
            }
            UploadedTest test = (UploadedTest) getItemAt(position);
            holder.testNameText.setText(test.getTestName());
            // Status sets the status text: 10, 0, 1 and -1 each have their own string, and only -1
            // shows retInfoText, filled with the server's reason.
            if (10 == test.getStatus()) {
                holder.statusText.setText(R.string.upload_ctb_waiting);
                holder.retInfoText.setVisibility(View.GONE);
            } else if (test.getStatus() == 0) {
                holder.statusText.setText(R.string.upload_ctb_reviewing);
                holder.retInfoText.setVisibility(View.GONE);
            } else if (1 == test.getStatus()) {
                holder.statusText.setText(R.string.upload_ctb_reviewed);
                holder.retInfoText.setVisibility(View.GONE);
            } else if (-1 == test.getStatus()) {
                holder.statusText.setText(R.string.upload_ctb_review_failed);
                holder.retInfoText.setText(test.getRetInfo());
                holder.retInfoText.setVisibility(View.VISIBLE);
            }
            // An empty upload time hides the date; otherwise it is shown as formatted by
            // UiUtils.formatMessageTime.
            if (TextUtils.isEmpty(test.getUploadTime())) {
                holder.dateText.setVisibility(View.GONE);
            } else {
                holder.dateText.setText(UiUtils.formatMessageTime(test.getUploadTime()));
                holder.dateText.setVisibility(View.VISIBLE);
            }
            // Rows whose uploader matches the studentId saved in initViews show uploadMineTagImg;
            // all others hide it.
            if (test.getStudentId() == studentId) {
                holder.uploadMineTagImg.setVisibility(View.VISIBLE);
            } else {
                holder.uploadMineTagImg.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
