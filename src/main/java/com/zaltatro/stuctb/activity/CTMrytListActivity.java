/*
 * Shows a student's daily-question wrong-answer list for one subject and date range, and lets the
 * student upload answers, add error notes, hide items and request a printable PDF. initData checks
 * the session and the intent extras, then asks DqCtbPresenter to load the list; the presenter
 * answers through showDqCtb, onError, onHideSuccess, showPrintResult and the other view callbacks.
 * Row buttons in DayQuestionAdapter open UploadAnswerActivity (request 17) or ADDCTNotesActivity
 * (request 15) with the row position. onActivityResult then writes the returned values back into
 * that row's DayQuestion. startTime, endTime and subjectId are kept from the intent so later print
 * and hide requests reuse the same filter.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.DayQuestionListView2;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.DqCtbPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_ct_day_question_list)
public class CTMrytListActivity extends BaseActivity implements DayQuestionListView2 {

    /**
     * ListView filled in by xUtils injection from the content layout; its adapter is attached in
     * initData.
     */
    @ViewInject(R.id.ctList)
    private ListView questionListView;
    /**
     * Print button; it is made visible only after showDqCtb receives a non-empty list, and onError
     * hides it again.
     */
    @ViewInject(R.id.printPreviewBtn)
    private Button printPreviewButton;

    private DayQuestionAdapter adapter;
    private DqCtbPresenter presenter;

    /**
     * Query filter read once from the launching intent; loadDqCtb and printDqCtb both send these
     * same values, so the printed set matches the listed one.
     */
    private String startTime;
    private String endTime;
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new DqCtbPresenter(this);
        return presenter;
    }

    /**
     * Without a logged-in student holding a token, the session is cleared, a toast is shown and
     * the method returns without loading, leaving the activity open. A missing intent, or an empty
     * startTime or endTime, finishes the activity instead. subjectId falls back to 0 when the
     * extra is absent.
     */
    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        subjectId = intent.getIntExtra("subjectId", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            finish();
            return;
        }
        // The adapter must exist before loadDqCtb, because showDqCtb writes into it when the
        // presenter replies.
        adapter = new DayQuestionAdapter(context);
        questionListView.setAdapter(adapter);
        presenter.loadDqCtb(student.getId(), startTime, endTime,
                subjectId, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mryt_ctb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens leave the list untouched.
        if (RESULT_OK != resultCode) return;

        // 17 is the request code used by openUploadAnswer: the row is marked as having an uploaded
        // answer and the returned image URL is stored on it.
        if (17 == requestCode) {
            // ctPosition is the row index sent out with the request; the range check skips the
            // update if the list no longer has that row, e.g. index 5 when the adapter now holds 3
            // items.
            int ctPosition = data.getIntExtra("ctPosition", -1);
            if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                DayQuestion question = (DayQuestion) adapter.getItemAt(ctPosition);
                question.setUploadAnswer(1);
                question.setImgAnswer(data.getStringExtra("imageAnswerUrl"));
                adapter.notifyDataSetChanged();
            }
        } else if (15 == requestCode) {
            // 15 comes from openAddNote; the returned error reason id, reason text and summary
            // replace the row's note fields, and a missing errorReasonId becomes 0.
            int ctPosition = data.getIntExtra("ctPosition", -1);
            if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                DayQuestion question = (DayQuestion) adapter.getItemAt(ctPosition);
                question.seteReasonId(data.getIntExtra("errorReasonId", 0));
                question.setEreason(data.getStringExtra("errorReason"));
                question.setEsummary(data.getStringExtra("errorSummary"));

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks whether the printout should include answers: Yes calls submitPrint(1), No calls
     * submitPrint(0).
     */
    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View v) {
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.print_tip_title)
                .setMessage(R.string.print_tip_content)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPrint(1);
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitPrint(0);
            }
        }).show();
    }

    /**
     * Sends the print request with the same filter used for the list and shows a loading overlay,
     * which showPrintResult or onPrintError hides. needAnswer and the date range are also recorded
     * in the analytics event.
     */
    private void submitPrint(int needAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.printDqCtb(student.getId(), startTime, endTime,
                subjectId, needAnswer, student.getToken());
        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        MobclickAgent.onEvent(context, "ctb_print",
                "mStartTime : " + startTime + " , mEndTime : " + endTime
                        + " , printImgAnswer : " + needAnswer);
    }


    /**
     * Gives the loaded list to the adapter; a non-empty list reveals the print button and clears
     * any tip, an empty one shows the empty-page message.
     */
    @Override
    public void showDqCtb(List<DayQuestion> list) {
        pageLayout.hideLoading();
        adapter.setData(list);
        if (adapter.getCount() > 0) {
            printPreviewButton.setVisibility(View.VISIBLE);
            pageLayout.hideTip();
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_mryt_get_ctb_empty));
        }
    }

    /**
     * Falls back to a generic failure string when the server message is empty.
     */
    @Override
    public void onError(int code, String msg) {
        pageLayout.hideLoading();
        printPreviewButton.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToast(getString(R.string.tip_get_ctb_failed));
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(int code, String msg) {
        super.onNetworkError(code, msg);
        pageLayout.showEmptyPage(context, getString(R.string.tip_network_not_available));
    }

    /**
     * isHid was already flipped locally in toggleHide, so success only needs a redraw to update
     * the row's labels and button states.
     */
    @Override
    public void onHideSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHideError(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_hide_ct_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * An empty PDF URL is treated as a failure and routed to onPrintError with an empty message,
     * which shows the default print-failed toast. Otherwise PrintReviewActivity receives the URL,
     * ctCount as num and errorCount as pageNum.
     */
    @Override
    public void showPrintResult(String pdfURL, int ctCount, int errorCount) {
        if (pageLayout != null) pageLayout.hideLoading();
        if (TextUtils.isEmpty(pdfURL)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfURL);
            onPrintError(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfURL);
        intent.putExtra("num", ctCount);
        intent.putExtra("pageNum", errorCount);
        startActivity(intent);
    }

    @Override
    public void onPrintError(int code, String msg) {
        if (pageLayout != null) pageLayout.hideLoading();
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * Passes the row position so onActivityResult can find the same DayQuestion when the child
     * returns with request code 17.
     */
    private void openUploadAnswer(int position, DayQuestion question) {
        Intent intent = new Intent(context, UploadAnswerActivity.class);
        intent.putExtra("ctPosition", position);
        intent.putExtra("ctId", question.getCtId());
        intent.putExtra("topic", question.getTopic());
        intent.putExtra("uploadAnswer", question.getUploadAnswer());
        intent.putExtra("imageAnswerUrl", question.getImgAnswer());
        startActivityForResult(intent, 17);
        MobclickAgent.onEvent(context, "ctb_upload_answer");
    }

    /**
     * Flips isHid between 0 and 1 on the DayQuestion before calling the presenter, so the request
     * carries the new value; e.g. a row at 0 is set to 1 and hideDqCtb is sent with 1. The
     * analytics event is chosen from that new value.
     */
    private void toggleHide(DayQuestion question) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        if (question.getIsHid() == 0) {
            question.setIsHid(1);
        } else {
            question.setIsHid(0);
        }
        presenter.hideDqCtb(subjectId, String.valueOf(question.getQuestionId()),
                student.getId(), question.getIsHid(), student.getToken());
        if (question.getIsHid() == 0) {
            MobclickAgent.onEvent(context, "ctb_hide");
        } else {
            MobclickAgent.onEvent(context, "ctb_cancel_hide");
        }
    }

    /**
     * Sends the current note fields so the note screen can prefill them; the result comes back
     * through request code 15.
     */
    private void openAddNote(int position, DayQuestion question) {
        Intent intent = new Intent(context, ADDCTNotesActivity.class);
        intent.putExtra("ctPosition", position);
        intent.putExtra("ctId", question.getCtId());
        intent.putExtra("errorReasonId", question.geteReasonId());
        intent.putExtra("errorReason", question.getEreason());
        intent.putExtra("errorSummary", question.getEsummary());
        startActivityForResult(intent, 15);
        MobclickAgent.onEvent(context, "ctb_note");
    }


    /**
     * Binds DayQuestion rows; BaseListAdapter supplies the inflater, getItemAt and the data set.
     */
    class DayQuestionAdapter extends BaseListAdapter {

        public DayQuestionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            QuestionViewHolder holder;
            // View-holder reuse: a new row is inflated and injected once, and recycled rows get
            // their holder back from the view tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_day_question, null);
                holder = new QuestionViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }

            final DayQuestion question = (DayQuestion) getItemAt(position);
            holder.fromText.setText(String.format(getString(R.string.mryt_source),
                    question.getSource()));
            // The topic is HTML, so it is rendered in a WebView with a blank base URL rather than
            // set as plain text.
            holder.contentWebView.loadDataWithBaseURL("about:blank", question.getTopic(),
                    "text/html", "utf-8", null);
            holder.timeText.setText(question.getDate());

            // Upload and note actions are disabled while isHid is 0 and enabled for any other
            // value.
            if (question.getIsHid() == 0) {
                holder.uploadAnswerButton.setEnabled(false);
                holder.noteText.setEnabled(false);
            } else {
                holder.uploadAnswerButton.setEnabled(true);
                holder.noteText.setEnabled(true);
            }

            holder.uploadAnswerButton.setVisibility(View.VISIBLE);
            // uploadAnswer 1 shows the uploaded label with an icon sized to its minimum bounds; 0
            // shows the plain label and clears the icon. The Lollipop branch uses the theme-aware
            // getDrawable overload that exists from that API level.
            if (1 == question.getUploadAnswer()) {
                holder.uploadAnswerButton.setText(R.string.note_list_uploaded_answer);
                Drawable icon;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    icon = getResources().getDrawable(R.drawable.icon_uploaded_answer, getTheme());
                } else {
                    icon = getResources().getDrawable(R.drawable.icon_uploaded_answer);
                }
                if (icon != null) {
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    holder.uploadAnswerButton.setCompoundDrawables(icon, null, null, null);
                }
            } else if (question.getUploadAnswer() == 0) {
                holder.uploadAnswerButton.setText(R.string.note_list_upload_answer);
                holder.uploadAnswerButton.setCompoundDrawables(null, null, null, null);
            }

            // Listeners are set on every bind so a recycled row acts on its current position and
            // question, not the ones it was first built for.
            holder.uploadAnswerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUploadAnswer(position, question);
                }
            });

            if (question.getIsHid() == 0) {
                holder.hideText.setText(R.string.note_list_hide_success);
            } else {
                holder.hideText.setText(R.string.note_list_hidden);
            }

            holder.hideText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleHide(question);
                }
            });

            holder.noteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAddNote(position, question);
                }
            });

            return convertView;
        }
    }

    /**
     * Field holder filled by x.view().inject from item_list_day_question through the ViewInject
     * ids.
     */
    public final class QuestionViewHolder {
        @ViewInject(R.id.mrytFromText)
        public TextView fromText;
        @ViewInject(R.id.mrytContent)
        public WebView contentWebView;
        @ViewInject(R.id.mrytTimeText)
        public TextView timeText;

        @ViewInject(R.id.uploadAnswerBtn)
        public TextView uploadAnswerButton;
        @ViewInject(R.id.hideText)
        public TextView hideText;
        @ViewInject(R.id.noteText)
        public TextView noteText;
    }
}
