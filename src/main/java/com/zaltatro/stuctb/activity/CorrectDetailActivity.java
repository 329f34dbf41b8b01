/*
 * Shows the outcome of one correction record passed in the intent. It shows a status line, the
 * submitted text and photo, and the question with its reference answer. initData needs a logged-in
 * student and a CorrectRecord extra, and closes otherwise. It fills the status and attachments at
 * once and asks TopicPresenter for the question. showTopics later loads the question and answer
 * HTML into two WebViews.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CorrectDetailView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TopicPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_correct_detail)
public class CorrectDetailActivity extends BaseActivity implements CorrectDetailView{

    @ViewInject(R.id.failedReasonText)
    private TextView failedReasonText;
    @ViewInject(R.id.homeWorkAnswerWebView)
    private WebView homeWorkAnswerWebView;
    @ViewInject(R.id.workAnswerWebView)
    private WebView workAnswerWebView;
    @ViewInject(R.id.textAnswerText)
    private TextView textAnswerText;
    @ViewInject(R.id.correctAnswerImg)
    private ImageView correctAnswerImg;

    private TopicPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TopicPresenter(this);

        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        CorrectRecord record = intent.getParcelableExtra("correctRecord");
        if (record == null) {
            finish();
            return;
        }

        // A deal tag of 0 means the record is still being processed, so there is no result and no
        // icon.
        if (0 == record.getDealTag()) {
            failedReasonText.setText(R.string.correct_producing);
            failedReasonText.setCompoundDrawables(null, null, null, null);
        } else {
            int correctType = record.getIType();
            int result = record.getDealResult();
            // For result 1 or 2, the message depends on the type. Other types keep the layout text
            // but still get the tick icon.
            if (1 == result || 2 == result) {//1、2 成功 其余 失败
                if (1 == correctType) {//1 答案矫正 2 另类解法
                    failedReasonText.setText(R.string.correct_success);
                } else if (2 == correctType) {
                    failedReasonText.setText(R.string.another_ans_success);
                }
                Drawable drawable = getResources().getDrawable(R.drawable.icon_correct_apply);
                // Bounds are required because setCompoundDrawables draws nothing for a drawable
                // without bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                failedReasonText.setCompoundDrawables(drawable, null, null, null);
            } else {
                // The failure text is formatted with the server's deal info. Any icon left from
                // the layout is cleared.
                String dealInfo = record.getDealInfo();
                if (1 == correctType) {
                    failedReasonText.setText(String.format(getString(R.string.ans_not_right), dealInfo));
                } else if (2 == correctType) {
                    failedReasonText.setText(String.format(getString(R.string.ans_not_apply), dealInfo));
                }
                failedReasonText.setCompoundDrawables(null, null, null, null);
            }
        }

        if (TextUtils.isEmpty(String.valueOf(record.getQuestionsId()))) {
            UiUtils.showToastRes(R.string.tip_get_home_work_analysis_failed);
            return;
        }

        // The subject, question id and student id and token go to the presenter, whose reply
        // arrives in showTopics.
        presenter.queryTopic(record.getSubject(), String.valueOf(record.getQuestionsId()),
                student.getId(), student.getToken());

        if (TextUtils.isEmpty(record.getCorrection())) {
            textAnswerText.setVisibility(View.GONE);
        } else {
            textAnswerText.setText(record.getCorrection());
        }

        String picUrl = record.getPicUrl();
        // The image view is hidden when the record has no picture URL; otherwise xUtils loads it,
        // centred.
        if (TextUtils.isEmpty(picUrl)) {
            correctAnswerImg.setVisibility(View.GONE);
        } else {
            ImageOptions options = new ImageOptions.Builder()
                    .setForceLoadingDrawable(true)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(correctAnswerImg, picUrl, options);
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_correct_result);
    }

    @Override
    public void showTopics(ArrayList<Topic> topics) {
        // Only the first topic is used; an empty or null list leaves both WebViews blank.
        if (topics == null || topics.size() < 1) {
            return;
        }
        Topic topic = topics.get(0);
        // Loaded as HTML strings with a blank base URL and UTF-8.
        homeWorkAnswerWebView.loadDataWithBaseURL("about:blank", topic.getTopic(), "text/html", "utf-8", null);
        workAnswerWebView.loadDataWithBaseURL("about:blank", topic.getAnswer(), "text/html", "utf-8", null);
    }

    @Override
    public void onRequestFailed(int errno, String error) {

    }
}
