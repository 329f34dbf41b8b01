/*
 * Shows a homework's questions with their answer, analysis and knowledge point, and each row has
 * buttons to correct the answer or upload a better solution. The caller either supplies topics
 * with setTopics or sets homeWorkId and position; onResume shows supplied topics directly and
 * otherwise asks TopicPresenter, whose reply comes to showTopics. Failures and network errors
 * replace the list with an empty page carrying a message. A first-use tip is shown until its close
 * button stores a preference flag.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.zaltatro.stuctb.activity.CorrectAnswerActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.HomeWorkAnswerView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicPresenter;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 作业答案与解析
 */
@ContentView(R.layout.fragment_home_work_answer)
public class HomeWorkAnswerFragment extends BaseFragment implements HomeWorkAnswerView {

    @ViewInject(R.id.ctbPageContentContainer)
    private ListView listView;

    @ViewInject(R.id.correctTipLayout)
    private RelativeLayout correctTipLayout;

    private TopicPresenter presenter;

    private HomeWorkAnswerAdapter adapter;

    private String homeWorkId;

    /**
     * Passed unchanged to queryTopic with the homework id.
     */
    private int position;

    /**
     * When set, onResume shows these and sends no query.
     */
    private ArrayList<Topic> topics;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TopicPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        adapter = new HomeWorkAnswerAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_find_answer_and_analysis);
    }


    /**
     * Fields are private but still filled by xUtils injection from the row layout.
     */
    public final class HomeWorkAnswerViewHolder {

        @ViewInject(R.id.homeWorkAnswerWebView)
        private WebView homeWorkAnswerWebView;

        @ViewInject(R.id.workKnowledgeText)
        private TextView knowledgeText;

        @ViewInject(R.id.workAnalysisWebView)
        private WebView analysisWebView;

        @ViewInject(R.id.workAnswerWebView)
        private WebView workAnswerWebView;

        @ViewInject(R.id.correctBtn)
        private Button correctBtn;

        @ViewInject(R.id.uploadBetterBtn)
        private Button uploadBetterBtn;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    class HomeWorkAnswerAdapter extends BaseListAdapter {

        public HomeWorkAnswerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root = convertView;
            HomeWorkAnswerViewHolder viewHolder;
            if (root == null) {
                root = inflater.inflate(R.layout.item_list_answer_and_analysis, null);
                viewHolder = new HomeWorkAnswerViewHolder();
                x.view().inject(viewHolder, root);
                root.setTag(viewHolder);
            } else {
                viewHolder = (HomeWorkAnswerViewHolder) root.getTag();
            }
            // The question, analysis and answer are HTML from the topic, each loaded into its own
            // WebView with an about:blank base.
            final Topic topic = (Topic) getItemAt(position);

            // topic
            viewHolder.homeWorkAnswerWebView.loadDataWithBaseURL("about:blank",
                    topic.getTopic(), "text/html", "utf-8", null);

            // 知识点
            if (TextUtils.isEmpty(topic.getBasicKnowMsg())) {
                // Visibility is set in both branches so a recycled row never keeps the previous
                // row's knowledge text.
                viewHolder.knowledgeText.setVisibility(View.GONE);
            } else {
                // The knowledge message is inserted into the work_knowledge format string.
                String knowledge = String.format(getString(R.string.work_knowledge), topic.getBasicKnowMsg());
                viewHolder.knowledgeText.setText(knowledge);
                viewHolder.knowledgeText.setVisibility(View.VISIBLE);
            }

            // 解析
            viewHolder.analysisWebView.loadDataWithBaseURL("about:blank",
                    topic.getAnalysis(), "text/html", "utf-8", null);

            // 答案
            viewHolder.workAnswerWebView.loadDataWithBaseURL("about:blank",
                    topic.getAnswer(), "text/html", "utf-8", null);

            // 订正
            viewHolder.correctBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CorrectAnswerActivity.class);
                    // 订正类型，1：订正答案，2：上传更佳解法
                    intent.putExtra("correctType", 1);
                    // Correction type 1 also carries the test id; the better-solution intent, type
                    // 2, does not.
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
                    Intent intent = new Intent(context, CorrectAnswerActivity.class);
                    intent.putExtra("correctType", 2);
                    intent.putExtra("subjectId", topic.getSubject());
                    intent.putExtra("questionID", topic.getId());
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "answer_another");
                }
            });
            return root;
        }
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    @Override
    public void onResume() {
        super.onResume();

        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // showTopics only appends, so clearing first keeps a resume from listing topics twice.
        adapter.clearData();
        if (topics != null) {
            showTopics(topics);
        } else {
            // With neither topics nor a homework id nothing loads; the early return also leaves
            // the tip's visibility unchanged.
            if (TextUtils.isEmpty(homeWorkId)) {
                UiUtils.showToastRes(R.string.tip_get_home_work_analysis_failed);
                return;
            }
            presenter.queryTopic(position, homeWorkId, student.getId(), student.getToken());
        }
        // The flag defaults to true, so the tip shows on each resume until its close button stores
        // false.
        boolean isFirst = (Boolean) PreferenceUtil.get("isFirstCorrect", true);
        if (isFirst) {
            correctTipLayout.setVisibility(View.VISIBLE);

        } else {
            correctTipLayout.setVisibility(View.GONE);
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.closeTipBtnImg)
    private void closeTipBtnImgOnClick(View view) {
        correctTipLayout.setVisibility(View.GONE);
        PreferenceUtil.put("isFirstCorrect", false);
    }

    @Override
    public void showTopics(ArrayList<Topic> topics) {
        adapter.addData(topics);
        // Only a total of zero rows switches to the empty page.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_has_no_home_work_analysis));
        }
    }

    @Override
    public void onNetworkError(int code, String msg) {
        // The base handling runs first; the content is then replaced by a network-unavailable
        // page.
        super.onNetworkError(code, msg);
        if (pageLayout != null) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_network_not_available));
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            // An empty message is replaced by fixed text, and failures are shown as an empty page
            // rather than a toast.
            msg = getString(R.string.tip_get_home_work_analysis_failed);
        }
        if (pageLayout != null) {
            pageLayout.showEmptyPage(context, msg);
        }
    }

    public void setTopics(ArrayList<Topic> topics) {
        this.topics = topics;
    }
}
