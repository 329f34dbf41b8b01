/*
 * Shows the questions a student picked for one test, lets them drop or re-pick questions, and
 * uploads the selection. initData requires a login, a "job" extra and a non-empty "topics" extra,
 * then asks TopicUploadPresenter2 for each question's content. The adapter renders that HTML with
 * a number label taken from the matching picked topic. Submitting uploads the current topics list
 * and, on success, returns the scores with RESULT_OK. Going back or re-picking returns the
 * possibly shortened topics list with RESULT_CANCELED, so the caller can keep editing it.
 */
package com.zaltatro.stuctb.activity;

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
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.TopicUploadView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicUploadPresenter2;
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

@ContentView(R.layout.activity_ct_review_list)
public class TestCTReviewListActivity extends BaseActivity implements TopicUploadView {

    @ViewInject(R.id.topicList)
    private ListView topicList;
    private TopicListAdapter topicAdapter;

    private TopicUploadPresenter2 topicPresenter;

    /**
     * Both come from the launching intent; topics is the caller's selection and shrinks as
     * questions are deleted here.
     */
    private CTBWorkJob ctJob;
    private ArrayList<Topic> topics;

    @Override
    public BasePresenter createPresenter() {
        topicPresenter = new TopicUploadPresenter2(this);
        return topicPresenter;
    }

    @Override
    protected void initData() {
        // Each missing input closes the screen before the adapter is created, so the steps after
        // these checks can rely on ctJob and topics being present.
        if (!StudentSession.getInstance().isLoggedIn()) {
            finish();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        ctJob = intent.getParcelableExtra("job");
        if (ctJob == null) {
            finish();
            return;
        }

        if (pageLayout != null) {
            pageLayout.setTitleText((ctJob.getTestName()), 18);
        }

        topics = intent.getParcelableArrayListExtra("topics");
        if (topics == null || topics.size() < 1) {
            finish();
            return;
        }

        topicAdapter = new TopicListAdapter(context);
        topicList.setAdapter(topicAdapter);

        // The presenter is asked only for question ids; getView and deleteTopic match the loaded
        // items back to topics by comparing ids.
        List<Integer> qids = new ArrayList<>();
        for (Topic topic : topics) {
            qids.add(topic.getQuestionId());
        }
        Student student = StudentSession.getInstance().getStudent();
        topicPresenter.loadTopics(ctJob.getSubjectId(), qids, student.getId(),
                student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.topic_list_page_name);
    }

    @Event(value = R.id.submitBtn, type = View.OnClickListener.class)
    private void submitClick(final View view) {
        List<Integer> qids = new ArrayList<>();
        List<String> strs = new ArrayList<>();
        // Each picked topic adds its question id and a first-second label such as 3-2, in list
        // order; topics deleted here are already gone from the list.
        for (Topic topic : topics) {
            qids.add(topic.getQuestionId());
            strs.add(topic.getFirstNum() + "-" + topic.getSecondNum());
        }
        int type = 1;
        Student student = StudentSession.getInstance().getStudent();
        topicPresenter.uploadTest(student.getId(), student.getSname(), student.getClassid(),
                student.getClassname(), ctJob.getTestId(), ctJob.getTestName(),
                ctJob.getTestTime(), ctJob.getSubjectId(), qids, type, strs, student.getToken());
        MobclickAgent.onEvent(context, "upload_submit");
        // The loading overlay stays until onUploadSuccess or onUploadFailed hides it.
        pageLayout.showLoading(context, getString(R.string.tip_upload_loading));
    }

    @Override
    public void onGetTopicSuccess(final List<Topic> topicList) {
        topicAdapter.setData(topicList);
    }

    @Override
    public void onGetTopicFailed(final int resCode, final String description) {
        if (TextUtils.isEmpty(description)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(description);
        }
    }

    @Override
    public void onUploadSuccess(final String message, final int ascore,
                                final int tscore, final String comment) {
        // Waits two seconds, then hides the loading view and returns ascore, tscore and the
        // comment as tips to the caller with RESULT_OK.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageLayout.hideLoading();

                UiUtils.showToastRes(R.string.tip_upload_success);

                Intent intent = new Intent();
                intent.putExtra("ascore", ascore);
                intent.putExtra("tscore", tscore);
                intent.putExtra("tips", comment);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onUploadFailed(final int resCode, final String description) {
        pageLayout.hideLoading();
        if (TextUtils.isEmpty(description)) {
            UiUtils.showToastRes(R.string.tip_upload_failed);
        } else {
            UiUtils.showToast(description);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the current topics list, so deletions made here reach the caller even
        // though the result is RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("topics", topics);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    /**
     * Puts a number label at the start of the first span's text and strips that span's attributes.
     * For example, <p><span class="q">Solve x</span></p> with number 3-2 becomes <p><span>3-2.
     * Solve x</span></p>. With an empty number or no span the topic is returned unchanged, and
     * because the swap is by text, every identical copy of the matched span changes.
     */
    private String prefixTopicNumber(String topic, String number) {
        Pattern p = Pattern.compile("<span(.*?)>(.*?)</span>");
        Matcher m = p.matcher(topic);
        if (TextUtils.isEmpty(number)) {
            return topic;
        }
        if (m.find()) {
            String str = m.group(0);
            String newStr = str.replaceAll("<span(.*?)>", "<span>").
                    replace("<span>", "<span>" + number + ". ");
            topic = topic.replace(str, newStr);
        }
        return topic;
    }

    /**
     * Returns the whole current selection to the caller in the same way back does, then closes the
     * screen.
     */
    private void reChooseTopic(final Topic topic) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("topics", topics);
        setResult(RESULT_CANCELED, intent);
        finish();
        MobclickAgent.onEvent(context, "upload_reChoose");
    }

    /**
     * Compares the loaded item's id with each picked topic's question id and removes the first
     * match from topics, the list that submitClick and the returned result use. The item is
     * removed from the adapter whether or not a match was found.
     */
    private void deleteTopic(final Topic item) {
        Topic topic = null;
        for (Topic tp : topics) {
            if (item.getId() == tp.getQuestionId()) {
                topic = tp;
                break;
            }
        }
        if (topic != null) {
            topics.remove(topic);
        }
        topicAdapter.removeItem(item);
        MobclickAgent.onEvent(context, "upload_delete");
    }

    class TopicListAdapter extends BaseListAdapter {

        public TopicListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TopicViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_topic, null);
                holder = new TopicViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (TopicViewHolder) convertView.getTag();
            }

            LogUtil.v("getView " + position + " " + convertView);
            // The label comes from the picked topic whose question id equals this item's id; with
            // no match the HTML is shown without a label.
            final Topic topic = ((Topic) getItemAt(position));
            String topicStr = topic.getTopic();
            for (Topic tp : topics) {
                if (topic.getId() == tp.getQuestionId()) {
                    topicStr = prefixTopicNumber(topicStr,
                            tp.getFirstNum() + "-" + tp.getSecondNum());
                    break;
                }
            }
            // The HTML is loaded from the string with a blank base URL, so relative links in it
            // have no site to resolve against.
            holder.topicWebView.loadDataWithBaseURL("about:blank", topicStr, "text/html", "utf-8", null);

            // Click listeners are set again on each bind, so a recycled row acts on the topic it
            // currently shows.
            holder.reChooseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    reChooseTopic(topic);
                }
            });

            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    deleteTopic(topic);
                }
            });

            return convertView;
        }
    }

    /**
     * Fields are filled by x.view().inject in getView from the item_list_topic layout.
     */
    public final class TopicViewHolder {

        @ViewInject(R.id.topicWebView)
        public WebView topicWebView;

        @ViewInject(R.id.reChooseText)
        public TextView reChooseText;

        @ViewInject(R.id.deleteText)
        public TextView deleteText;
    }

}
