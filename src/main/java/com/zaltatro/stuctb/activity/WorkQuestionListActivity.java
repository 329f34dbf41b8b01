/*
 * Shows the questions of one homework, passed in as intent extras, and lets the student request a
 * printable PDF of it. initData reads the homework id, an optional title and the Parcelable
 * question list, then fills a QuestionAdapter whose rows render each question's HTML in a WebView.
 * The print button checks the session, calls HomeworkPrintPresenter and shows a non-cancelable
 * dialog. onPrintSuccess opens PrintReviewActivity with the PDF URL and the counts, while
 * onPrintFailed or an empty URL ends in a toast. The questions are only read from the intent and
 * never fetched here.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Question;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.HomeworkPrintView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HomeworkPrintPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 作业题目列表: the questions of one current homework, as received under "questions", with a
 * button that prints the homework.
 */
@ContentView(R.layout.activity_work_question_list)
public class WorkQuestionListActivity extends BaseActivity implements HomeworkPrintView {

    @ViewInject(R.id.ctbPageContentView)
    private ListView questionListView;

    /**
     * Holds the same object the base class stores from createPresenter and destroys in onDestroy.
     * It is typed here so printHomework can be called.
     */
    private HomeworkPrintPresenter presenter;
    private QuestionAdapter adapter;

    /**
     * -1 when the intent has no "homeWorkID" extra.
     */
    private int homeWorkId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HomeworkPrintPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra leaves -1, and that value is still sent as the homework id if the print
        // button is pressed.
        homeWorkId = intent.getIntExtra("homeWorkID", -1);
        String testName = intent.getStringExtra("testName");
        if (!TextUtils.isEmpty(testName)) {
            // initData runs after BaseActivity has set the title from getPageTitle, so a non-empty
            // testName replaces that default.
            pageLayout.setTitleText(testName);
        }
        ArrayList<Question> questions = intent.getParcelableArrayListExtra("questions");

        adapter = new QuestionAdapter(context);
        questionListView.setAdapter(adapter);
        if (questions != null) {
            adapter.addData(questions);
        }
        // A missing extra and an empty list both end with the no-questions tip.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_has_no_work_question));
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_question_list);
    }

    @Event(value = R.id.printWorkBtn, type = View.OnClickListener.class)
    private void printWorkBtnOnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        // Without a logged-in student the session is cleared and the page closes, so no print
        // request is made.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // The print request takes the student first and the homework id second.
        presenter.printHomework(student.getId(), homeWorkId, student.getToken());
        // Shown after the request is sent. The user cannot cancel it, and it stays until
        // onPrintSuccess or onPrintFailed dismisses it.
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));
        // The event carries the homework id as its label, for example "homeWorkID : 12".
        MobclickAgent.onEvent(context, "work_print", "homeWorkID : " + homeWorkId);
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();
        // An empty URL counts as a failure, with the generic message.
        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print home work success, pdf Url is : " + pdfUrl);
            // onPrintFailed dismisses the dialog again, which LoadingDialog skips because nothing
            // is showing any more.
            onPrintFailed(-1, "");
            return;
        }
        Intent intent = new Intent(context, PrintReviewActivity.class);
        // PrintByTestSTQFragment sends the same three keys when it opens PrintReviewActivity.
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFailed(int code, String message) {
        loadingDialog.dismiss();
        // A server message is shown as it is; only an empty one falls back to the generic
        // print-failed string.
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    public final class QuestionViewHolder {
        @ViewInject(R.id.workQuestionNameText)
        public TextView nameText;
        @ViewInject(R.id.workQuestionWebView)
        public WebView topicWebView;
    }

    class QuestionAdapter extends BaseListAdapter {

        public QuestionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_work_question, null);
                viewHolder = new QuestionViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (QuestionViewHolder) convertView.getTag();
            }
            // The label below fills the format string with the old number and the work number
            // joined by a dash, so oldNum 3 and workNum 7 become "3-7".
            Question question = (Question) getItemAt(position);
            // The same "old number - work number" label as the submit page.
            viewHolder.nameText.setText(String.format(getString(R.string.work_question_name),
                    question.getOldNum() + "-" + question.getWorkNum()));
            // The topic string is rendered as UTF-8 HTML with about:blank as its base URL and no
            // history URL. A recycled row's WebView is simply reloaded with the new topic.
            viewHolder.topicWebView.loadDataWithBaseURL("about:blank",
                    question.getTopic(), "text/html", "utf-8", null);
            return convertView;
        }
    }
}
