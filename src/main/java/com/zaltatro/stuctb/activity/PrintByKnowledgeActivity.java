/*
 * Lists the questions the presenter returns for one knowledge point and lets the user print them,
 * hide a single question, request a printable document for one question, or open its answer.
 * initData checks the session and the intent extras, then calls loadCTBByKnowledge; results return
 * through the KnowledgeView2 callbacks. Both print paths show a loading overlay; their success
 * callbacks hide it and open PrintReviewActivity with the PDF URL, and their fail callbacks hide
 * it and show a toast. Hiding removes the row locally at once while the hide request is sent.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.KnowledgeView2;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.KnowledgePresenter3;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Layout, ViewInject fields and Event handlers come from the xUtils annotations, as in the other
 * print pages.
 */
@ContentView(R.layout.activity_print_ctb_by_knowledge)
public class PrintByKnowledgeActivity extends BaseActivity implements KnowledgeView2 {
    @ViewInject(R.id.knowledgeNameText)
    private TextView knowledgeNameText;

    @ViewInject(R.id.questionList)
    private ListView questionList;

    private KnowledgePresenter3 presenter;
    private QuestionAdapter adapter;

    /**
     * subjectId defaults to 0 if the intent lacks it and is used for hiding and opening answers;
     * knowledgeId must be non-empty or the page closes.
     */
    private int subjectId;
    private String knowledgeId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new KnowledgePresenter3(this);
        return presenter;
    }

    /**
     * Closes the page when there is no logged-in student with a token, no intent or no knowledge
     * id, so the adapter and the load request exist only when all three are present.
     */
    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);

            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        subjectId = intent.getIntExtra("subjectId", 0);
        knowledgeId = intent.getStringExtra("knowledgeID");
        if (TextUtils.isEmpty(knowledgeId)) {
            finish();
            return;
        }

        // Without a name the header line is hidden; otherwise the name is put into the
        // note_knowledge template.
        final String knowledgeName = intent.getStringExtra("knowledgeText");
        if (TextUtils.isEmpty(knowledgeName)) {
            knowledgeNameText.setVisibility(View.GONE);
        } else {
            knowledgeNameText.setText(String.format(getString(R.string.note_knowledge), knowledgeName));
        }

        adapter = new QuestionAdapter(context);
        questionList.setAdapter(adapter);

        // The list arrives in onGetCTBSuccess or onGetCTBFail.
        presenter.loadCTBByKnowledge(knowledgeId, student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_by_knowledge);
    }

    /**
     * Checks the session first and only shows a toast if it is missing; the dialog then sends
     * printAnswer 1 for yes and 0 for no.
     */
    @Event(value = R.id.knowledgePreviewBtn, type = View.OnClickListener.class)
    private void printPreviewBtnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);

            return;
        }

        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendPrintRequest(1);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendPrintRequest(0);
            }
        }).show();
    }

    /**
     * Sends the request first, then shows the loading overlay that onPrintSuccess or onPrintFail
     * hides.
     */
    private void sendPrintRequest(int printAnswer) {
        Student student = StudentSession.getInstance().getStudent();

        presenter.printCTBByKnowledge(student.getId(), knowledgeId, printAnswer, student.getToken());

        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        // The analytics event records the knowledge id and the printAnswer flag.
        MobclickAgent.onEvent(context, "ctb_print_knowledge", "mKnowledgeId : " + knowledgeId + " , printImgAnswer : " + printAnswer);
    }

    /**
     * Zero questions switches to the empty page with the knowledge-point message.
     */
    @Override
    public void onGetCTBSuccess(List<Topic> topicList) {
        adapter.setData(topicList);
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_get_kl_ct_empty));
        }
    }

    /**
     * A server message is shown when present; otherwise a fixed failure text is shown.
     */
    @Override
    public void onGetCTBFail(int errorCode, String error) {
        if (TextUtils.isEmpty(error)) {
            UiUtils.showToastRes(R.string.tip_get_kl_ct_failed);
        } else {
            UiUtils.showToast(error);
        }
    }

    /**
     * The row was already removed in hideTopic, so this only redraws and shows the empty page when
     * no question is left.
     */
    @Override
    public void onHideCTSuccess() {
        adapter.notifyDataSetChanged();
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_get_kl_ct_empty));
        }
    }

    @Override
    public void onHideCTFail(int errorCode, String error) {
        if (TextUtils.isEmpty(error)) {
            UiUtils.showToastRes(R.string.tip_hide_ct_failed);
        } else {
            UiUtils.showToast(error);
        }
    }

    /**
     * An empty URL counts as failure and goes to onPrintFail with an empty message, so the generic
     * print-failed text is shown.
     */
    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }

        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintFail(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFail(int errorCode, String error) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(error)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(error);
        }
    }

    /**
     * Same handling as onPrintSuccess, for the single-question print started by statisticsTopic.
     */
    @Override
    public void onPrintTLTSuccess(String pdfUrl, int num, int printType) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }

        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);

            onPrintTLTFail(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", printType);
        startActivity(intent);
    }

    @Override
    public void onPrintTLTFail(int errorCode, String error) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(error)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(error);
        }
    }

    /**
     * The row is removed before the server answers, so a failed hide only shows a toast and the
     * row stays gone until the page reloads.
     */
    private void hideTopic(Topic topicItem) {
        Student student = StudentSession.getInstance().getStudent();

        presenter.hideCT(subjectId, String.valueOf(topicItem.getQuestionId()), student.getId(), 0, student.getToken());
        adapter.removeItem(topicItem);
        MobclickAgent.onEvent(context, "ctb_print_knowledge_hide");
    }

    /**
     * Requests a printable document for this question's id; the overlay is hidden by
     * onPrintTLTSuccess or onPrintTLTFail.
     */
    private void statisticsTopic(Topic topicItem) {
        Student student = StudentSession.getInstance().getStudent();

        presenter.printTLTByQid(student.getId(), topicItem.getQuestionId(), student.getToken());

        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        MobclickAgent.onEvent(context, "ctb_print_tlt_statistics", "studentId : " + student.getId());
    }

    /**
     * Passes the subject and question id to AnswerActivity, then records an analytics event with
     * the student id.
     */
    private void openAnswer(Topic topicItem) {
        Student student = StudentSession.getInstance().getStudent();

        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionID", String.valueOf(topicItem.getQuestionId()));
        context.startActivity(intent);

        MobclickAgent.onEvent(context, "ctb_print_answer", "studentId : " + student.getId());
    }

    public final class QuestionViewHolder {
        @ViewInject(R.id.questionWebView)
        public WebView webView;

        @ViewInject(R.id.hideText)
        public TextView hideText;

        @ViewInject(R.id.sameTypeQuestionText)
        public TextView sameTypeText;

        @ViewInject(R.id.answerText)
        public TextView answerText;
    }

    /**
     * Each row loads the question HTML into a WebView and wires its hide, same-type and answer
     * actions to this activity's methods.
     */
    class QuestionAdapter extends BaseListAdapter {
        public QuestionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder viewHolder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_question, null);
                viewHolder = new QuestionViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (QuestionViewHolder) convertView.getTag();
            }

            final Topic topicItem = (Topic) getItemAt(position);
            // The topic text is HTML, rendered with an about:blank base URL and UTF-8 encoding.
            viewHolder.webView.loadDataWithBaseURL("about:blank", topicItem.getTopic(), "text/html", "utf-8", null);

            viewHolder.hideText.setText(R.string.note_list_hidden);
            // Click listeners are set on every bind so a recycled row acts on the question it
            // currently shows.
            viewHolder.hideText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    hideTopic(topicItem);
                }
            });
            viewHolder.sameTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    statisticsTopic(topicItem);
                }
            });
            viewHolder.answerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    openAnswer(topicItem);
                }
            });

            return convertView;
        }
    }
}
