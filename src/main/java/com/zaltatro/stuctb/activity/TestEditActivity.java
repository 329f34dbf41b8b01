/*
 * Lets a logged-in student pick topics from one test job, then either review the picks or submit
 * with nothing picked. initData asks TopicPresenter2 for the test's topics. onTopicLoaded groups
 * them by first number and builds one title plus one six-column grid per group, each grid backed
 * by a TopicAdapter. Every adapter reads and writes the shared selectedTopics map, keyed by
 * question id, so any change made outside a checkbox must be followed by notifyDataSetChanged on
 * all adapters. The review screen is opened for a result, and that result either closes this page
 * with the same data or replaces the current selection.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.ctb.uilib.ScrollGridView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.TestEditView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicPresenter2;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功    能：填写上传试卷信息页
 */
@ContentView(R.layout.activity_test_edit)
public class TestEditActivity extends BaseActivity implements TestEditView {

    @ViewInject(R.id.topicGroupContainer)
    private LinearLayout topicGroupContainer;
    @ViewInject(R.id.uploadBtnLayout)
    private LinearLayout uploadBtnLayout;
    @ViewInject(R.id.authFailedLayout)
    private RelativeLayout authFailedLayout;
    @ViewInject(R.id.longPressTipLayout)
    private LinearLayout longPressTipLayout;

    /**
     * Holds one adapter per first-number group, in the order the groups were added. It stays null
     * until onTopicLoaded gets a non-empty list, and the click handlers read null or empty as
     * nothing loaded and close the page.
     */
    private List<TopicAdapter> topicAdapters;
    private TopicPresenter2 presenter;
    private CTBWorkJob job;
    /**
     * Question ids passed in with the launching intent; loaded topics whose id matches one of them
     * start out selected.
     */
    private int[] questionIds;
    /**
     * Current picks keyed by question id, so checking the same topic twice keeps one entry. Each
     * TopicAdapter reads it to set its checkbox state, and checkbox listeners add or remove
     * entries.
     */
    private Map<Integer, Topic> selectedTopics = new HashMap<>();

    @Override
    public BasePresenter createPresenter() {
        // Keeps a typed reference because the page later calls TopicPresenter2-specific methods
        // that BasePresenter does not offer.
        presenter = new TopicPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Login is checked before the intent is read. Without a student or token the page shows a
        // toast and closes, and no request is made.
        Student student = StudentSession.getInstance().getStudent();
        if (null == student ||
                TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        Parcelable p = intent.getParcelableExtra("job");
        // Only a CTB work job extra starts the load. A missing or different extra leaves the page
        // with no request and no loading indicator.
        if (p instanceof CTBWorkJob) {
            job = (CTBWorkJob) p;
            presenter.getTopicByTestID2(job.getTestId(), student.getToken());
            if (null != pageLayout) {
                pageLayout.showLoading(context, "");
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.test_note_edit);
    }

    @Event(type = View.OnClickListener.class, value = R.id.checkChoosedCTBtn)
    private void checkChoosedCTClick(View v) {
        // If the topics have not been loaded yet, this button just closes the page.
        if (null == topicAdapters || topicAdapters.size() < 1) {
            finish();
            return;
        }
        // Sums the topics across all groups. Zero means nothing is on screen, so it stops with
        // only a log line and no toast.
        int count = 0;
        for (TopicAdapter topicAdapter : topicAdapters) {
            count += topicAdapter.getCount();
        }
        if (count < 1) {
            LogUtil.d("topic count is : " + count + ", can not continue!");
            return;
        }
        if (null == selectedTopics) return;
        if (selectedTopics.size() < 1) {
            UiUtils.showToastRes(R.string.tip_upload_empty_selected);
            return;
        }
        // Copies the selected topics into a list and sorts it by Topic's natural order, because
        // HashMap iteration order is unspecified. The sorted list goes to the review screen
        // together with the job.
        ArrayList<Topic> _selTopics = new ArrayList<>();
        Iterator iterator = selectedTopics.keySet().iterator();
        while (iterator.hasNext()) {
            int key = (int) iterator.next();
            Topic topic = selectedTopics.get(key);
            _selTopics.add(topic);
        }
        Collections.sort(_selTopics);
        Intent intent = new Intent(context, TestCTReviewListActivity.class);
        intent.putExtra("job", job);
        intent.putParcelableArrayListExtra("topics", _selTopics);
        // Request code 4 is the one onActivityResult checks for.
        startActivityForResult(intent, 4);
        MobclickAgent.onEvent(context, "upload_ct_review");
    }

    @Event(type = View.OnClickListener.class, value = R.id.authFailedBottomImg)
    private void authFailedBottomImgOnClick(View v) {
        // Opens the exchange page from the auth-failed panel and logs an analytics event.
        Intent intent = new Intent(context, BoundsExchangeActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "test_edit_topic_bounds");
    }

    @Event(type = View.OnClickListener.class, value = R.id.authFailedPayImg)
    private void authFailedPayImgOnClick(View v) {
        // Opens the order page from the auth-failed panel and logs an analytics event.
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "test_edit_topic_pay");
    }

    @Event(type = View.OnClickListener.class, value = R.id.getServicesByQQBtn)
    private void getServicesByQQBtnOnClick(View v) {
        // The reply comes back asynchronously through onGetKefuSuccess or onGetKefuFailed.
        presenter.getKefuParam();
    }

    @Event(type = View.OnClickListener.class, value = R.id.closeTipBtnImg)
    private void closeTipBtnImgOnClick(View v) {
        authFailedLayout.setVisibility(View.GONE);
        MobclickAgent.onEvent(context, "test_edit_topic_close");
    }

    @Event(type = View.OnClickListener.class, value = R.id.longPressCancelBtnImg)
    private void longPressCancelBtnImgOnClick(View v) {
        longPressTipLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4: returning from the review list opened in checkChoosedCTClick
        if (4 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // A confirmed review passes its result data straight up to this page's caller and
                // closes this page.
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                // Any other result carries back the edited topic list. The selection is rebuilt
                // from it so removals made on the review screen appear here, and every grid
                // redraws its checkboxes. If the list is missing, the current selection is kept.
                ArrayList<Topic> topics = data.getParcelableArrayListExtra("topics");
                if (null == topics) return;
                selectedTopics.clear();
                for (Topic topic : topics) {
                    selectedTopics.put(topic.getQuestionId(), topic);
                }
                for (TopicAdapter topicAdapter : topicAdapters) {
                    topicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.submitNothingBtn)
    private void submitNothingClick(View v) {
        if (null == topicAdapters || topicAdapters.size() < 1) {
            finish();
            return;
        }
        // Clears the picks and redraws before asking, so the grids stay unchecked even when the
        // dialog is cancelled.
        selectedTopics.clear();
        for (TopicAdapter topicAdapter : topicAdapters) {
            topicAdapter.notifyDataSetChanged();
        }
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.tip_no_ct_title)
                .setMessage(R.string.tip_no_ct_content)
                .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Student student = StudentSession.getInstance().getStudent();
                        // Uploads the student and job fields with no picked topics. The outcome
                        // arrives in onUploadCTBSuccess or onUploadCTBFailed, and the failure path
                        // hides the loading indicator shown below.
                        presenter.uploadCTB2(student.getId(), student.getSname(),
                                student.getClassid(), student.getClassname(),
                                job.getTestId(), job.getTestName(), job.getTestTime(),
                                job.getSubjectId(), null, 1,
                                null, student.getToken());
                        MobclickAgent.onEvent(context, "upload_ct_all_right");
                        pageLayout.showLoading(context, getString(R.string.tip_upload_loading));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void onTopicLoaded(List<Topic> topicList) {
        if (null != pageLayout) {
            pageLayout.hideLoading();
        }
        // An empty list shows the empty page and creates no adapters, so topicAdapters stays null
        // and the buttons then just close the page.
        if (topicList.size() < 1) {
            pageLayout.showEmptyPage(context,
                    getString(R.string.tip_upload_empty_test));
            return;
        }
        pageLayout.hideTip();
        // The preselected ids are read only now, so they can be matched against the loaded topics.
        questionIds = getIntent().getIntArrayExtra("questionIds");
        boolean isCheck = null != questionIds && questionIds.length > 0;
        // SparseArray keeps its keys sorted, so groups come out in ascending first-number order
        // whatever order the topics arrive in, while topics within a group keep list order. For
        // example, topics a, b and c with first numbers 3, 1 and 3 give group 1 with b, then group
        // 3 with a and c.
        SparseArray<ArrayList<Topic>> sparseArray = new SparseArray<>();
        int key;
        for (Topic topic : topicList) {
            if (isCheck) {
                // Linear scan over the preselected ids; the first match selects the topic and
                // stops the scan.
                for (int i = 0; i < questionIds.length; i++) {
                    if (topic.getQuestionId() == questionIds[i]) {
                        selectedTopics.put(topic.getQuestionId(), topic);
                        break;
                    }
                }
            }
            key = topic.getFirstNum();
            ArrayList<Topic> value;
            if (null == sparseArray.get(key)) {
                value = new ArrayList<>();
                sparseArray.append(key, value);
            } else {
                value = sparseArray.get(key);
            }
            value.add(topic);
        }
        // A fresh list is created here because addTopicGroup appends each new adapter to it.
        topicAdapters = new ArrayList<>();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            key = sparseArray.keyAt(i);
            ArrayList<Topic> value = sparseArray.get(key);
            addTopicGroup(value);
        }
        uploadBtnLayout.setVisibility(View.VISIBLE);
        // The long-press hint appears only on the first load where the stored flag is still true.
        // The flag is set to false straight away, so the hint does not appear on later loads.
        boolean isFirstUploadCt = (boolean) PreferenceUtil.get("isFirstUploadCt", true);
        if (isFirstUploadCt) {
            longPressTipLayout.setVisibility(View.VISIBLE);
            PreferenceUtil.put("isFirstUploadCt", false);
        }
    }

    /**
     * Skips null or empty groups. Otherwise it adds a title taken from the first topic's first
     * name, then a grid, and records the adapter so selection changes can redraw it.
     */
    private void addTopicGroup(ArrayList<Topic> topics) {
        if (null == topics || topics.size() < 1) return;
        TextView titleView = createTitleView(topics.get(0).getFirstName());
        topicGroupContainer.addView(titleView);
        ScrollGridView topicGridView = createGridView(topics);
        TopicAdapter topicAdapter = new TopicAdapter(context);
        topicAdapter.setData(topics);
        topicGridView.setAdapter(topicAdapter);
        topicGroupContainer.addView(topicGridView);
        topicAdapters.add(topicAdapter);
    }

    private TextView createTitleView(String title) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
        textView.setLayoutParams(layoutParams);
        // A null or empty title leaves the text unset, but the view is still added as a spacer
        // with margins.
        if (!TextUtils.isEmpty(title)) {
            // 去回车符
            title = title.replaceAll("\\n", "");
            textView.setText(title);
        }
        // Text size 18 in scaled pixels, the default unit of setTextSize.
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.common_dark_gray));
        return textView;
    }

    private ScrollGridView createGridView(ArrayList<Topic> _topics) {
        ScrollGridView gridView = new ScrollGridView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        gridView.setLayoutParams(layoutParams);
        gridView.setColumnWidth(getResources().getDimensionPixelOffset(R.dimen.x55));
        // The column count is fixed at six, whatever the screen width.
        gridView.setNumColumns(6);
        return gridView;
    }

    @Override
    public void onGetTopicByTestIDFailed(int errno, String errMsg) {
        // A failed load only hides the loading indicator; no message or retry is shown.
        if (null != pageLayout) {
            pageLayout.hideLoading();
        }
    }

    @Override
    public void onUploadCTBSuccess(String resultID, int aScore, int tScore, String tips) {
        // Hands the scores and tips back to the caller with RESULT_OK and closes the page.
        Intent intent = new Intent();
        intent.putExtra("ascore", aScore);
        intent.putExtra("tscore", tScore);
        intent.putExtra("tips", tips);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadCTBFailed(int errno, String errMsg) {
        pageLayout.hideLoading();
        // Shows the server's message, or a generic failure string when that message is empty.
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_upload_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    @Override
    public void onGetKefuSuccess(String qq) {
        // The returned id is appended to a chat link URI. If no installed app can open it, the
        // exception is caught and nothing is shown.
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the chat link
        }
    }

    @Override
    public void onGetKefuFailed(int errno, String errMsg) {
        UiUtils.showToast(errMsg);
    }

    public void onGetTopicSuccess(ArrayList<Topic> topics) {
        authFailedLayout.setVisibility(View.GONE);
        Intent pageIntent = new Intent(context, AnswerActivity.class);
        pageIntent.putParcelableArrayListExtra("topics", topics);
        context.startActivity(pageIntent);
        MobclickAgent.onEvent(context, "test_edit_topic_get_success");
    }

    @Override
    public void onGetTopicFailed(int errno, String errMsg) {
        MobclickAgent.onEvent(context, "test_edit_topic_get_failed");
    }

    @Override
    public void onGetTopicKnownError(int errno, String errMsg) {
        // Shows the panel whose buttons lead to the exchange and order pages.
        authFailedLayout.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(context, "test_edit_topic_no_auth");
    }

    /**
     * Holder for a grid cell. defaultPadding records the inflated checkbox's left, top, right and
     * bottom padding so a recycled cell can get it back.
     */
    public final class CheckBoxHolder {
        @ViewInject(R.id.testTopicCheckBox)
        public CheckBox checkBox;
        public int[] defaultPadding;
    }

    class TopicAdapter extends BaseListAdapter {

        /**
         * Vertical padding for checkboxes with long second numbers; side padding is then zero.
         */
        private int checkPaddingTop;
        private int checkPaddingBottom;

        public TopicAdapter(Context context) {
            super(context);
            checkPaddingTop = context
                    .getResources()
                    .getDimensionPixelOffset(R.dimen.x7);
            checkPaddingBottom = context
                    .getResources()
                    .getDimensionPixelOffset(R.dimen.x8);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckBoxHolder holder;
            // Inflates only when there is no view to recycle, and captures the default padding
            // once per new view, before any style change.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_test_topic, null);
                holder = new CheckBoxHolder();
                x.view().inject(holder, convertView);
                holder.defaultPadding = new int[]{holder.checkBox.getPaddingLeft(),
                        holder.checkBox.getPaddingTop(), holder.checkBox.getPaddingRight(),
                        holder.checkBox.getPaddingBottom()};
                convertView.setTag(holder);
            } else {
                holder = (CheckBoxHolder) convertView.getTag();
            }
            final Topic topic = (Topic) getItemAt(position);
            // The listener is removed before setChecked. Otherwise setting the state on a recycled
            // view would fire the previous topic's listener and add or remove the wrong entry in
            // selectedTopics.
            holder.checkBox.setOnCheckedChangeListener(null);
            // 判断选中状态
            if (null != selectedTopics.get(topic.getQuestionId())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // 小小题设置
            String secondNumStr = topic.getSecondNum();
            if (TextUtils.isEmpty(secondNumStr)) {
                secondNumStr = "";
            }
            // A second number longer than two characters gets 20-size text and zero side padding.
            // For example "(12)", four characters, gets 20, while "3" gets 24 with the default
            // padding restored; the reset is needed because a recycled cell may still carry the
            // other style.
            if (secondNumStr.length() > 2) {
                holder.checkBox.setTextSize(20);
                holder.checkBox.setPadding(0, checkPaddingTop, 0, checkPaddingBottom);
            } else {
                holder.checkBox.setTextSize(24);
                holder.checkBox.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                        holder.defaultPadding[2], holder.defaultPadding[3]);
            }
            holder.checkBox.setText(secondNumStr);

            // Attached only after the state is set, so it records just the user's own toggles for
            // this cell's topic.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedTopics.put(topic.getQuestionId(), topic);
                    } else {
                        selectedTopics.remove(topic.getQuestionId());
                    }
                }
            });

            // A long press requests this topic by id with the job's subject. Returning true
            // consumes the press, so the checkbox is not toggled as well.
            holder.checkBox.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Student student = StudentSession.getInstance().getStudent();
                    presenter.getTopic2(job.getSubjectId(),
                            String.valueOf(topic.getQuestionId()),
                            student.getId(), student.getToken());
                    MobclickAgent.onEvent(TestEditActivity.this.context, "answer_test_topic_auth");
                    return true;
                }
            });
            return convertView;
        }
    }

}
