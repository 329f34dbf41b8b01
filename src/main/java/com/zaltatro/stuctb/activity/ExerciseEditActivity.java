/*
 * Lets a student type a workbook page number, fetch that page's questions through the presenter,
 * tick the ones to submit, and hand the ticked set to the review screen. onResume asks for the
 * last uploaded page, and the search and next-page buttons send page queries. The presenter
 * answers through showPageQuestions, which groups the questions by first-level number into a title
 * plus a six-column grid per group, each grid backed by its own QuestionAdapter. All adapters'
 * checkboxes read and write the one selectedQuestions map, keyed by question id. That map is
 * seeded from each question's upload flag and rewritten when the review screen returns for request
 * code 4.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;
import com.zaltatro.ctb.networks.responses.bean.LastUploadPageNum;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.ScrollGridView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ExerciseEditView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.WorkBookPagePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 练习册编辑界面，用于输入练习册页码获取页码的习题列表，选择需要上传的习题进行上传
 */
@ContentView(R.layout.activity_exercise_edit)
public class ExerciseEditActivity extends BaseActivity implements ExerciseEditView {

  /**
   * Inclusive upper bound for a typed page number: 1000 is accepted and 1001 is rejected with a
   * toast.
   */
  private static final int MAX_PAGE_NUM = 1000;
  private int subjectId;
  private int exerciseId;
  private String exerciseName;
  /**
   * Page last requested: set by a search, incremented by next page, and passed to the review
   * screen as exercisePageNum.
   */
  private int pageNum;

  /**
   * 用于输入页的页码
   */
  @ViewInject(R.id.pageNumEdit)
  private EditText pageNumInput;

  /**
   * 显示上一次上传的页码信息
   */
  @ViewInject(R.id.lastPageNumText)
  private TextView lastPageNumText;

  /**
   * 习题类别分类容器，相同一级习题类型的习题显示在一个组内
   */
  @ViewInject(R.id.questionGroupContainer)
  private LinearLayout questionContainer;

  /**
   * 提交成功的说明界面
   */
  @ViewInject(R.id.commitResultLayout)
  private RelativeLayout commitResultLayout;

  /**
   * 查看错题提交内容
   */
  @ViewInject(R.id.reviewBtn)
  private Button reviewBtn;

  /**
   * 每组习题的Adapter列表，用于刷新选中状态
   */
  private List<QuestionAdapter> questionAdapters;

  /**
   * 已选择的习题
   */
  private Map<Integer, ExerciseQuestion> selectedQuestions = new HashMap<>();

  /**
   * Kept with its concrete type so this activity can call the page queries; it is assigned in
   * createPresenter and returned to the base class there too.
   */
  private WorkBookPagePresenter presenter;

  @Override
  public BasePresenter createPresenter() {
    this.presenter = new WorkBookPagePresenter(this);
    return this.presenter;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }

    // Missing extras leave both ids at -1 and the name null; the ids are then sent unchanged in
    // every presenter query.
    subjectId = intent.getIntExtra("subjectId", -1);
    exerciseName = intent.getStringExtra("exerciseName");
    pageLayout.setTitleText(exerciseName);
    exerciseId = intent.getIntExtra("exerciseId", -1);
  }

  @Override
  protected String getPageTitle() {
    return this.getString(R.string.exercise_edit);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rechecked each time the screen becomes visible, so a session lost while away closes the
    // screen instead of querying with no token.
    Student student = StudentSession.getInstance().getStudent();
    if (student != null && !TextUtils.isEmpty(student.getToken())) {
      // 获取上次上传页码
      this.presenter.queryLastUploadPageNum(student.getId(), exerciseId, student.getToken());
    } else {
      UiUtils.showToastRes(R.string.tip_need_login);
      finish();
    }
  }

  /**
   * 直接通过输入页码，查询习题列表
   */
  @Event(type = View.OnClickListener.class, value = R.id.pageNumSearchBtn)
  private void pageNumSearchBtnOnClick(View view) {
    // The keyboard is hidden first, so the toasts and the loading view below are not covered by
    // it.
    InputMethodManager imm = (InputMethodManager) getSystemService(
            INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(pageNumInput.getWindowToken(), 0);

    Student student = StudentSession.getInstance().getStudent();
    if (student != null && !TextUtils.isEmpty(student.getToken())) {
      Editable pageNumEdit = pageNumInput.getText();
      if (TextUtils.isEmpty(pageNumEdit)) {
        UiUtils.showToastRes(R.string.tip_empty_exercise_page_num);
        return;
      }

      try {
        // Input that is not a number or is too large for an int, such as "abc" or "99999999999",
        // throws NumberFormatException and gets the invalid-input toast; "1001" parses but fails
        // the bound check.
        pageNum = Integer.parseInt(pageNumEdit.toString());
        if (pageNum > MAX_PAGE_NUM) {
          UiUtils.showToastRes(R.string.tip_bigger_exercise_page_num);
          return;
        }

        // Old groups are removed before the request, so they do not stay on screen under the
        // loading view while the new page loads.
        questionContainer.removeAllViews();
        this.presenter.queryWorkBookByPageNum(student.getId(), student.getClassid(), exerciseId, pageNum, student.getToken());
        pageLayout.showLoading(context);
      } catch (NumberFormatException e) {
        UiUtils.showToastRes(R.string.tip_invalid_exercise_page_num);
      } catch (Exception e) {
      }
      // Sits after the try block, so an event is sent for every non-empty submission; when parsing
      // fails, pageNum still holds the previously requested value.
      MobclickAgent.onEvent(context, "exercise_edit_query", "pageNum : " + pageNum);
    } else {
      UiUtils.showToastRes(R.string.tip_need_login);
      finish();
    }
  }

  /**
   * 查看错题列表按钮，跳转到查看、编辑错题页
   */
  @Event(type = View.OnClickListener.class, value = R.id.reviewBtn)
  private void reviewBtnOnClick(View view) {
    // No adapters means no page of questions has been shown yet, so the button closes the screen
    // instead of opening an empty review.
    if (this.questionAdapters == null || this.questionAdapters.size() < 1) {
      this.finish();
      return;
    }

    if (this.selectedQuestions == null || this.selectedQuestions.size() < 1) {
      UiUtils.showToastRes(R.string.tip_empty_select_question);
      return;
    }

    // The map's values are copied out and sorted with ExerciseQuestion's own ordering, so the
    // review list does not follow HashMap iteration order.
    ArrayList<ExerciseQuestion> questions = new ArrayList<>();
    for (int questionId : this.selectedQuestions.keySet()) {
      questions.add(this.selectedQuestions.get(questionId));
    }
    Collections.sort(questions);

    Intent intent = new Intent(this.context, ExerciseCTReviewListActivity.class);
    intent.putExtra("subjectId", subjectId);
    intent.putExtra("exerciseId", exerciseId);
    intent.putExtra("exerciseName", exerciseName);
    intent.putExtra("exercisePageNum", pageNum);
    intent.putParcelableArrayListExtra("questions", questions);
    // Request code 4 is the one onActivityResult checks; any other code leaves the selection
    // untouched.
    startActivityForResult(intent, 4);

    MobclickAgent.onEvent(context, "exercise_upload_review");
  }

  /**
   * 获取下一页的数据
   */
  @Event(type = View.OnClickListener.class, value = R.id.getNextPageBtn)
  private void getNextPageBtnOnClick(View view) {
    Student student = StudentSession.getInstance().getStudent();
    if (student == null || TextUtils.isEmpty(student.getToken())) {
      UiUtils.showToastRes(R.string.tip_need_login);
      finish();
      return;
    }

    // Advances from the last requested page, so 5 becomes 6. The input box is updated to match, so
    // a later search repeats the same number.
    pageNum++;
    pageNumInput.setText(String.valueOf(pageNum));
    questionContainer.removeAllViews();
    this.presenter.queryWorkBookByPageNum(student.getId(), student.getClassid(), exerciseId, pageNum, student.getToken());
    pageLayout.showLoading(context);

    MobclickAgent.onEvent(context, "exercise_edit_next_page");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The selection is cleared first in both branches. On RESULT_OK the question area and review
    // button are hidden and the success panel is shown. Otherwise the "topics" list returned by
    // the review screen becomes the new selection.
    if (4 == requestCode) {
      // 0. 清空之前已经选择的试题
      selectedQuestions.clear();

      // 1. 提交成功，显示上传成功的说明
      if (RESULT_OK == resultCode) {
        this.pageLayout.hideLoading();
        questionContainer.setVisibility(View.GONE);
        this.reviewBtn.setVisibility(View.GONE);
        this.commitResultLayout.setVisibility(View.VISIBLE);
      } else {
        // 2. 获取返回的已选习题数据
        ArrayList<ExerciseQuestion> questions = data.getParcelableArrayListExtra("topics");
        if (questions == null) return;
        // Every adapter of the current page is redrawn, so its checkboxes pick up the restored
        // selection through the map lookup in getView.
        for (ExerciseQuestion question : questions) selectedQuestions.put(question.getId(), question);
        for (QuestionAdapter adapter : questionAdapters) adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void showLastUploadPageNum(LastUploadPageNum lastUploadPageNum) {
    // A page number of 0 means no earlier upload, and the hint text stays hidden.
    if (lastUploadPageNum == null) return;
    if (lastUploadPageNum.getPageNum() != 0) {
      lastPageNumText.setText(String.format(getString(R.string.tip_last_page_num), lastUploadPageNum.getPageNum()));
      lastPageNumText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRequestFailed(int status, String msg) {
    // Any failure hides the last-page hint, so a stale value is not shown.
    lastPageNumText.setVisibility(View.GONE);
  }

  @Override
  public void showPageQuestions(List<ExerciseQuestion> questions) {
    if (this.pageLayout != null) this.pageLayout.hideLoading();

    // An empty page shows the empty view and hides the review button; the container was already
    // cleared when the query was sent.
    if (questions.size() < 1) {
      this.pageLayout.showEmptyPage(context, getString(R.string.tip_empty_exercise_questions));
      reviewBtn.setVisibility(View.GONE);
      return;
    }

    // 一级习题类型为Key，聚合形成最终可以显示的数据列表
    SparseArray<ArrayList<ExerciseQuestion>> questionGroups = new SparseArray<>();
    // The selection is reset for each page and then prefilled with questions whose isUpload is 1,
    // so those appear ticked at first.
    selectedQuestions.clear();
    for (ExerciseQuestion question : questions) {
      if (1 == question.getIsUpload()) selectedQuestions.put(question.getId(), question);

      // For firstNum values 2, 1, 2, group 2 gets the first and third questions and group 1 the
      // second. SparseArray keeps keys sorted, because append falls back to put for a smaller key,
      // so group 1 is drawn first.
      int firstNum = question.getFirstNum();
      ArrayList<ExerciseQuestion> qs;
      if (questionGroups.get(firstNum) == null) {
        qs = new ArrayList<>();
        questionGroups.append(firstNum, qs);
      } else {
        qs = questionGroups.get(firstNum);
      }
      qs.add(question);
    }

    // 将已经聚合的习题数据按照一级类型分组显示
    questionAdapters = new ArrayList<>();
    // The adapter list is rebuilt for each page, so onActivityResult only refreshes grids that are
    // on screen.
    int groupSize = questionGroups.size();
    for (int i = 0; i < groupSize; i++) {
      this.addQuestionGroup(questionGroups.get(questionGroups.keyAt(i)));
    }
    this.pageLayout.hideTip();
    commitResultLayout.setVisibility(View.GONE);
    questionContainer.setVisibility(View.VISIBLE);
    reviewBtn.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActionFailed(int code, String msg) {
    if (this.pageLayout != null) this.pageLayout.hideLoading();
  }

  private void addQuestionGroup(ArrayList<ExerciseQuestion> queryDataList) {
    // An empty group adds nothing; the title comes from the first question, since every member
    // shares the same firstNum.
    if (queryDataList == null || queryDataList.size() < 1) return;

    // 显示类别名称
    TextView groupTitleText = createGroupTitle(queryDataList.get(0).getFirstName());
    questionContainer.addView(groupTitleText);

    // 显示该类别的习题列表
    ScrollGridView queryGrid = createQuestionGrid(queryDataList);
    QuestionAdapter adapter = new QuestionAdapter(context);
    adapter.addData(queryDataList);
    queryGrid.setAdapter(adapter);
    questionContainer.addView(queryGrid);

    // 加入对应的Adapter列表中，用于刷新选中状态
    this.questionAdapters.add(adapter);
  }

  private TextView createGroupTitle(String firstName) {
    TextView groupTitleText = new TextView(context);
    LinearLayout.LayoutParams groupTitleParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    groupTitleParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
    groupTitleParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
    groupTitleParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
    groupTitleParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
    groupTitleText.setLayoutParams(groupTitleParams);
    // Line breaks are stripped and the name is wrapped in full-width 【】 brackets; an empty name
    // still adds a blank title view.
    if (!TextUtils.isEmpty(firstName)) groupTitleText.setText("\u3010" + firstName.replaceAll("\\n", "") + "\u3011");
    groupTitleText.setTextSize(18);
    groupTitleText.setTextColor(getResources().getColor(R.color.common_dark_gray));
    return groupTitleText;
  }

  private ScrollGridView createQuestionGrid(ArrayList<ExerciseQuestion> queryDataList) {
    ScrollGridView queryGrid = new ScrollGridView(context);
    LinearLayout.LayoutParams queryGridParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    queryGridParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
    queryGridParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
    queryGrid.setLayoutParams(queryGridParams);
    queryGrid.setColumnWidth(getResources().getDimensionPixelOffset(R.dimen.x55));
    // The column count is fixed at six, and each column is x55 wide.
    queryGrid.setNumColumns(6);
    return queryGrid;
  }

  /**
   * 习题列表布局的缓存与UI赋值类
   */
  public final class TopicViewHolder {
    /**
     * 习题选择框
     */
    @ViewInject(R.id.testTopicCheckBox)
    public CheckBox checkBox;

    /**
     * 习题选择框布局中的原始内边距
     */
    public int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;
  }

  /**
   * One instance per first-level group; it draws each question as a checkbox whose checked state
   * mirrors selectedQuestions.
   */
  class QuestionAdapter extends BaseListAdapter {

    private int topPadding;
    private int bottomPadding;

    public QuestionAdapter(Context context) {
      super(context);
      // Compact vertical padding, used only for long labels in getView.
      topPadding = context.getResources().getDimensionPixelOffset(R.dimen.x7);
      bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.x8);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TopicViewHolder viewHolder;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_test_topic, null);
        viewHolder = new TopicViewHolder();
        x.view().inject(viewHolder, convertView);
        // The layout's own padding is recorded once at inflation, so a recycled view that was
        // given compact padding can be restored for a short label.
        viewHolder.defaultPaddingLeft = viewHolder.checkBox.getPaddingLeft();
        viewHolder.defaultPaddingTop = viewHolder.checkBox.getPaddingTop();
        viewHolder.defaultPaddingRight = viewHolder.checkBox.getPaddingRight();
        viewHolder.defaultPaddingBottom = viewHolder.checkBox.getPaddingBottom();
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (TopicViewHolder) convertView.getTag();
      }
      final ExerciseQuestion question = (ExerciseQuestion) getItemAt(position);

      // The old listener is detached before setChecked; otherwise, restoring state on a recycled
      // view would fire the listener of the question it showed before and change that question's
      // selection.
      viewHolder.checkBox.setOnCheckedChangeListener(null);
      if (selectedQuestions.get(question.getId()) != null) viewHolder.checkBox.setChecked(true);
      else viewHolder.checkBox.setChecked(false);

      String secondNumStr = question.getSecondNum();
      secondNumStr = TextUtils.isEmpty(secondNumStr) ? "" : secondNumStr;
      String thirdNumStr = question.getThirdNum();
      // A second number longer than two characters, or any third number, selects 20sp text with no
      // side padding. For example, "12" alone is drawn at 24sp with the default padding, while "5"
      // with "3" becomes "5-3" at 20sp.
      if (secondNumStr.length() > 2 || !TextUtils.isEmpty(thirdNumStr)) {
        viewHolder.checkBox.setTextSize(20);
        viewHolder.checkBox.setPadding(0, topPadding, 0, bottomPadding);
      } else {
        viewHolder.checkBox.setTextSize(24);
        viewHolder.checkBox.setPadding(viewHolder.defaultPaddingLeft, viewHolder.defaultPaddingTop,
                viewHolder.defaultPaddingRight, viewHolder.defaultPaddingBottom);
      }

      if (TextUtils.isEmpty(thirdNumStr)) {
        viewHolder.checkBox.setText(secondNumStr);
      } else {
        viewHolder.checkBox.setText(secondNumStr + "-" + thirdNumStr);
      }

      viewHolder.checkBox.setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  // The captured question is the one bound at this position, so toggling adds or
                  // removes exactly its id.
                  if (isChecked) selectedQuestions.put(question.getId(), question);
                  else selectedQuestions.remove(question.getId());
                }
              }
      );
      viewHolder.checkBox.setOnLongClickListener(
              new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                  // Long press opens the answer screen using getQuestionsId as a string, not the
                  // selection key getId; returning true consumes the gesture.
                  Intent intent = new Intent(ExerciseEditActivity.this.context, AnswerActivity.class);
                  intent.putExtra("subjectId", subjectId);
                  intent.putExtra("questionID", String.valueOf(question.getQuestionsId()));
                  ExerciseEditActivity.this.context.startActivity(intent);
                  return true;
                }
              });
      return convertView;
    }
  }
}
