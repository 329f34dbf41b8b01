/*
 * Lists the exercises the student has added, filtered by subject tab, grade tab and a name search,
 * with pull-to-refresh, page-by-page loading and swipe-to-delete. Every reload clears the adapter,
 * resets page to 1 and calls loadExercises, which sends student id, grade, subjectId,
 * exerciseName, page and PAGE_SIZE to WorkBookEditPresenter. Query results return through
 * showWorkBook or onRequestFailed, and deletes through onDeleteSuccess or onActionFailed. page,
 * grade, subjectId and exerciseName are shared fields that the tab listeners, search button and
 * refresh handlers change before each request. The isFromPrint extra sends tapped rows to the
 * print page and leaves out the swipe menu.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Exercise;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenu;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuCreator;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuItem;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ExerciseListView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.WorkBookEditPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的习题列表页面
 */
@ContentView(R.layout.activity_my_exercise)
public class MyExerciseActivity extends BaseActivity implements XListView.XListViewListener, ExerciseListView {

    /**
     * Rows requested per page; showWorkBook compares each result's size against it to decide
     * whether pull-up loading stays enabled.
     */
    public static final int PAGE_SIZE = 20;

    private WorkBookEditPresenter presenter;

    /**
     * 是否是从打印页面跳转过来的
     */
    private boolean fromPrint;

    /**
     * Defaults to 0 until the subject list supplies a first subject; the subject tab listener
     * updates it.
     */
    private int subjectId;

    @ViewInject(R.id.tabs)
    private TabLayout subjectTabs;
    @ViewInject(R.id.gradeTabs)
    private TabLayout gradeTabs;
    @ViewInject(R.id.exerciseNameText)
    private EditText searchEdit;

    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;

    private ExerciseAdapter adapter;
    /**
     * Starts as the student's grade and is then replaced by the grade key of the selected grade
     * tab.
     */
    private int grade;
    /**
     * Stays null until the search button is pressed; after that it is the typed text, or "" when
     * the box is empty.
     */
    private String exerciseName;
    /**
     * Maps grade numbers 4 to 12 to their string resources. SparseArray keeps its keys sorted, so
     * index i of the grade tabs matches keyAt(i).
     */
    private SparseArray<Integer> gradeIds = new SparseArray<>();

    /**
     * 1-based page number; incremented by onLoadMore and stepped back when a page comes back empty
     * or fails.
     */
    private int page = 1;
    private Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new WorkBookEditPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a token no request can be made, so the page closes before the adapter or tabs
        // are set up.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to false, so a plain launch shows the edit flow with the swipe menu.
            fromPrint = intent.getBooleanExtra("isFromPrint", false);
        }

        adapter = new ExerciseAdapter(context);
        listView.setAdapter(adapter);
        // Pull-up loading starts disabled and is turned on only after showWorkBook receives a full
        // page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        // With no cached subject list, initViews stops here, leaving no subject tabs, no grade
        // tabs and no swipe menu.
        if (subjects == null) {
            return;
        }

        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }

        int count = subjects.size();
        // Tabs are added in list order, so a tab's position is also its index in subjects; the
        // first tab is added already selected.
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = subjectTabs.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            if (i == 0) {
                subjectTabs.addTab(tab, true);
            } else {
                subjectTabs.addTab(tab);
            }
        }

        // The listener is attached after the tabs are added, so selecting the first tab during
        // setup does not start a load; onResume makes the first request.
        subjectTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes straight into the same subjects list the tabs were
                // built from.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    adapter.clearData();
                    page = 1;
                    loadExercises();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        gradeIds.put(4, R.string.student_grade_4);
        gradeIds.put(5, R.string.student_grade_5);
        gradeIds.put(6, R.string.student_grade_6);
        gradeIds.put(7, R.string.student_grade_7);
        gradeIds.put(8, R.string.student_grade_8);
        gradeIds.put(9, R.string.student_grade_9);
        gradeIds.put(10, R.string.student_grade_10);
        gradeIds.put(11, R.string.student_grade_11);
        gradeIds.put(12, R.string.student_grade_12);

        grade = student.getGrade();
        count = gradeIds.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = gradeTabs.newTab();
            // Tab text comes from the string resource stored for the grade key at this index, so
            // the tabs run from grade 4 to grade 12.
            tab.setText(gradeIds.get(gradeIds.keyAt(i)));
            // Only the tab matching the student's grade is added as selected. For a grade outside
            // 4 to 12, no tab is added as selected, but that grade is still sent with each query.
            if (grade == gradeIds.keyAt(i)) {
                gradeTabs.addTab(tab, true);
            } else {
                gradeTabs.addTab(tab, false);
            }
        }
        gradeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTabPosition = gradeTabs.getSelectedTabPosition();
                LogUtil.d("selectedTabPosition :　" + selectedTabPosition);
                // Turns the selected position back into a grade number, e.g. position 2 gives
                // keyAt(2), which is 6.
                grade = gradeIds.keyAt(selectedTabPosition);
                adapter.clearData();
                page = 1;
                loadExercises();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (fromPrint) {
            //如果是从打印页面跳转过来的, 就不显示滑动出现的删除
            pageLayout.hideTip();
        } else {
            // Each row gets one delete item, so the only menu index that can be clicked is 0.
            SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
                @Override
                public void create(int position, SwipeMenu menu) {
                    // create "delete" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    // set item background
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    deleteItem.setWidth(getResources().getDimensionPixelOffset(R.dimen.x60));
                    // set item icon
                    deleteItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
                }
            };
            // set creator
            listView.setMenuCreator(menuCreator);

            // listen for menu item clicks
            listView.setOnMenuItemClickListener(new XListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0: {
                            // The session is checked again at click time because it can change
                            // while the page is open.
                            Student student = StudentSession.getInstance().getStudent();
                            if (student == null || TextUtils.isEmpty(student.getToken())) {
                                StudentSession.getInstance().logout();
                                UiUtils.showToastRes(R.string.tip_need_login);
                                finish();
                                return;
                            }
                            // Unlike the row tap, the swipe menu position is used as the adapter
                            // index without subtracting one.
                            Object obj = adapter.getItemAt(position);
                            if (null != obj && obj instanceof Exercise) {
                                // The row leaves the list before the server replies.
                                // onActionFailed shows a message and reloads the list.
                                adapter.removeItem(obj);
                                presenter.deleteWorkBook(student.getId(), ((Exercise) obj).getId(), student.getToken());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the page returns to the front, so changes made on the pages it
        // opens appear in the list.
        adapter.clearData();
        page = 1;
        loadExercises();
    }

    @Override
    public void onRefresh() {
        // The reload runs 1000 ms after the pull gesture, storing the refresh time first for the
        // header text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.setLastRefreshTime(getApplicationContext(), format.format(new Date()));
                adapter.clearData();
                page = 1;
                loadExercises();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The page number moves forward before the request; showWorkBook or
                // onRequestFailed steps it back if nothing new arrives.
                page++;
                loadExercises();
            }
        }, 1000);
    }

    private void loadExercises() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // Every filter is read from the current fields, so callers set grade, subjectId,
        // exerciseName and page before calling this.
        presenter.queryWorkBook(student.getId(), grade, subjectId, exerciseName, page, PAGE_SIZE, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.exercise_mine);
    }

    @Event(value = R.id.titleAddImage, type = View.OnClickListener.class)
    private void titleAddImageClick(View view) {
        Intent intent = new Intent(context, ExercisesActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "ctb_exercise_add");
    }

    @Event(value = R.id.queryBtn, type = View.OnClickListener.class)
    private void queryBtnOnClick(View view) {
        Editable t = searchEdit.getText();
        // An empty box sends "" rather than null, which is what the first requests send before any
        // search.
        exerciseName = TextUtils.isEmpty(t) ? "" : t.toString();
        adapter.clearData();
        page = 1;
        loadExercises();
        // Analytics event under the key "ctb_exercise_qeury", spelled exactly as written.
        MobclickAgent.onEvent(context, "ctb_exercise_qeury");
    }

    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null == adapter) {
            return;
        }
        // The list position is shifted down by one before the lookup, so list position 1 maps to
        // adapter item 0; anything that is not an Exercise is ignored.
        Object obj = adapter.getItemAt(position - 1);
        if (!(obj instanceof Exercise)) {
            return;
        }
        Exercise item = (Exercise) obj;
        LogUtil.d("cur select exercise name : " + item.getName());
        // From the print flow only the exercise id is passed on; the edit page also receives its
        // subject id and name.
        if (fromPrint) {
            Intent intent = new Intent(context, PrintCTBByExerciseActivity.class);
            intent.putExtra("exerciseId", item.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ExerciseEditActivity.class);
            intent.putExtra("subjectId", item.getSubjectId());
            intent.putExtra("exerciseId", item.getId());
            intent.putExtra("exerciseName", item.getName());
            startActivity(intent);
            MobclickAgent.onEvent(context, "ctb_exercise_item_click", "exercise id : " + item.getId() + " , exercise Name : " + item.getName());
        }
    }

    @Override
    public void showWorkBook(List<Exercise> exercises) {
        // Pull-up loading is enabled only when a full page arrives. For example, page 1 with 20
        // items turns it on. Page 2 with 7 items turns it off. An empty page 3 also turns it off
        // and steps page back to 2.
        if (exercises.size() == 0) {
            listView.setPullLoadEnable(false);
            page = page > 1 ? page - 1 : 1;
        } else if (exercises.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        } else if (exercises.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }

        // Results are appended, so reloads depend on each caller clearing the adapter first.
        adapter.addData(exercises);

        if (0 == adapter.getCount()) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_no_add_exercise));
        } else {
            pageLayout.hideTip();
        }

        listView.setRefreshTime(PullToRefreshUtils.getLastRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRequestFailed(int type, String msg) {
        // A failed load-more steps the page back, so the next pull-up asks for the same page again.
        if (page > 1) {
            page--;
        }
        // With nothing on screen the error takes over the page; with rows already shown they stay
        // and the error appears as a toast.
        if (0 == adapter.getCount()) {
            if (!TextUtils.isEmpty(msg)) {
                pageLayout.showEmptyPage(context, msg);
            } else {
                pageLayout.showEmptyPage(context, getString(R.string.tip_get_added_exercise_failed));
            }

        } else {
            pageLayout.hideTip();
            if (!TextUtils.isEmpty(msg)) {
                UiUtils.showToast(msg);
            } else {
                UiUtils.showToastRes(R.string.tip_get_added_exercise_failed);
            }
        }
        listView.setRefreshTime(PullToRefreshUtils.getLastRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onDeleteSuccess() {
        UiUtils.showToastRes(R.string.tip_del_exercise_success);
        // The row was already removed when the swipe-menu delete was sent, so the count here
        // already reflects the deletion.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_no_add_exercise));
        } else {
            pageLayout.hideTip();
        }
    }

    @Override
    public void onActionFailed(int errorNo, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtils.showToast(errMsg);
        } else {
            UiUtils.showToastRes(R.string.tip_del_exercise_failed);
        }
        // A failed delete reloads from page 1, which brings back the row that was removed before
        // the request was sent.
        adapter.clearData();
        page = 1;
        loadExercises();
    }

    class ExerciseAdapter extends BaseListAdapter {

        /**
         * One set of options is shared by all rows: the placeholder is center-cropped, a default
         * picture is shown when loading fails, and the memory cache is on.
         */
        private ImageOptions imageOptions = new ImageOptions.Builder()
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setFailureDrawableId(R.drawable.icon_default_exercise_pic)
                .setUseMemCache(true)
                .build();

        public ExerciseAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExerciseHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_exercise, null);
                holder = new ExerciseHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ExerciseHolder) convertView.getTag();
            }

            Exercise exercise = (Exercise) getItemAt(position);
            // Loads the logo into the recycled image view asynchronously through xUtils with the
            // shared options and no callback.
            x.image().bind(holder.picImage, exercise.getLogo(), imageOptions, null);
            holder.nameText.setText(exercise.getName());
            String deString = exercise.getWbDescribe();
            // Visibility is set on both branches so that a recycled row does not keep the previous
            // row's description state.
            if (TextUtils.isEmpty(deString)) {
                holder.descText.setVisibility(View.GONE);
            } else {
                deString = String.format(getString(R.string.exercise_des_flag), deString);
                holder.descText.setText(deString);
                holder.descText.setVisibility(View.VISIBLE);
            }
            return convertView;

        }

    }

    /**
     * View references injected by x.view().inject in getView and stored as the row view's tag for
     * reuse.
     */
    public final class ExerciseHolder {
        /**
         * 书籍图片
         */
        @ViewInject(R.id.exercisePic)
        public ImageView picImage;
        /**
         * 书籍名称
         */
        @ViewInject(R.id.exerciseName)
        public TextView nameText;
        /**
         * 书籍描述
         */
        @ViewInject(R.id.exerciseDes)
        public TextView descText;
    }
}
