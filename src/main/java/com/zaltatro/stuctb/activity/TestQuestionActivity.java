/*
 * Lists a test's questions in a pull-to-refresh list with one HTML row per question, and lets the
 * student start answering or ask for a printable copy. initData reads the subject, test id and
 * name from the intent, sets up the list and adapter, then calls loadQuestions. The presenter
 * reports back through onGetTestInfoSuccess or onGetTestInfoFailed, which fill the adapter and end
 * the refresh animation. A refresh clears the adapter before reloading, so new results are
 * appended to an empty list. Print asks yes or no and passes 1 or 0 to printTest2; on success
 * PrintReviewActivity opens with the PDF URL.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.TestInfoView2;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TestInfoPresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功    能：试卷题目列表页（普通页面）
 */
@ContentView(R.layout.activity_test_question)
public class TestQuestionActivity extends BaseActivity
        implements XListView.XListViewListener, TestInfoView2 {

    @ViewInject(R.id.ctbPageContentView)
    private XListView questionListView;

    /**
     * Created when the activity is constructed; it only delays the refresh by one second.
     */
    private Handler handler = new Handler();
    private QuestionAdapter adapter;
    private TestInfoPresenter2 presenter;
    private int subjectId;
    private int testId;
    private String testName;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TestInfoPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        // subjectId defaults to 0 and testId to -1 when the extras are missing.
        subjectId = intent.getIntExtra("subjectId", 0);
        testId = intent.getIntExtra("testId", -1);
        testName = intent.getStringExtra("testName");
        if (null != pageLayout) {
            pageLayout.setTitleText(testName, 14);
        }
        // Only pull-to-refresh is enabled; load-more is off, which is why onLoadMore is empty.
        questionListView.setPullLoadEnable(false);
        questionListView.setPullRefreshEnable(true);
        questionListView.setXListViewListener(this);
        adapter = new QuestionAdapter(context);
        questionListView.setAdapter(adapter);
        loadQuestions();
    }

    @Override
    protected String getPageTitle() {
        return TestQuestionActivity.class.getSimpleName();
    }

    @Override
    public void onRefresh() {
        // After one second this saves the refresh time in "MM-dd HH:mm" form for the list header.
        // It then clears the adapter before reloading, because the success callback appends and
        // would otherwise duplicate every row.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, dateFormat.format(new Date()));
                adapter.clearData();
                loadQuestions();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    private void loadQuestions() {
        presenter.loadTestInfo(testId);
    }

    @Event(type = View.OnClickListener.class, value = R.id.answerBtn)
    private void answerBtnOnClick(View v) {
        Intent intent = new Intent(context, AnswerTestTopicActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("testId", testId);
        intent.putExtra("testName", testName);
        startActivity(intent);
    }

    @Event(type = View.OnClickListener.class, value = R.id.printTestBtn)
    private void printTestBtnOnClick(View v) {
        final Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.print_tip_title)
                .setMessage(R.string.print_tip_content)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" sends 1 and "no" sends 0 as the third argument; either choice
                        // sends a request.
                        presenter.printTest2(student.getId(), testId, 1);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.printTest2(student.getId(), testId, 0);
                    }
                })
                .show();
    }

    public final class QuestionViewHolder {
        @ViewInject(R.id.topDividerView)
        public View topDividerView;
        @ViewInject(R.id.questionWebView)
        public WebView questionWebView;
        @ViewInject(R.id.hideText)
        public TextView hideText;
        @ViewInject(R.id.sameTypeQuestionText)
        public TextView sameTypeQuestionText;
        @ViewInject(R.id.answerText)
        public TextView answerText;
    }

    class QuestionAdapter extends BaseListAdapter {
        public QuestionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_question, null);
                holder = new QuestionViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }
            final Topic topic = (Topic) getItemAt(position);
            // Sub-questions hide the top divider and other questions show it. Any other value
            // leaves the recycled view's divider as it was.
            if (topic.getIsSubQuestion() == Topic.IS_SUB_TRUE) {
                holder.topDividerView.setVisibility(View.GONE);
            } else if (Topic.IS_SUB_FALSE == topic.getIsSubQuestion()) {
                holder.topDividerView.setVisibility(View.VISIBLE);
            }
            // Every bind reloads the question HTML into the row's WebView, including rows that are
            // recycled.
            holder.questionWebView.loadDataWithBaseURL("about:blank", topic.getTopic(), "text/html", "utf-8", null);
            // Both labels are always hidden. INVISIBLE keeps their space in the layout.
            holder.hideText.setVisibility(View.INVISIBLE);
            holder.sameTypeQuestionText.setVisibility(View.INVISIBLE);
            // Opens AnswerActivity with needAuth set to true and the question id passed as a
            // string.
            holder.answerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pageIntent = new Intent(TestQuestionActivity.this.context, AnswerActivity.class);
                    pageIntent.putExtra("needAuth", true);
                    pageIntent.putExtra("subjectId", subjectId);
                    pageIntent.putExtra("questionID", String.valueOf(topic.getQuestionId()));
                    TestQuestionActivity.this.context.startActivity(pageIntent);
                }
            });
            return convertView;
        }
    }

    @Override
    public void onGetTestInfoSuccess(List<Topic> questions) {
        // Appends to the adapter. The empty page shows only if the adapter is still empty
        // afterwards.
        adapter.addData(questions);
        if (adapter.getCount() > 0) {
            pageLayout.hideTip();
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_ct_list));
        }
        questionListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        questionListView.stopRefresh();
        questionListView.stopLoadMore();
    }

    @Override
    public void onGetTestInfoFailed(int errno, String errMsg) {
        // A failure keeps the rows already loaded and shows the empty page only when there are
        // none. Both callbacks stop refresh and load-more so the header does not keep spinning.
        if (adapter.getCount() > 0) {
            pageLayout.hideTip();
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_ct_list));
        }
        questionListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        questionListView.stopRefresh();
        questionListView.stopLoadMore();
    }

    @Override
    public void onPrintTestSuccess(String pdfURL, int num, int pageNum) {
        if (null != pageLayout) {
            pageLayout.hideLoading();
        }
        // An empty URL is handled as a failure with -1 and an empty message, so the generic
        // print-failed toast appears.
        if (TextUtils.isEmpty(pdfURL)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfURL);
            onPrintTestFailed(-1, "");
            return;
        }
        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfURL);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintTestFailed(int errno, String errMsg) {
        if (null != pageLayout) {
            pageLayout.hideLoading();
        }
        // Shows the server's message, or a generic print-failed string when that message is empty.
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_print_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }
}
