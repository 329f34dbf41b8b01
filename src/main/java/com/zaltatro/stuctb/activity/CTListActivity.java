/*
 * Shows a list of CT items for one ctbNum and lets the student act on each item or print the whole
 * set. initData reads the launching Intent, may stop early (no session, no Intent, or allRightTag
 * 1), and otherwise creates the adapter and asks CtbPresenter to load the list. The presenter
 * replies through the CTListView2 callbacks such as showMyCtb, onError, onHideSuccess and
 * showPrintResult. Row buttons start child activities with a request code and the row's
 * ctPosition. onActivityResult uses that echoed position to patch the matching item in place and
 * redraw the list.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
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
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CTListView2;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CtbPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_ct_list)
public class CTListActivity extends BaseActivity implements CTListView2 {

    @ViewInject(R.id.ctList)
    private ListView ctListView;
    @ViewInject(R.id.printPreviewBtn)
    private Button printPreviewBtn;

    /**
     * Typed handle to the presenter built in createPresenter; initData and every click handler
     * send their requests through it.
     */
    private CtbPresenter presenter;
    /**
     * Stays null when allRightTag is 1, because initData then returns before creating it.
     */
    private CTListAdapter adapter;
    private String testName;
    private int subjectId;
    private int testId;
    private String testTime;
    /**
     * Key of the set being loaded and printed; when it is empty the print button is hidden, but
     * the load request still runs with it.
     */
    private String ctbNum;
    /**
     * A value of 1 replaces the list with the all-right tip, and nothing is loaded.
     */
    private int allRightTag;
    /**
     * Last list passed to showMyCtb; null until then. modifyCTBBtnClick reads it to collect
     * question ids.
     */
    private List<CT> ctList;
    private boolean isFromVip;

    /**
     * The three request codes let onActivityResult tell which child returned; each child is given
     * a ctPosition and is expected to send it back.
     */
    private final static int REQUEST_CODE_EDIT_NOTE = 15;
    private final static int REQUEST_CODE_MOD_KNOWLEDGE = 16;
    private final static int REQUEST_CODE_UPLOAD_ANSWER = 17;

    /**
     * Keeps a CtbPresenter-typed reference so later calls can use its specific methods without
     * casting.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new CtbPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Finishes the screen and returns before touching extras, so nothing below runs without a
        // session.
        if (!StudentSession.getInstance().isLoggedIn()) {
            finish();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        Intent dataIntent = getIntent();
        // With no Intent there are no extras to read, so the screen simply closes.
        if (null == dataIntent) {
            finish();
            return;
        }
        isFromVip = dataIntent.getBooleanExtra("isFromVip", false);
        if (isFromVip) {
            pageLayout.setVipMode();
        }

        // Title comes from the Intent; pageLayout is null-checked here, though the VIP branch
        // above uses it directly.
        testName = dataIntent.getStringExtra("testName");
        if (pageLayout != null) {
            pageLayout.setTitleText(testName, 18);
        }
        testTime = dataIntent.getStringExtra("testTime");
        subjectId = dataIntent.getIntExtra("subjectId", 0);
        // Defaults to -1 when the extra is absent; it is only forwarded to TestEditActivity
        // through the CTBWorkJob.
        testId = dataIntent.getIntExtra("testId", -1);
        ctbNum = dataIntent.getStringExtra("ctbNum");
        if (TextUtils.isEmpty(ctbNum)) {
            printPreviewBtn.setVisibility(View.GONE);
        }
        allRightTag = dataIntent.getIntExtra("allRightTag", 0);
        // With allRightTag 1 the print button is hidden and only the tip is shown; no adapter is
        // attached and no request is sent.
        if (1 == allRightTag) {
            printPreviewBtn.setVisibility(View.GONE);
            pageLayout.showTip(context, null, getString(R.string.tip_ctb_all_right));
        } else {
            adapter = new CTListAdapter(context);
            ctListView.setAdapter(adapter);

            // Login was checked at the top, so the session student is used directly for its id and
            // token; -1 is passed to the load call as the caller gives it.
            Student student = StudentSession.getInstance().getStudent();
            presenter.loadCtbByNum(ctbNum, student.getId(), -1, student.getToken());
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_my_ctb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; each branch reads ctPosition with a default of -1,
        // and that default fails the range check.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_MOD_KNOWLEDGE == requestCode) {
                int ctPosition = data.getIntExtra("ctPosition", -1);
                // The bounds check skips positions that no longer exist in the adapter, e.g.
                // ctPosition 5 when only 3 rows are loaded.
                if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                    CT ct = (CT) adapter.getItemAt(ctPosition);
                    ct.setKnowledgName(data.getStringExtra("knowledgeText"));
                    adapter.notifyDataSetChanged();
                }
            } else if (REQUEST_CODE_UPLOAD_ANSWER == requestCode) {
                int ctPosition = data.getIntExtra("ctPosition", -1);
                if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                    CT ct = (CT) adapter.getItemAt(ctPosition);
                    ct.setUploadAnswer(1);
                    ct.setImgAnswer(data.getStringExtra("imageAnswerUrl"));
                    adapter.notifyDataSetChanged();
                }
            } else if (REQUEST_CODE_EDIT_NOTE == requestCode) {
                int ctPosition = data.getIntExtra("ctPosition", -1);
                if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                    CT ct = (CT) adapter.getItemAt(ctPosition);
                    // The error reason id, reason text and summary returned by ADDCTNotesActivity
                    // overwrite the item's fields before redrawing.
                    ct.seteReasonId(data.getIntExtra("errorReasonId", 0));
                    ct.setEreason(data.getStringExtra("errorReason"));
                    ct.setEsummary(data.getStringExtra("errorSummary"));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * toggleHide already flipped isHid on the item before sending the request, so success only
     * needs a redraw.
     */
    @Override
    public void onHideSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError(int errCode, String errMsg) {
        // A network failure replaces the page content with the empty-page message after the base
        // handling.
        super.onNetworkError(errCode, errMsg);
        pageLayout.showEmptyPage(context, getString(R.string.tip_network_not_available));
    }

    @Override
    public void showMyCtb(List<CT> ctList) {
        this.ctList = ctList;
        if (ctList.size() > 0) {
            pageLayout.hideTip();
            printPreviewBtn.setVisibility(View.VISIBLE);
            adapter.setData(ctList);
        } else {
            pageLayout.showTip(context, null, getString(R.string.tip_ct_list_empty));
        }
    }

    /**
     * Server text is shown when present; otherwise the generic load-failed string is used.
     */
    @Override
    public void onError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    @Override
    public void onHideError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_hide_ct_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    /**
     * Hides the loading overlay first, so it disappears on both the failure path and the success
     * path.
     */
    @Override
    public void showPrintResult(String pdfURL, int printTimes, int printedNum) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        // An empty URL is treated as a failure; onPrintError gets an empty message, so it falls
        // back to the generic print-failed toast.
        if (TextUtils.isEmpty(pdfURL)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfURL);
            onPrintError(-1, "");
            return;
        }
        // The PDF URL and the two counters are passed as the extras pdfURL, num and pageNum for
        // the preview screen.
        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfURL);
        intent.putExtra("num", printTimes);
        intent.putExtra("pageNum", printedNum);
        startActivity(intent);
    }

    @Override
    public void onPrintError(int errCode, String errMsg) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    /**
     * Both dialog answers print: yes calls printCtb(1) and no calls printCtb(0); the analytics
     * label names this value printImgAnswer.
     */
    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.print_tip_title)
                .setMessage(R.string.print_tip_content)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printCtb(1);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printCtb(0);
                    }
                })
                .show();
    }

    /**
     * Re-checks the session because the student or token may be gone since initData. Then it sends
     * the request, shows the loading overlay that showPrintResult or onPrintError hides, and logs
     * the ctbNum and type.
     */
    private void printCtb(int type) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.printCtb(student.getId(), ctbNum, type, student.getToken());
        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        MobclickAgent.onEvent(context, "ctb_print", new StringBuilder()
                .append("ctbNum : ")
                .append(ctbNum)
                .append(" , printImgAnswer : ")
                .append(type).toString());
    }

    /**
     * Rows reuse their views through CTViewHolder kept in the view tag, so every bind must reset
     * any state a previous item may have left.
     */
    class CTListAdapter extends BaseListAdapter {

        public CTListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CTViewHolder holder;
            // New rows are inflated without a parent, and xUtils fills the holder once; recycled
            // rows just fetch the holder from the tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_ct, null);
                holder = new CTViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (CTViewHolder) convertView.getTag();
            }

            // The topic is loaded into the WebView as HTML text with an about:blank base URL.
            final CT ct = (CT) getItemAt(position);
            holder.webView.loadDataWithBaseURL("about:blank", ct.getTopic(), "text/html", "utf-8", null);
            // Per the note in toggleHide, isHid 0 means hidden, so hidden items disable upload,
            // knowledge edit and notes; both branches set the state for recycled rows.
            if (ct.getIsHid() == 0) {
                holder.uploadAnswerBtn.setEnabled(false);
                holder.modKnowledgeText.setEnabled(false);
                holder.noteText.setEnabled(false);
            } else {
                holder.uploadAnswerBtn.setEnabled(true);
                holder.modKnowledgeText.setEnabled(true);
                holder.noteText.setEnabled(true);
            }

            // Only editorType 1 shows the knowledge-edit control; every other value hides it.
            if (1 == ct.getEditorType()) {//用于判断是否可编辑知识点
                holder.modKnowledgeText.setVisibility(View.VISIBLE);
            } else {
                holder.modKnowledgeText.setVisibility(View.GONE);
            }
            // A null or empty knowledge name becomes "", so the formatted text never shows "null".
            String knowledge = !TextUtils.isEmpty(ct.getKnowledgName()) ? ct.getKnowledgName() : "";
            String knowledgeStr = String.format(getString(R.string.note_knowledge), knowledge);
            holder.knowledgeText.setText(knowledgeStr);

            // Built up front but used only in the else branch; when hidWarn is 0 the warning text
            // replaces the count.
            String errorNumStr = String.format(getString(R.string.note_error_num), ct.getErrnum());
            // hidWarn 0 swaps the count for a warning icon and text whose click opens
            // showHideWarnDialog. The try catches NoSuchMethodError around the drawable calls and
            // logs it, leaving that row's error text unchanged.
            if (0 == ct.getHidWarn()) {
                try {
                    Drawable drawable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable = getResources().getDrawable(R.drawable.icon_warn_hide, getTheme());
                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_warn_hide);
                    }
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set here to its minimum size or the icon would not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        int padding = getResources().getDimensionPixelOffset(R.dimen.x5);
                        holder.errorNumText.setCompoundDrawablePadding(padding);
                        holder.errorNumText.setCompoundDrawables(drawable, null, null, null);
                    }
                    holder.errorNumText.setText(R.string.note_hide_warn);
                    holder.errorNumText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHideWarnDialog(ct);
                        }
                    });
                } catch (NoSuchMethodError e) {
                    LogUtil.e(e.getMessage());
                }
            } else {
                // Clears the icon, restores the count text and drops the click listener so a
                // recycled row does not keep the warning.
                holder.errorNumText.setCompoundDrawables(null, null, null, null);
                holder.errorNumText.setText(errorNumStr);
                holder.errorNumText.setOnClickListener(null);
            }

            String totalNumStr = String.format(getString(R.string.note_total_num), ct.getTotalNum());
            holder.totalNumText.setText(totalNumStr);

            // The shown figure is (1 - rate) * 100; for example, a rate of 0.25 gives 75 in the
            // note_my_right_rate format. The class value below uses the same formula.
            String myRightRateStr = String.format(getString(R.string.note_my_right_rate), (1 - ct.getMyRRate()) * 100);
            holder.myRRateText.setText(myRightRateStr);

            String classRightRateStr = String.format(getString(R.string.note_class_right_rate), (1 - ct.getClassRRate()) * 100);
            holder.classRRateText.setText(classRightRateStr);

            String errorSummaryStr = String.format(getString(R.string.note_error_summary), ct.getEsummary());
            holder.errorSummaryText.setText(errorSummaryStr);

             /* 知识点修改事件 */
            holder.modKnowledgeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openKnowledgeMod(position, ct);
                }
            });

            //“上传答案”更改成“已上传答案”
            if (1 == ct.getUploadAnswer()) {
                holder.uploadAnswerBtn.setText(R.string.note_list_uploaded_answer);
                Drawable drawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable = getResources().getDrawable(R.drawable.icon_uploaded_answer, getTheme());
                } else {
                    drawable = getResources().getDrawable(R.drawable.icon_uploaded_answer);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.uploadAnswerBtn.setCompoundDrawables(drawable, null, null, null);
                }
            } else if (0 == ct.getUploadAnswer()) {
                holder.uploadAnswerBtn.setText(R.string.note_list_upload_answer);
                holder.uploadAnswerBtn.setCompoundDrawables(null, null, null, null);
            }
            holder.uploadAnswerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUploadAnswer(position, ct);
                }
            });

            //若这道题被隐藏，改文字为已隐藏
            if (ct.getIsHid() == 0) {
                holder.hideText.setText(R.string.note_list_hide_success);
            } else {
                holder.hideText.setText(R.string.note_list_hidden);
            }

            holder.hideText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleHide(ct);
                }
            });

            holder.noteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNotes(position, ct);
                }
            });

            holder.sameTypeQuestionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestTlt(ct);
                }
            });

            holder.answerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAnswer(ct);
                }
            });
            return convertView;
        }

    }

    /**
     * Logs ctb_show_hide_warn whenever the dialog is shown. Yes opens PrintByKnowledgeActivity
     * with the knowledge id converted to a String and logs ctb_mod_kl; no does nothing.
     */
    private void showHideWarnDialog(final CT ct) {
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.note_hide_warn)
                .setMessage(R.string.tip_hide_warn_content)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, PrintByKnowledgeActivity.class);
                        intent.putExtra("knowledgeID", String.valueOf(ct.getKnowledgID()));
                        intent.putExtra("knowledgeText", ct.getKnowledgName());
                        startActivity(intent);
                        MobclickAgent.onEvent(context, "ctb_mod_kl");
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
        MobclickAgent.onEvent(context, "ctb_show_hide_warn");
    }

    /* 知识点修改事件 */
    private void openKnowledgeMod(int position, CT ct) {
        Intent intent = new Intent(context, KnowledgeModDialogActivity.class);
        intent.putExtra("ctPosition", position);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionID", ct.getQuestionId());
        intent.putExtra("ctId", ct.getCtId());
        startActivityForResult(intent, REQUEST_CODE_MOD_KNOWLEDGE);
        MobclickAgent.onEvent(context, "ctb_mod_kl");
    }

    /**
     * Sends the current upload flag and image URL so the child can show the existing answer; on
     * success, onActivityResult sets uploadAnswer to 1 and stores the returned URL.
     */
    private void openUploadAnswer(int position, CT ct) {
        Intent intent = new Intent(context, UploadAnswerActivity.class);
        intent.putExtra("ctPosition", position);
        intent.putExtra("ctId", ct.getCtId());
        intent.putExtra("topic", ct.getTopic());
        intent.putExtra("uploadAnswer", ct.getUploadAnswer());
        intent.putExtra("imageAnswerUrl", ct.getImgAnswer());
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_ANSWER);
        MobclickAgent.onEvent(context, "ctb_upload_answer");
    }

    /**
     * Flips isHid locally before the request and sends the new value, so the row redraws right
     * after onHideSuccess. For example, isHid 1 becomes 0, hideCtb is sent with 0, and ctb_hide is
     * logged.
     */
    private void toggleHide(CT ct) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // isHid 为 0 表示已隐藏
        if (ct.getIsHid() == 0) {
            ct.setIsHid(1);
        } else {
            ct.setIsHid(0);
        }
        presenter.hideCtb(subjectId, String.valueOf(ct.getQuestionId()), student.getId(), ct.getIsHid(), student.getToken());
        if (ct.getIsHid() == 0) {
            MobclickAgent.onEvent(context, "ctb_hide");
        } else {
            MobclickAgent.onEvent(context, "ctb_cancel_hide");
        }
    }

    /**
     * Passes the current note fields so the editor starts from them; the REQUEST_CODE_EDIT_NOTE
     * branch copies back the edited values.
     */
    private void openNotes(int position, CT ct) {
        Intent intent = new Intent(context, ADDCTNotesActivity.class);
        intent.putExtra("ctPosition", position);
        intent.putExtra("ctId", ct.getCtId());
        intent.putExtra("errorReasonId", ct.geteReasonId());
        intent.putExtra("errorReason", ct.getEreason());
        intent.putExtra("errorSummary", ct.getEsummary());
        startActivityForResult(intent, REQUEST_CODE_EDIT_NOTE);
        MobclickAgent.onEvent(context, "ctb_note");
    }

    /**
     * Asks the presenter for items of the same type as this question id and shows the loading
     * overlay while it works.
     */
    private void requestTlt(CT ct) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.printTltByQid(student.getId(), ct.getQuestionId(), student.getToken());
        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        MobclickAgent.onEvent(context, "ctb_tlt", "studentId : " + student.getId());
    }

    /**
     * Needs a session only for its check and the analytics tag; the question id is sent as a
     * String, unlike openKnowledgeMod, which sends it as received.
     */
    private void openAnswer(CT ct) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionID", String.valueOf(ct.getQuestionId()));
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "ctb_answer", "studentId : " + student.getId());
    }

    /**
     * Builds a CTBWorkJob from the test fields read in initData and adds the question ids of the
     * loaded list when there is one. For example, ids 11, 12 and 13 give questionIds {11, 12, 13},
     * and before loading the extra is omitted. It then opens TestEditActivity and closes this
     * screen.
     */
    @Event(value = R.id.modifyCTBBtn, type = View.OnClickListener.class)
    private void modifyCTBBtnClick(View view) {
        CTBWorkJob job = new CTBWorkJob();
        job.setTestId(testId);
        job.setSubjectId(subjectId);
        job.setTestName(testName);
        job.setTestTime(testTime);
        Intent intent = new Intent(context, TestEditActivity.class);
        intent.putExtra("job", job);
        if (null != ctList && ctList.size() > 0) {
            int[] questionIds = new int[ctList.size()];
            for (int index = 0; index < ctList.size(); index++) {
                questionIds[index] = ctList.get(index).getQuestionId();
            }
            intent.putExtra("questionIds", questionIds);
        }
        startActivity(intent);
        finish();
        MobclickAgent.onEvent(context, "ctb_reset");
    }

    /**
     * Holds one row's views, which x.view().inject fills once for each newly inflated row in
     * getView.
     */
    public final class CTViewHolder {
        @ViewInject(R.id.ctWebView)
        public WebView webView;
        @ViewInject(R.id.knowledgeText)
        public TextView knowledgeText;
        @ViewInject(R.id.modKnowledgeText)
        public TextView modKnowledgeText;
        @ViewInject(R.id.errorNumText)
        public TextView errorNumText;
        @ViewInject(R.id.totalNumText)
        public TextView totalNumText;
        @ViewInject(R.id.myRRateText)
        public TextView myRRateText;
        @ViewInject(R.id.classRRateText)
        public TextView classRRateText;
        @ViewInject(R.id.errorSummaryText)
        public TextView errorSummaryText;

        @ViewInject(R.id.uploadAnswerBtn)
        public TextView uploadAnswerBtn;
        @ViewInject(R.id.hideText)
        public TextView hideText;
        @ViewInject(R.id.noteText)
        public TextView noteText;
        @ViewInject(R.id.sameTypeQuestionText)
        public TextView sameTypeQuestionText;
        @ViewInject(R.id.answerText)
        public TextView answerText;
    }


}
