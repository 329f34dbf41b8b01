/*
 * Shows the answers of topics in a list of WebView rows, taking them from one of three sources in
 * the intent. initData first checks that the session has a student with a token. Topics passed in
 * directly are shown at once. Otherwise the TopicPresenter3 loads them by homework id or by
 * question id, and the result comes back through the TopicView callbacks. The needAuth value read
 * in initData decides in onGetTopicFailed whether a failure opens the authorization panel. Each
 * row's buttons open CorrectAnswerActivity for the row's own topic.
 */
package com.zaltatro.stuctb.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.TopicView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicPresenter3;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 题目答案与解析
 * <p>
 * Shows the answer and analysis of the topics given under "topics", or of the question given
 * under "questionID" (with "subjectId"), or of the homework given under "homeWorkID". With
 * "needAuth" the question is asked for under its subject's source code, so the server checks the
 * student's authorization; a refusal shows the exchange / pay / customer service panel.
 */
@ContentView(R.layout.activity_answer)
public class AnswerActivity extends BaseActivity implements TopicView {

    @ViewInject(R.id.ctbPageContentView)
    private ListView answerListView;

    @ViewInject(R.id.authFailedLayout)
    private RelativeLayout authFailedLayout;

    /**
     * Set in createPresenter and kept with its concrete type, because initData and the
     * customer-service button call loading methods that are specific to TopicPresenter3.
     */
    private TopicPresenter3 presenter;
    private AnswerAdapter adapter;

    /**
     * Stays false when topics were passed in directly, because initData returns before it reads
     * this extra.
     */
    private boolean needAuth;
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TopicPresenter3(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // With no student or an empty token, the page shows a login tip and closes before the list
        // is set up, so student is non-null in the rest of the method.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // The adapter is attached before any branch, because the topics-passed-in branch calls
        // onGetTopicSuccess directly and that method fills this adapter.
        adapter = new AnswerAdapter(context);
        answerListView.setAdapter(adapter);

        // Topics handed over by the caller are shown as they are, and nothing is requested.
        ArrayList<Topic> topics = intent.getParcelableArrayListExtra("topics");
        if (topics != null) {
            onGetTopicSuccess(topics);
            return;
        }

        needAuth = intent.getBooleanExtra("needAuth", false);
        subjectId = intent.getIntExtra("subjectId", 0);
        // The question id comes as a String; a homework id comes as an int, and its questions'
        // topics are shown.
        String source = intent.getStringExtra("questionID");
        if (TextUtils.isEmpty(source)) {
            // The default is -1, and any negative id counts as absent, so a homework id of 0 still
            // starts a request.
            int homeWorkId = intent.getIntExtra("homeWorkID", -1);
            if (homeWorkId < 0) {
                UiUtils.showToastRes(R.string.tip_get_answer_failed);
                finish();
                return;
            }
            presenter.loadHomeWorkTopics(homeWorkId, student.getId(), student.getToken());
            // Shown after the request is sent; both topic callbacks hide it.
            pageLayout.showLoading(context, "");
            return;
        }

        // The question id goes to the presenter as a String, together with the needAuth flag and
        // the subject id, which defaults to 0 when the extra is absent.
        presenter.loadTopic(needAuth, subjectId, source, student.getId(), student.getToken());
        pageLayout.showLoading(context, "");
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_find_answer_and_analysis);
    }

    @Event(type = View.OnClickListener.class, value = R.id.authFailedBottomImg)
    private void authFailedBottomImgOnClick(View view) {
        startActivity(new Intent(context, BoundsExchangeActivity.class));
        MobclickAgent.onEvent(context, "answer_bounds");
    }

    @Event(type = View.OnClickListener.class, value = R.id.authFailedPayImg)
    private void authFailedPayImgOnClick(View view) {
        startActivity(new Intent(context, SubmitOrderActivity.class));
        MobclickAgent.onEvent(context, "answer_pay");
    }

    @Event(type = View.OnClickListener.class, value = R.id.getServicesByQQBtn)
    private void getServicesByQQBtnOnClick(View view) {
        // The number comes back in onGetCustomerServiceSuccess, or an error comes back in
        // onGetCustomerServiceFailed.
        presenter.loadCustomerService();
    }

    @Event(type = View.OnClickListener.class, value = R.id.closeTipBtnImg)
    private void closeTipBtnImgOnClick(View view) {
        authFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetTopicSuccess(ArrayList<Topic> topics) {
        // The authorization panel from an earlier failure is hidden, and all rows are replaced. An
        // empty result leaves the no-answer page instead of the list.
        pageLayout.hideLoading();
        authFailedLayout.setVisibility(View.GONE);
        adapter.clearData();
        adapter.addData(topics);
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_has_no_answer));
        } else {
            pageLayout.hideTip();
        }
        MobclickAgent.onEvent(context, "answer_success");
    }

    /**
     * When the question was asked for with authorization, a refusal shows the panel that offers
     * the exchange and pay pages; otherwise the message (or the generic one) is shown.
     */
    @Override
    public void onGetTopicFailed(int code, String message) {
        pageLayout.hideLoading();
        // When needAuth is set, every failure shows the panel whatever the code, the message is
        // dropped, and the list keeps what it held before.
        if (needAuth) {
            authFailedLayout.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(context, "answer_no_auth");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.tip_get_answer_failed);
        }
        pageLayout.showEmptyPage(context, message);
    }

    @Override
    public void onGetCustomerServiceSuccess(String qq) {
        // An empty number and a device with no app that handles the chat URI end in the same
        // toast.
        if (TextUtils.isEmpty(qq)) {
            UiUtils.showToastRes(R.string.tip_get_service_qq_failed);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            UiUtils.showToastRes(R.string.tip_get_service_qq_failed);
        }
    }

    @Override
    public void onGetCustomerServiceFailed(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_service_qq_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    /**
     * The fields are filled by x.view().inject from the inflated row layout, matched by the ids in
     * the annotations.
     */
    public final class AnswerViewHolder {

        @ViewInject(R.id.homeWorkAnswerWebView)
        private WebView topicWebView;

        @ViewInject(R.id.workKnowledgeText)
        private TextView knowledgeText;

        @ViewInject(R.id.workAnalysisWebView)
        private WebView analysisWebView;

        @ViewInject(R.id.workAnswerWebView)
        private WebView answerWebView;

        @ViewInject(R.id.correctBtn)
        private Button correctBtn;

        @ViewInject(R.id.uploadBetterBtn)
        private Button uploadBetterBtn;
    }

    class AnswerAdapter extends BaseListAdapter {

        public AnswerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerViewHolder viewHolder;
            if (convertView == null) {
                // The row is inflated without a parent, and the holder is stored as the tag, so a
                // recycled row skips both the inflate and the inject steps.
                convertView = inflater.inflate(R.layout.item_list_answer_and_analysis, null);
                viewHolder = new AnswerViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AnswerViewHolder) convertView.getTag();
            }
            // The cast holds because this adapter only receives data through onGetTopicSuccess,
            // which adds Topic objects.
            final Topic topic = (Topic) getItemAt(position);

            // The topic, the analysis and the answer are HTML strings. Each is loaded with
            // about:blank as its base URL and UTF-8 as its encoding.
            viewHolder.topicWebView.loadDataWithBaseURL("about:blank",
                    topic.getTopic(), "text/html", "utf-8", null);

            // 知识点
            if (TextUtils.isEmpty(topic.getBasicKnowMsg())) {
                viewHolder.knowledgeText.setVisibility(View.GONE);
            } else {
                viewHolder.knowledgeText.setText(String.format(getString(R.string.work_knowledge), topic.getBasicKnowMsg()));
                viewHolder.knowledgeText.setVisibility(View.VISIBLE);
            }

            // 解析
            viewHolder.analysisWebView.loadDataWithBaseURL("about:blank",
                    topic.getAnalysis(), "text/html", "utf-8", null);

            // 答案
            viewHolder.answerWebView.loadDataWithBaseURL("about:blank",
                    topic.getAnswer(), "text/html", "utf-8", null);

            // 订正
            viewHolder.correctBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners are set again on every getView call, so a recycled row's
                    // buttons act on the final topic captured for the current position, not on an
                    // earlier row's topic.
                    Intent intent = new Intent(context, CorrectAnswerActivity.class);
                    // 订正类型，1：订正答案，2：上传更佳解法
                    intent.putExtra("correctType", 1);
                    intent.putExtra("testId", topic.getTestId());
                    intent.putExtra("subjectId", topic.getSubject());
                    intent.putExtra("questionID", topic.getId());
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "answer_correct");
                }
            });

            // 上传更佳解法
            viewHolder.uploadBetterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the correction button, but with type 2 and without the test id.
                    Intent intent = new Intent(context, CorrectAnswerActivity.class);
                    intent.putExtra("correctType", 2);
                    intent.putExtra("subjectId", topic.getSubject());
                    intent.putExtra("questionID", topic.getId());
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "answer_another");
                }
            });
            return convertView;
        }
    }
}
