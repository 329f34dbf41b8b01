/*
 * Lists the wrong-answer questions picked from one exercise-book page, renders each as numbered
 * HTML, and lets the student delete a question, go back and choose again, or upload the set. The
 * launching Intent supplies the page number, book id and name, subject and the ExerciseQuestion
 * list. That list is used for the topic query, the upload and the result sent back.
 * TopicUploadPresenter returns topic details to showTopics, which copies the question numbers onto
 * them. The adapter then draws them, and the upload outcome comes back through onUploadSuccess or
 * onActionFailed. Deleting a question updates the questions list, the topics list and the adapter
 * together, so the upload and the returned list match what is shown.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ExerciseCTReviewView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicUploadPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 错题列表
 */

@ContentView(R.layout.activity_ct_review_list)
public class ExerciseCTReviewListActivity extends BaseActivity implements ExerciseCTReviewView {

    @ViewInject(R.id.topicList)
    private ListView topicList;

    private TopicAdapter adapter;

    private TopicUploadPresenter presenter;
    private int subjectId; // 学科id

    private int exercisePageNum; // 作业本页码
    private int exerciseId; // 作业本id
    private String exerciseName; // 作业本名称
    /**
     * Read from the Intent. Deleting removes items from it, and the list is returned to the caller
     * on back and on re-choose.
     */
    private ArrayList<ExerciseQuestion> questions; // 错题列表
    /**
     * Stays null until showTopics runs. getView and deleteTopic look numbers and items up in it.
     */
    private List<Topic> topics; // 错题题型列表

    @Override
    public BasePresenter createPresenter() {
        presenter = new TopicUploadPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        if (!StudentSession.getInstance().isLoggedIn()) {
            finish();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        // getIntent() 是获取启动该Activity的Intent
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        exercisePageNum = intent.getIntExtra("exercisePageNum", -1);
        exerciseId = intent.getIntExtra("exerciseId", -1);
        // A missing extra reads as -1, so a page or book id that is absent or below 1 closes the
        // page. subjectId instead defaults to 0.
        if (exercisePageNum < 1 || exerciseId < 1) {
            finish();
            return;
        }

        exerciseName = intent.getStringExtra("exerciseName");
        if (pageLayout != null) {
            // Replaces the title with the book name in 18-size text once the page layout exists.
            pageLayout.setTitleText(exerciseName, 18);
        }
        questions = intent.getParcelableArrayListExtra("questions");
        if (questions == null || questions.size() < 1) {
            finish();
            return;
        }
        subjectId = intent.getIntExtra("subjectId", 0);

        adapter = new TopicAdapter(context);
        topicList.setAdapter(adapter);

        // 进入错题列表就开始查
        List<Integer> ids = new ArrayList<Integer>();
        for (ExerciseQuestion question : questions) {
            ids.add(question.getQuestionsId());
        }

        Student student = StudentSession.getInstance().getStudent();
        // Queries by getQuestionsId, the same id showTopics and deleteTopic match topics on. The
        // login check at the start makes getStudent usable here.
        presenter.queryTopic(subjectId, ids, student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.topic_list_page_name);
    }

    @Event(value = R.id.submitBtn, type = View.OnClickListener.class)
    private void submitClick(View v) {
        List<Integer> ids = new ArrayList<Integer>();
        List<String> nums = new ArrayList<String>();
        for (ExerciseQuestion question : questions) {
            ids.add(question.getId());
            nums.add(question.getFirstNum() + "-" + question.getSecondNum());
        }

        Student student = StudentSession.getInstance().getStudent();
        // Sends the full, possibly trimmed questions list with the student's details and the page
        // fields read in initViews. A loading overlay then covers the page until the presenter
        // replies.
        presenter.uploadWorkBook(student.getId(), student.getSname(), student.getClassid(),
                student.getClassname(), exerciseId, exerciseName, subjectId, questions,
                exercisePageNum, student.getToken());
        MobclickAgent.onEvent(context, "exercise_upload_submit");
        pageLayout.showLoading(context, getString(R.string.tip_upload_loading));
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // Each topic takes its numbers from the question with the same questions id. secondNum
        // gains "-thirdNum" only when thirdNum is not empty. For example, second "3" with third
        // "2" gives "3-2", and second "3" with no third stays "3".
        for (Topic topic : topics) {
            for (ExerciseQuestion question : questions) {
                if (topic.getId() == question.getQuestionsId()) {
                    topic.setFirstNum(question.getFirstNum());
                    topic.setSecondNum(question.getSecondNum() + (TextUtils.isEmpty(question
                            .getThirdNum
                            ()) ? "" : ("-" + question.getThirdNum())));
                }
            }
        }

        // Keeps the presenter's list so getView can find numbers in it and deleteTopic can remove
        // from it.
        this.topics = topics;
        adapter.addData(this.topics);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onUploadSuccess() {
        // Waits 2000 ms before closing. Then it hides the loading overlay and returns RESULT_OK
        // with no data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageLayout.hideLoading();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onActionFailed(int code, String message) {
        // Hides the overlay started by submitClick so the student can retry.
        pageLayout.hideLoading();
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_upload_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Even on back, the caller gets the current questions list, with any deletions, under the
        // "topics" key with RESULT_CANCELED.
        intent.putParcelableArrayListExtra("topics", questions);
        setResult(Activity.RESULT_CANCELED, intent);

        super.onBackPressed();
    }

    /**
     * Finds the first span element, strips the attributes from every opening span tag inside that
     * match and puts "number. " after each one. An empty number or HTML with no span is returned
     * unchanged. For example, "<p><span class=\"a\">Solve</span></p>" with "2-3" becomes
     * "<p><span>2-3. Solve</span></p>".
     */
    private String addNumberPrefix(String html, String number) {
        Pattern p = Pattern.compile("<span(.*?)>(.*?)</span>");
        Matcher m = p.matcher(html);
        if (TextUtils.isEmpty(number)) {
            return html;
        }
        if (m.find()) {
            String goalStr = m.group(0);
            // String.replace changes every copy of the matched text in the HTML, not only the
            // first.
            return html.replace(goalStr, goalStr.replaceAll("<span(.*?)>", "<span>")
                    .replace("<span>", "<span>" + number + ". "));
        }

        return html;
    }

    /**
     * Sends the current questions list back with RESULT_CANCELED and closes, so the caller can
     * re-pick questions. The topic argument is not read.
     */
    private void reChooseTopic(Topic topic) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("topics", questions);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
        MobclickAgent.onEvent(context, "exercise_upload_reChoose");
    }

    /**
     * Matches by topic id and removes the first matching entry from topics and the question whose
     * questions id matches from questions. The adapter is updated even if no match was found.
     */
    private void deleteTopic(Topic topic) {
        Topic delTopic = null;
        for (Topic t : topics) {
            if (topic.getId() == t.getId()) {
                delTopic = t;
                break;
            }
        }

        if (delTopic != null) {
            topics.remove(delTopic);

            ExerciseQuestion delQuestion = null;
            for (ExerciseQuestion question : questions) {
                if (question.getQuestionsId() == delTopic.getId()) {
                    delQuestion = question;
                    break;
                }
            }

            if (delQuestion != null) {
                questions.remove(delQuestion);
            }
        }

        // Removes the row from the adapter, which updates the list.
        adapter.removeItem(topic);
        MobclickAgent.onEvent(context, "exercise_upload_delete");
    }

    public final class TopicViewHolder {
        @ViewInject(R.id.topicWebView)
        public WebView webView;

        @ViewInject(R.id.reChooseText)
        public TextView reChooseText;

        @ViewInject(R.id.deleteText)
        public TextView deleteText;
    }

    /**
     * Binds topics from the adapter's data. Each row's number prefix is looked up in the topics
     * field by id.
     */
    class TopicAdapter extends BaseListAdapter {

        public TopicAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TopicViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_topic, null);
                viewHolder = new TopicViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TopicViewHolder) convertView.getTag();
            }
            LogUtil.v("getView " + position + " "+convertView);
            final Topic topic = (Topic) getItemAt(position);
            String topicStr = topic.getTopic();
            for (Topic t : topics) {
                if (topic.getId() == t.getId()) {
                    // The prefix joins firstNum and secondNum. For example, firstNum "2" with
                    // secondNum "3-2" gives the prefix "2-3-2".
                    topicStr = addNumberPrefix(topicStr, t.getFirstNum() + "-" + t.getSecondNum());
                    break;
                }
            }
            // Loads the HTML string straight into the row's WebView, with about:blank as the base
            // URL.
            viewHolder.webView.loadDataWithBaseURL("about:blank", topicStr, "text/html", "utf-8", null);

            // Both click listeners are set on every bind, so a recycled row acts on the topic it
            // now shows.
            viewHolder.reChooseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reChooseTopic(topic);
                }
            });

            viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTopic(topic);
                }
            });

            return convertView;
        }

    }

}
