/*
 * Screen for attaching an error reason and a note to one wrong question. The question's id, list
 * position, current reason id and note arrive as intent extras. initData pre-fills the note and
 * asks NotesPresenter for the reason list, which comes back through showReasons and fills the
 * spinner. Submitting sends the selected reason and the trimmed note through the presenter. On
 * success, onNotesAdded returns them to the caller with the position as RESULT_OK, while
 * showAddError only shows a toast and keeps the screen open.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.AddNotesView;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.NotesPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_add_ct_notes)
public class ADDCTNotesActivity extends BaseActivity implements AddNotesView {

    @ViewInject(R.id.errorReasonSpinner)
    private Spinner errorReasonSpinner;
    @ViewInject(R.id.addNotesSummaryEdit)
    private EditText summaryEdit;

    private NotesPresenter presenter;
    private ReasonAdapter adapter;

    private int ctId; // 错题Id
    private int ctPosition; // 当前错题位置
    /**
     * The reason id passed in by the caller, or -1 when the extra is absent; it is used only to
     * preselect a spinner entry.
     */
    private int errorReasonId;
    /**
     * Both are captured at submit time, so the result sent back matches what went to the server
     * even if the field is edited while the request runs.
     */
    private SystemParam submittedReason;
    private String submittedSummary;

    @Override
    public BasePresenter createPresenter() {
        presenter = new NotesPresenter(this);
        return presenter;
    }

    /**
     * Returns without loading reasons when no student is logged in (the screen also closes), when
     * the intent is null, or when the question id is missing or below 1. In the last two cases
     * adapter stays null, so the submit button does nothing.
     */
    @Override
    protected void initData() {
        // 如果学生未登录
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        ctId = intent.getIntExtra(Constants.KEY_CT_ID, -1);
        if (ctId < 1) {
            return;
        }

        adapter = new ReasonAdapter(context);
        errorReasonSpinner.setAdapter(adapter);
        // Missing extras default to -1 for the position and the reason id, and to null for the
        // note.
        ctPosition = intent.getIntExtra(Constants.KEY_CT_POSITION, -1);
        errorReasonId = intent.getIntExtra(Constants.KEY_ERROR_REASON_ID, -1);
        String errorSummary = intent.getStringExtra(Constants.KEY_ERROR_SUMMARY);
        summaryEdit.setText(errorSummary);

        presenter.loadReasons();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.add_notes);
    }

    @Event(value = R.id.submitNotesBtn, type = View.OnClickListener.class)
    private void submitNotesClick(View view) {
        errorReasonSpinner.getSelectedItem();
        int selectedItemPosition = errorReasonSpinner.getSelectedItemPosition();
        // A null adapter means initData returned early; a negative position means no item is
        // selected.
        if (adapter == null || selectedItemPosition < 0) {
            return;
        }
        SystemParam systemParam = (SystemParam) adapter.getItemAt(selectedItemPosition);
        submittedReason = systemParam;

        String errorSummary = summaryEdit.getText().toString().trim();
        submittedSummary = errorSummary;
        Student student = StudentSession.getInstance().getStudent();
        // The reason's skey is parsed as the numeric reason id, and onNotesAdded turns the same
        // string back into an Integer.
        presenter.addNotes(student.getId(), ctId, Integer.parseInt(systemParam.getSkey()), systemParam.getSvalue(), errorSummary, student.getToken());
        MobclickAgent.onEvent(context, "add_note_reason", "errorReasonId : " + systemParam.getSkey());
    }

    /**
     * Selects the entry whose skey equals the reason id as text; for example, id 3 matches skey
     * "3". The loop does not stop at a match, so with duplicate keys the last one wins. With no
     * match, such as id -1, the spinner keeps its current selection.
     */
    @Override
    public void showReasons(List<SystemParam> SystemParams) {
        adapter.setData(SystemParams);
        for (int i = 0; i < SystemParams.size(); i++) {
            if (String.valueOf(errorReasonId).equals(SystemParams.get(i).getSkey())) {
                errorReasonSpinner.setSelection(i);
            }
        }
    }

    /**
     * Relies on submitNotesClick having stored submittedReason and submittedSummary before the
     * request was sent.
     */
    @Override
    public void onNotesAdded() {
        UiUtils.showToastRes(R.string.tip_add_note_success);
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_CT_POSITION, ctPosition);
        // Returns the reason and the note text that were sent with the request.
        SystemParam systemParam = submittedReason;
        intent.putExtra(Constants.KEY_ERROR_REASON_ID, Integer.valueOf(systemParam.getSkey()));
        intent.putExtra(Constants.KEY_ERROR_REASON, systemParam.getSvalue());
        intent.putExtra(Constants.KEY_ERROR_SUMMARY, submittedSummary);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showAddError(int code, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            UiUtils.showToastRes(R.string.tip_add_note_failed);
        } else {
            UiUtils.showToast(errorMsg);
        }
    }

    @Override
    public void showError(int code, String errorMsg) {

    }

    class ReasonAdapter extends BaseListAdapter {

        public ReasonAdapter(Context context) {
            super(context);
        }

        /**
         * A recycled row reuses the holder kept in its tag. Only new rows are inflated and have
         * their TextView injected by xUtils.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReasonViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_spinner_reason, null);
                holder = new ReasonViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            SystemParam systemParam = (SystemParam) getItemAt(position);
            holder.itemText.setText(systemParam.getSvalue());
            return convertView;
        }
    }

    /**
     * xUtils fills the fields when x.view().inject is called with the row's view.
     */
    public final class ReasonViewHolder {
        @ViewInject(R.id.itemText)
        public TextView itemText;

    }
}
