/*
 * Shows the questions of one test as number buttons grouped by section, and passes a tapped
 * question on once the presenter answers for it. initData checks the logged-in student and the
 * "testId" extra, asks the presenter for the test's questions and shows a loading view. showTopics
 * groups the results by first number and adds a title and a six-column grid for each group.
 * Tapping a number calls presenter.loadTopic. onAuthSuccess sends the topics to AnswerActivity,
 * and onTopicError and onRetryError show the auth-failed panel instead. The presenter field is set
 * in createPresenter and used by every load call.
 */
package com.zaltatro.stuctb.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.ctb.uilib.ScrollGridView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.TestTopicView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicPresenter4;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 答测试卷题目
 */
@ContentView(R.layout.activity_answer_test_topic)
public class AnswerTestTopicActivity extends BaseActivity implements TestTopicView{
    /**
     * Panel shown by onTopicError and onRetryError and hidden again by the close button or by
     * onAuthSuccess. Its buttons lead to score exchange, to payment or to the support chat.
     */
    @ViewInject(R.id.authFailedLayout)
    private RelativeLayout authFailedLayout;
    // topic group container
    @ViewInject(R.id.topicGroupContainer)
    private LinearLayout topicGroupContainer;
    /**
     * One adapter per question group, created fresh on each showTopics call in the order the grids
     * are added to topicGroupContainer.
     */
    private List<TopicGridAdapter> topicGroups;

    /**
     * Set in createPresenter. initData, the support button and every grid cell's click call
     * through it.
     */
    private TopicPresenter4 presenter;
    /**
     * Read from the "testId" extra. It is stamped onto every topic before the topics go to
     * AnswerActivity.
     */
    private int testId;
    /**
     * Read from the "subjectId" extra, defaulting to 0, and only passed on to loadTopic when a
     * question is tapped.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TopicPresenter4(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Without a logged-in student holding a non-empty token nothing can be requested, so the
        // screen shows a login tip and closes.
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())){
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if(null == intent){
            finish();
            return;
        }
        subjectId = intent.getIntExtra("subjectId",0);
        // The default of -1 makes the check below close the screen both when the extra is missing
        // and when it is zero or negative.
        testId = intent.getIntExtra("testId",-1);
        if(testId <= 0){
            finish();
            return;
        }
        String testName = intent.getStringExtra("testName");
        pageLayout.setTitleText(testName,16);
        // The result comes back through showTopics or onTopicByTestIdError, and both of them hide
        // the loading view started just below.
        presenter.loadTopicByTestId(testId,student.getToken());
        if(null != pageLayout){
            pageLayout.showLoading(context,"");
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.answer_test_topic);
    }

    @Event(type = View.OnClickListener.class,value = {R.id.authFailedBottomImg})
    private void authFailedBottomImgOnClick(View view){
        startActivity(new Intent(context,BoundsExchangeActivity.class));
        MobclickAgent.onEvent(context,"answer_test_topic_bounds");
    }

    @Event(type = View.OnClickListener.class,value = {R.id.authFailedPayImg})
    private void authFailedPayImgOnClick(View view){
        startActivity(new Intent(context,SubmitOrderActivity.class));
        MobclickAgent.onEvent(context,"answer_test_topic_pay");
    }

    @Event(type = View.OnClickListener.class,value = {R.id.getServicesByQQBtn})
    private void getServicesByQQBtnOnClick(View view){
        // The fetched parameter comes back through showSystemParam, which opens the chat with it.
        presenter.loadSystemParam();
    }

    @Event(type = View.OnClickListener.class,value = {R.id.closeTipBtnImg})
    private void closeTipBtnImgOnClick(View view){
        authFailedLayout.setVisibility(View.GONE);
        MobclickAgent.onEvent(context,"answer_test_topic_close");
    }

    /**
     * The number is appended to the QQ chat URI as given. Nothing is opened if no installed app
     * handles this scheme.
     */
    @Override
    public void showSystemParam(String qqNumberStr) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("mqqwpa://im/chat?chat_type=wpa&uin="+qqNumberStr)));
        } catch (ActivityNotFoundException e) {
            // no app can open the chat link
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Only shows the message; the loading view and the auth-failed panel are left as they are.
        UiUtils.showToast(msg);
    }

    @Override
    public void showTopics(List<Topic> topicList) {
        if(null != pageLayout){
            pageLayout.hideLoading();
        }
        // SparseArray keeps its keys in ascending order, so groups are laid out by first number
        // whatever order the topics arrive in. For example, topics with first numbers 2, 1, 2 give
        // group 1 with one topic, then group 2 with two topics kept in their arrival order.
        SparseArray<ArrayList<Topic>> groups = new SparseArray<>();
        for(Topic topic : topicList){
            ArrayList<Topic> group = null;
            int groupId = topic.getFirstNum();
            if(null == groups.get(groupId)){
                group = new ArrayList<>();
                groups.append(groupId,group);
            }else{
                group = groups.get(groupId);
            }
            group.add(topic);
        }

        // The container is not cleared here, so each call appends its titles and grids after any
        // children already in topicGroupContainer.
        topicGroups = new ArrayList<>();
        int groupSize = groups.size();
        for(int i = 0; i < groupSize; i++){
            ArrayList<Topic> topicGroup = groups.get(groups.keyAt(i));
            addTopicGroup(topicGroup);
        }
    }

    /**
     * The title text comes from the group's first topic. Each grid gets its own adapter, which is
     * also kept in topicGroups. A null or empty group adds nothing.
     */
    private void addTopicGroup(ArrayList<Topic> topicGroup){
        if(null == topicGroup || topicGroup.size() < 1){
            return;
        }
        TextView groupTitle = createGroupTitleView(topicGroup.get(0).getFirstName());
        topicGroupContainer.addView(groupTitle);
        ScrollGridView topicGrid = createTopicGrid(topicGroup);
        TopicGridAdapter topicGridAdapter = new TopicGridAdapter(context);
        topicGridAdapter.addData(topicGroup);
        topicGrid.setAdapter(topicGridAdapter);
        topicGroupContainer.addView(topicGrid);
        topicGroups.add(topicGridAdapter);
    }

    /**
     * Margins come from dimension resources. The regex "\n" strips line breaks so the title stays
     * on one line. An empty title leaves the TextView without text but still adds it to the
     * layout.
     */
    private TextView createGroupTitleView(String titleStr){
        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        titleLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
        titleLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        titleLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
        title.setLayoutParams(titleLayoutParams);
        if(!TextUtils.isEmpty(titleStr)){
            title.setText(titleStr.replaceAll("\\n",""));
        }
        title.setTextSize(18);
        title.setTextColor(getResources().getColor(R.color.common_dark_gray));
        return title;
    }

    /**
     * Fixed at six columns, each x55 wide, with horizontal margins of x15. The caller sets the
     * adapter that supplies the cells.
     */
    private ScrollGridView createTopicGrid(ArrayList<Topic> topicGroup){
        ScrollGridView topicGridView = new ScrollGridView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x15);
        topicGridView.setLayoutParams(layoutParams);
        topicGridView.setColumnWidth(getResources().getDimensionPixelOffset(R.dimen.x55));
        topicGridView.setNumColumns(6);
        return topicGridView;
    }

    @Override
    public void onTopicByTestIdError(int errorCode,String msg) {
        if(null != pageLayout){
            pageLayout.hideLoading();
        }
    }

    /**
     * Every topic gets this screen's testId before the list is sent as a parcelable extra, so
     * Topic has to be Parcelable for putParcelableArrayListExtra.
     */
    public void onAuthSuccess(ArrayList<Topic> topicAndAnswerAdded) {
        authFailedLayout.setVisibility(View.GONE);
        for(Topic topic : topicAndAnswerAdded){
            topic.setTestId(testId);
        }
        Intent intent = new Intent(context,AnswerActivity.class);
        intent.putParcelableArrayListExtra("topics",topicAndAnswerAdded);
        context.startActivity(intent);
        MobclickAgent.onEvent(context,"answer_test_topic_auth_success");
    }

    @Override
    public void onTopicError(int errorCode, String msg) {
        // onTopicError and onRetryError both reveal the panel. They differ only in the analytics
        // event name they record.
        authFailedLayout.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(context,"answer_test_topic_auth_failed");
    }

    @Override
    public void onRetryError(int errorCode, String msg) {
        authFailedLayout.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(context,"answer_test_topic_no_auth");
    }

    /**
     * Besides the text view, the holder keeps the layout's original padding so that cells with
     * short labels can restore it after a recycled view had it overridden.
     */
    public final class  TopicTextHolder{
        @ViewInject(R.id.testTopicText)
        public TextView topicText;
        public int padLeft, padTop, padRight, padBottom;
    }

    /**
     * Binds one group's question numbers. paddingTop and paddingBottom replace the layout padding
     * for labels longer than two characters.
     */
    class TopicGridAdapter extends BaseListAdapter{
        private int paddingTop;
        private int paddingBottom;
        public TopicGridAdapter(Context context) {
            super(context);
            paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.x7);
            paddingBottom = context.getResources().getDimensionPixelOffset(R.dimen.x8);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TopicTextHolder holder;
            // Padding is read only on first inflation, before this adapter changes anything, so
            // the stored values are the layout's own.
            if(null == view){
                view = inflater.inflate(R.layout.item_test_topic_text,null);
                holder = new TopicTextHolder();
                x.view().inject(holder,view);
                holder.padLeft = holder.topicText.getPaddingLeft();
                holder.padTop = holder.topicText.getPaddingTop();
                holder.padRight = holder.topicText.getPaddingRight();
                holder.padBottom = holder.topicText.getPaddingBottom();
                view.setTag(holder);
            }else{
                holder = (TopicTextHolder) view.getTag();
            }
            final Topic topic = (Topic) getItemAt(i);
            String secondNum = topic.getSecondNum();
            if(TextUtils.isEmpty(secondNum)){
                secondNum = "";
            }
            // A label longer than two characters, such as "123", gets 20sp text and padding 0, x7,
            // 0, x8 to fit in the cell. A label like "12" keeps 24sp and the stored layout
            // padding.
            if(secondNum.length() > 2){
                holder.topicText.setTextSize(20);
                holder.topicText.setPadding(0,paddingTop,0,paddingBottom);
            }else{
                holder.topicText.setTextSize(24);
                holder.topicText.setPadding(holder.padLeft,holder.padTop,holder.padRight,holder.padBottom);
            }
            holder.topicText.setText(secondNum);
            // A new listener is set on each bind so that it captures this row's topic. A tap
            // requests that question by its id under the current subjectId, reading the student
            // from the session at click time.
            holder.topicText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Student student = StudentSession.getInstance().getStudent();
                    presenter.loadTopic(subjectId,String.valueOf(topic.getQuestionId()),student.getId(),student.getToken());
                    MobclickAgent.onEvent(AnswerTestTopicActivity.this.context,"answer_test_topic_auth");
                }
            });

            return view;
        }
    }
}
