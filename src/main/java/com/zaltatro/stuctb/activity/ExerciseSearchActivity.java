/*
 * Searches workbooks by the barcode passed in the Intent, shows them in a paged pull-to-refresh
 * list, and adds the one the user taps. onResume and onRefresh clear the adapter and restart at
 * page 1, while onLoadMore raises pageIndex. Both paths end in loadExercises, which asks the
 * presenter. The presenter answers through showWorkBook or onRequestFailed, which append rows,
 * adjust pageIndex and stop the list's refresh indicators. Submitting calls addWorkBook2, and
 * onAddSuccess clears the selection and reloads from page 1. The session is checked before each
 * request; a missing token logs out and closes the screen.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Exercise;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ExercisePresenter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.WorkBookAddPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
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
 * 根据条形码查询并添加对应的练习册
 */
@ContentView(R.layout.activity_exercise_search)
public class ExerciseSearchActivity extends BaseActivity
        implements XListView.XListViewListener, ExercisePresenter {

  /**
   * Items per request; a full page of 20 is taken as a sign that another page may exist.
   */
  public static final int PAGE_SIZE = 20;
  private String barCode;

  /**
   * 当前选择的练习册对象
   */
  private Exercise selectedExercise;
  @ViewInject(R.id.ctbPageContentView)
  private XListView listView;
  @ViewInject(R.id.addExerciseCommitBtn)
  private Button commitButton;
  private ExerciseAdapter adapter;
  /**
   * Created when the activity is constructed, so its delayed runnables run on the main thread and
   * can touch the list and adapter.
   */
  private Handler handler = new Handler();
  private WorkBookAddPresenter presenter;

  /**
   * 当前页码
   */
  private int pageIndex = 1;

  @Override
  public BasePresenter createPresenter() {
    this.presenter = new WorkBookAddPresenter(this);
    return this.presenter;
  }

  @Override
  protected void initData() {
    Student student = StudentSession.getInstance().getStudent();
    if (student == null || TextUtils.isEmpty(student.getToken())) {
      StudentSession.getInstance().logout();
      UiUtils.showToastRes(R.string.tip_need_login);
      finish();
      return;
    }

    Intent intent = getIntent();
    if (intent == null) return;
    // With no barcode, onResume never loads, and the list stays empty.
    barCode = intent.getStringExtra("barCode");
    adapter = new ExerciseAdapter(context);
    listView.setAdapter(adapter);
    // Load more starts disabled and is turned on by showWorkBook only after a full page arrives.
    listView.setPullLoadEnable(false);
    listView.setPullRefreshEnable(true);
    listView.setXListViewListener(this);
  }

  @Override
  protected String getPageTitle() {
    return this.getString(R.string.exercise_add);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning to this screen always discards earlier rows and reloads from page 1.
    adapter.clearData();
    pageIndex = 1;
    if (!TextUtils.isEmpty(barCode)) this.loadExercises();
  }

  @Override
  public void onRefresh() { // 下拉刷新数据
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // The refresh time is stored as "MM-dd HH:mm" and read back by showWorkBook and
        // onRequestFailed for the list header.
        SimpleDateFormat sdf =
                new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        PullToRefreshUtils.saveRefreshTime(getApplicationContext(),
                sdf.format(new Date()));
        adapter.clearData();
        pageIndex = 1;
        loadExercises();
      }
    }, 1000);
  }

  @Override
  public void onLoadMore() { // 上拉加载数据
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Raised before the request; the result callbacks undo it on failure or on an empty page.
        pageIndex++;
        loadExercises();
      }
    }, 1000);
  }

  public void loadExercises() {
    Student student = StudentSession.getInstance().getStudent();
    if (student == null || TextUtils.isEmpty(student.getToken())) {
      StudentSession.getInstance().logout();
      UiUtils.showToastRes(R.string.tip_need_login);
      finish();
      return;
    }

    // The other filters are passed as zeros and an empty string; in this call only barCode and
    // pageIndex vary.
    this.presenter.queryWorkBook(student.getId(), 0, 0, "", barCode,
            pageIndex, PAGE_SIZE, student.getToken());
  }

  /**
   * 选择了某个练习册
   */
  @Event(type = AdapterView.OnItemClickListener.class, value = R.id.ctbPageContentView)
  private void noteListItemClick(AdapterView<?> parent, View view,
                                 int position, long id) {
    if (adapter == null) return;
    // The click position runs one ahead of the adapter items, so position 1 maps to item 0; the
    // check below drops clicks that map to no Exercise.
    Object o = adapter.getItemAt(position - 1);
    if (o == null || !(o instanceof Exercise)) return;
    selectedExercise = (Exercise) o;
    LogUtil.d("cur select exercise name : " + selectedExercise.getName());
  }

  /**
   * 提交添加练习册按钮
   */
  @Event(type = View.OnClickListener.class, value = R.id.addExerciseCommitBtn)
  private void addExerciseCommitBtnOnClick(View view) {
    if (adapter == null) return;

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

    this.presenter.addWorkBook2(student.getId(), selectedExercise.getId(), student.getToken());
    MobclickAgent.onEvent(context, "ctb_exercise_add_commit");
  }

  @Override
  public void showWorkBook(List<Exercise> exerciseList) {
    // Pages are handled by size. If page 3 returns nothing, pageIndex goes back to 2 and load more
    // is turned off. Seven items mean the last page, and 20 items turn load more on.
    if (exerciseList.size() == 0) { // 加载到数据为空，此时无数据
      listView.setPullLoadEnable(false);
      if (pageIndex > 1)
        pageIndex--;
      else
        pageIndex = 1;
    } else if (exerciseList.size() < PAGE_SIZE) {
      // 最后一页数据
      listView.setPullLoadEnable(false);
    } else if (exerciseList.size() >= PAGE_SIZE) {
      // 等于正常页大小，代表还有下一页数据
      listView.setPullLoadEnable(true);
    }
    adapter.addData(exerciseList);
    // The count is checked after appending, so the tip reflects the whole list, not just this
    // page.
    if (adapter.getCount() < 1) {
      pageLayout.showTip(context, null, getString(R.string.tip_empty_exercise_list));
      commitButton.setVisibility(View.GONE);
    } else {
      pageLayout.hideTip();
      commitButton.setVisibility(View.VISIBLE);
    }

    listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
    listView.stopRefresh();
    listView.stopLoadMore();
  }

  @Override
  public void onRequestFailed(int code, String msg) {
    // With nothing loaded, the error replaces the list area as a tip; otherwise it is shown as a
    // toast, so the rows already loaded stay visible.
    if (adapter.getCount() == 0) {
      if (!TextUtils.isEmpty(msg))
        pageLayout.showTip(context, null, msg);
      else
        pageLayout.showTip(context, null, getString(R.string.tip_get_exercise_failed));
    } else {
      pageLayout.hideTip();
      if (!TextUtils.isEmpty(msg))
        UiUtils.showToast(msg);
      else
        UiUtils.showToastRes(R.string.tip_get_exercise_failed);
    }

    // A failed load-more undoes the increment so the same page is requested again.
    if (pageIndex > 1) pageIndex--;
    listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
    listView.stopRefresh();
    listView.stopLoadMore();
  }

  @Override
  public void onAddSuccess() {
    UiUtils.showToastRes(R.string.tip_add_exercise_success);
    // The selection is cleared and page 1 is reloaded, so the list reflects the workbook just
    // added.
    selectedExercise = null;
    if (adapter != null) adapter.clearData();
    pageIndex = 1;
    this.loadExercises();
  }

  @Override
  public void onActionFailed(int code, String msg) {
    if (TextUtils.isEmpty(msg))
      UiUtils.showToastRes(R.string.tip_add_exercise_failed);
    else
      UiUtils.showToast(msg);
  }

  /**
   * 练习册列表布局的缓存与UI赋值类
   */
  public final class ExerciseViewHolder {

    @ViewInject(R.id.exercisePic)
    public ImageView coverImage;
    @ViewInject(R.id.exerciseName)
    public TextView nameText;
    @ViewInject(R.id.exerciseDes)
    public TextView descriptionText;
  }

  /**
   * 列表适配器
   */
  class ExerciseAdapter extends BaseListAdapter {

    private ImageOptions imageOptions;

    public ExerciseAdapter(Context context) {
      super(context);
      // A failed cover load shows the default workbook picture, and loaded covers are kept in
      // memory for recycled rows.
      this.imageOptions = new ImageOptions.Builder()
              .setPlaceholderScaleType(
                      ImageView.ScaleType.CENTER_CROP)
              .setFailureDrawableId(R.drawable.icon_default_exercise_pic)
              .setUseMemCache(true)
              .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ExerciseViewHolder holder;
      if (convertView == null) {
        convertView = inflater.inflate(
                R.layout.item_list_exercise, null);
        holder = new ExerciseViewHolder();
        x.view().inject(holder, convertView);
        convertView.setTag(holder);
      } else {
        holder = (ExerciseViewHolder) convertView.getTag();
      }
      Exercise exercise = (Exercise) getItemAt(position);
      // The row is highlighted by comparing ids with selectedExercise, so a redrawn row keeps its
      // highlight after scrolling.
      convertView.setSelected(selectedExercise != null && selectedExercise.getId() == exercise.getId());
      x.image().bind(holder.coverImage, exercise.getLogo(), imageOptions, null);
      holder.nameText.setText(exercise.getName());
      String des = exercise.getWbDescribe();
      // An empty description hides the line; otherwise the text is inserted into the
      // exercise_des_flag template.
      if (TextUtils.isEmpty(des))
        holder.descriptionText.setVisibility(View.GONE);
      else {
        String desText = String.format(
                ExerciseSearchActivity.this.getString(R.string.exercise_des_flag), des);
        holder.descriptionText.setText(desText);
        holder.descriptionText.setVisibility(View.VISIBLE);
      }
      return convertView;
    }
  }
}
