/*
 * Lets a logged-in student page through exercise books, filter them by subject tab, grade tab or a
 * typed name, pick one row and add it through WorkBookAddPresenter. A filter change, pull-down
 * refresh, resume or successful add clears the adapter, resets pageNum to 1 and calls
 * loadExercises, which sends every current filter to the presenter. Results come back through
 * showWorkBook or onRequestFailed. These set whether pull-up loading is allowed and stop the
 * list's refresh indicators. selectedExercise is shared by the row click handler, the adapter's
 * highlight and the commit button. A scanned barcode opens ExerciseSearchActivity instead of
 * filtering this list.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaltatro.ctb.networks.responses.bean.Exercise;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ExercisePresenter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.WorkBookAddPresenter;
import com.zaltatro.stuctb.utils.PreferenceUtil;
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

@ContentView(R.layout.activity_exercises)
public class ExercisesActivity extends BaseActivity implements XListView.XListViewListener, ExercisePresenter {

    @ViewInject(R.id.tabs)
    private TabLayout tabs;

    @ViewInject(R.id.gradeTabs)
    private TabLayout gradeTabs;

    @ViewInject(R.id.exerciseNameText)
    private EditText exerciseNameEdit;

    @ViewInject(R.id.ctbPageContentView)
    private XListView exerciseListView;

    @ViewInject(R.id.addExerciseCommitBtn)
    private Button addExerciseCommitBtn;

    @ViewInject(R.id.notFoundTipLayout)
    private RelativeLayout notFoundTipLayout;

    @ViewInject(R.id.scanTipLayout)
    private RelativeLayout scanTipLayout;

    @ViewInject(R.id.notNeedScanTipCheckBox)
    private CheckBox notNeedScanTipCheckBox;

    /**
     * Page size sent with every query; showWorkBook compares the number of returned rows against
     * it to decide whether another page may exist.
     */
    public static final int PAGE_SIZE = 20;

    private ExerciseAdapter adapter;

    private int subjectId;

    /**
     * Row the user picked for adding. It is matched by id in getView and cleared on subject, grade
     * and query changes and after a successful add.
     */
    private Exercise selectedExercise;

    private WorkBookAddPresenter presenter;

    /**
     * Maps grade numbers 4 to 12 to the string resources used as tab labels. SparseArray keeps its
     * keys sorted, so grade tab position i corresponds to keyAt(i).
     */
    private SparseArray<Integer> gradeIds = new SparseArray<>();

    /**
     * Grade filter for queries. It starts as the student's own grade and then follows the selected
     * grade tab.
     */
    private int gradeId;

    /**
     * One-based page index. Load-more raises it, and an empty or failed page steps it back.
     */
    private int pageNum = 1;

    /**
     * Runs the delayed refresh and load-more work one second later on the thread that created the
     * activity.
     */
    private Handler handler = new Handler();

    /**
     * Name filter. It stays null until the query button sets it, and a scan sets it to an empty
     * string.
     */
    private String searchName;

    private String barCode;

    /**
     * Keeps the presenter in a field so loadExercises and the commit handler can call it, and
     * hands the same object back to the base class.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new WorkBookAddPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Without a student or a token the screen logs out and closes before any view is set up,
        // so the code below can use student without a null check.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        adapter = new ExerciseAdapter(context);
        exerciseListView.setAdapter(adapter);
        // Pull-up loading starts off; showWorkBook turns it on only after a full page arrives.
        exerciseListView.setPullLoadEnable(false);
        exerciseListView.setPullRefreshEnable(true);
        exerciseListView.setXListViewListener(this);
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        // With no cached subjects no subject tabs are added, and subjectId keeps its default of 0.
        if (subjects != null && subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        // Subject tabs are added in the cached list's order, and the first one is selected. The
        // listener is attached only afterwards, so adding tabs starts no load; the first load
        // comes from onResume.
        for (int i = 0, len = subjects == null ? 0 : subjects.size(); i < len; i++) {
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            if (i == 0) {
                tabs.addTab(tab, true);
            } else {
                tabs.addTab(tab);
            }
        }
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position indexes straight into the cached subject list, which works
                // because the tabs were added in that list's order.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    selectedExercise = null;
                    adapter.clearData();
                    pageNum = 1;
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

        // Grades 4 through 12 become grade tabs in ascending key order.
        gradeIds.put(4, R.string.student_grade_4);
        gradeIds.put(5, R.string.student_grade_5);
        gradeIds.put(6, R.string.student_grade_6);
        gradeIds.put(7, R.string.student_grade_7);
        gradeIds.put(8, R.string.student_grade_8);
        gradeIds.put(9, R.string.student_grade_9);
        gradeIds.put(10, R.string.student_grade_10);
        gradeIds.put(11, R.string.student_grade_11);
        gradeIds.put(12, R.string.student_grade_12);

        // gradeId keeps the student's grade even when it matches no key from 4 to 12, and it is
        // sent to the server as it is.
        gradeId = student.getGrade();
        for (int i = 0, len = gradeIds.size(); i < len; i++) {
            TabLayout.Tab tab = gradeTabs.newTab();
            tab.setText(gradeIds.get(gradeIds.keyAt(i)));
            if (gradeId == gradeIds.keyAt(i)) {
                gradeTabs.addTab(tab, true);
            } else {
                gradeTabs.addTab(tab, false);
            }
        }
        gradeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is read back from gradeTabs and mapped through keyAt, so position 0
                // gives grade 4 and position 8 gives grade 12.
                int selectedTabPosition = gradeTabs.getSelectedTabPosition();
                LogUtil.d("selectedTabPosition :　" + selectedTabPosition);
                gradeId = gradeIds.keyAt(selectedTabPosition);
                selectedExercise = null;
                adapter.clearData();
                pageNum = 1;
                loadExercises();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The stored flag defaults to true, so the scan tip shows until guideCommitBtnOnClick
        // stores false.
        if ((Boolean) PreferenceUtil.get("isFirstScanExerciseBCode", true)) {
            scanTipLayout.setVisibility(View.VISIBLE);
        } else {
            scanTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.exercise_add);
    }

    /**
     * Reloads page 1 each time the screen comes to the front, including right after initData.
     * selectedExercise is not cleared here, so a reloaded row with the same id stays highlighted.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.clearData();
        pageNum = 1;
        loadExercises();
    }

    /**
     * After a one-second delay it stores the current time as month-day hour:minute for the list's
     * refresh label, then reloads from page 1.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(getApplicationContext(), format.format(new Date()));
                adapter.clearData();
                pageNum = 1;
                loadExercises();
            }

        }, 1000);
    }

    /**
     * Advances the page before loading. If that page comes back empty or fails, showWorkBook or
     * onRequestFailed steps pageNum back.
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageNum++;
                loadExercises();
            }

        }, 1000);
    }

    /**
     * The login check is repeated because the session can end while this screen stays open. A null
     * searchName or barCode is passed to the presenter as it is.
     */
    public void loadExercises() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.queryWorkBook(student.getId(), gradeId, subjectId, searchName, barCode, pageNum, PAGE_SIZE, student.getToken());
    }

    /**
     * Only shows the not-found overlay and records an analytics event; tipCloseBtnOnClick hides
     * the overlay again.
     */
    @Event(value = R.id.notFoundExerciseText, type = View.OnClickListener.class)
    private void notFoundExerciseOnClick(View view) {
        notFoundTipLayout.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(context, "exercise_not_found");
    }

    @Event(value = R.id.queryBtn, type = View.OnClickListener.class)
    private void queryBtnOnClick(View view) {
        Editable value = exerciseNameEdit.getText();
        // An empty box becomes an empty string rather than null, and any barcode filter is dropped
        // so the name search stands alone.
        searchName = TextUtils.isEmpty(value) ? "" : value.toString();
        barCode = "";
        selectedExercise = null;
        adapter.clearData();
        pageNum = 1;
        loadExercises();
        MobclickAgent.onEvent(context, "ctb_exercise_qeury");
    }

    @Event(value = R.id.tipCloseBtn, type = View.OnClickListener.class)
    private void tipCloseBtnOnClick(View view) {
        notFoundTipLayout.setVisibility(View.GONE);
    }

    @Event(value = R.id.scanBarCodeBtn, type = View.OnClickListener.class)
    private void scanBarCodeBtnOnClick(View view) {
        // The name filter is cleared, so the reload in onResume after returning from the scanner
        // lists results without the old name.
        searchName = "";
        final int REQUEST_SCAN_CODE = 71;
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("outputPath", Constants.TEMP_IMAGE_PATH);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
        MobclickAgent.onEvent(context, "exercise_barcode");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns without any message.
        if (Activity.RESULT_OK != resultCode) return;
        final int REQUEST_SCAN_CODE = 71;
        // A scanned code opens the search screen instead of filtering this list. barCode is
        // cleared here, so later loads from this screen, such as the one in onResume, omit it.
        if (REQUEST_SCAN_CODE == requestCode && data != null) {
            try {
                // The scanner puts the decoded text in the codedContent extra. Empty text gets an
                // invalid-code toast and nothing opens.
                String content = data.getStringExtra("codedContent");
                LogUtil.d("content : " + content);
                if (TextUtils.isEmpty(content)) {
                    UiUtils.showToastRes(R.string.tip_invalid_q_r_code);
                    pageLayout.hideTip();
                    return;
                }
                barCode = "";
                Intent intent = new Intent(context, ExerciseSearchActivity.class);
                intent.putExtra("barCode", content);
                startActivity(intent);
            } catch (Exception e) {
                // Errors while reading the scan result are only logged, and the user sees no
                // message.
                LogUtil.e("error when get qrCode from album, " + e.getMessage());
            }
        }
    }

    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        if (adapter == null) return;
        // The position is shifted by one because the list puts a header row before the data, so
        // position 1 is adapter item 0.
        Object obj = adapter.getItemAt(position - 1);
        if (obj == null || !(obj instanceof Exercise)) return;
        selectedExercise = (Exercise) obj;
        LogUtil.d("cur select exercise name : " + selectedExercise.getName());
    }

    @Event(value = R.id.addExerciseCommitBtn, type = View.OnClickListener.class)
    private void addExerciseCommitBtnOnClick(View view) {
        if (adapter == null) return;
        // Adding needs a selected row and a valid login. On success onAddSuccess reloads the list
        // so the row shows its added tip.
        if (selectedExercise == null) {
            UiUtils.showToastRes(R.string.tip_empty_selected_exercise);
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.addWorkBook2(student.getId(), selectedExercise.getId(), student.getToken());
        MobclickAgent.onEvent(context, "ctb_exercise_add_commit");
    }

    @Event(value = R.id.guideCommitBtn, type = View.OnClickListener.class)
    private void guideCommitBtnOnClick(View view) {
        // The tip is hidden in any case, but it stays hidden on later visits only when the
        // checkbox was ticked.
        if (notNeedScanTipCheckBox.isChecked()) {
            PreferenceUtil.put("isFirstScanExerciseBCode", false);
        }
        scanTipLayout.setVisibility(View.GONE);
    }

    /**
     * Holds one row's views. x.view().inject fills it from the item layout, and the row view keeps
     * it in its tag for reuse.
     */
    public final class ExerciseViewHolder {

        @ViewInject(R.id.exercisePic)
        public ImageView exercisePic;

        @ViewInject(R.id.exerciseName)
        public TextView exerciseName;

        @ViewInject(R.id.exerciseDes)
        public TextView exerciseDes;

        @ViewInject(R.id.addedTipText)
        public TextView addedTipText;

    }

    /**
     * Binds Exercise rows. Images use the memory cache and fall back to a default exercise picture
     * when loading fails.
     */
    class ExerciseAdapter extends BaseListAdapter {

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
            ExerciseViewHolder viewHolder;
            // A new row is inflated only when the list offers no view to recycle; a recycled view
            // brings its holder in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_exercise, null);
                viewHolder = new ExerciseViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExerciseViewHolder) convertView.getTag();
            }
            Exercise exercise = (Exercise) getItemAt(position);

            // The selection is compared by id, not by reference, so a fresh copy of the selected
            // exercise from a reload is still highlighted.
            convertView.setSelected(selectedExercise != null && selectedExercise.getId() == exercise.getId());

            // An isAdd value of 1 shows the added tip; any other value hides it.
            if (1 == exercise.getIsAdd()) {
                viewHolder.addedTipText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addedTipText.setVisibility(View.GONE);
            }

            x.image().bind(viewHolder.exercisePic, exercise.getLogo(), imageOptions, null);

            viewHolder.exerciseName.setText(exercise.getName());

            String wbDescribe = exercise.getWbDescribe();
            // An empty description hides the line; otherwise the text is placed into the
            // exercise_des_flag format string.
            if (TextUtils.isEmpty(wbDescribe)) {
                viewHolder.exerciseDes.setVisibility(View.GONE);
            } else {
                String des = String.format(getString(R.string.exercise_des_flag), wbDescribe);
                viewHolder.exerciseDes.setText(des);
                viewHolder.exerciseDes.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    @Override
    public void showWorkBook(List<Exercise> exercises) {
        // With a page size of 20, a page of 20 rows turns pull-up loading on, and a page of 7
        // turns it off. An empty page 3 turns it off and steps back to page 2, so the next pull-up
        // asks for page 3 again.
        if (exercises.size() == 0) {
            exerciseListView.setPullLoadEnable(false);
            if (pageNum > 1) pageNum--;
        } else if (exercises.size() < PAGE_SIZE) {
            exerciseListView.setPullLoadEnable(false);
        } else if (exercises.size() >= PAGE_SIZE) {
            exerciseListView.setPullLoadEnable(true);
        }
        adapter.addData(exercises);
        // The empty tip and the commit button depend on the total row count, not on this page, so
        // an empty later page keeps the earlier rows and the button.
        if (adapter.getCount() < 1) {
            pageLayout.showTip(context, null, getString(R.string.tip_empty_exercise_list));
            addExerciseCommitBtn.setVisibility(View.GONE);
        } else {
            pageLayout.hideTip();
            addExerciseCommitBtn.setVisibility(View.VISIBLE);
        }
        exerciseListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        exerciseListView.stopRefresh();
        exerciseListView.stopLoadMore();
    }

    @Override
    public void onRequestFailed(int errCode, String errMsg) {
        // A failed load-more steps the page back, so the next pull-up asks for the same page again.
        if (pageNum > 1) {
            pageNum--;
        }
        // With no rows loaded, the error replaces the list as a page tip. Otherwise the rows stay
        // visible and the error is shown as a toast.
        if (adapter.getCount() == 0) {
            if (!TextUtils.isEmpty(errMsg)) {
                pageLayout.showTip(context, null, errMsg);
            } else {
                pageLayout.showTip(context, null, getString(R.string.tip_get_exercise_failed));
            }
        } else {
            pageLayout.hideTip();
            if (!TextUtils.isEmpty(errMsg)) {
                UiUtils.showToast(errMsg);
            } else {
                UiUtils.showToastRes(R.string.tip_get_exercise_failed);
            }
        }
        exerciseListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        exerciseListView.stopRefresh();
        exerciseListView.stopLoadMore();
    }

    @Override
    public void onAddSuccess() {
        UiUtils.showToastRes(R.string.tip_add_exercise_success);
        // Clears the selection and reloads from page 1 so the added exercise shows its added tip.
        selectedExercise = null;
        if (adapter != null) {
            adapter.clearData();
        }
        pageNum = 1;
        loadExercises();
    }

    @Override
    public void onActionFailed(int errCode, String errMsg) {
        // The selection is kept on failure, so the user can press commit again without picking the
        // row again.
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_add_exercise_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

}
