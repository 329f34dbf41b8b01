/*
 * Lets a student submit a correction for a question, either as typed text or as a photo, or both.
 * With correctType 1 it also shows the earlier correction records in a pull-to-refresh list. Any
 * other type hides that list and treats the submission as a better solution. A photo comes from
 * PicChooserActivity under a timestamped file name. That name is saved across state loss so the
 * returned file can be found. Submitting needs a logged-in student with a token, and it sends the
 * last four digits of the phone number.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CorrectAnswerView;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CorrectionPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_correct_answer)
public class CorrectAnswerActivity extends BaseActivity implements XListView.XListViewListener, CorrectAnswerView {

    @ViewInject(R.id.correctList)
    private XListView correctList;
    @ViewInject(R.id.answerDetailEdit)
    private EditText answerDetailEdit;
    @ViewInject(R.id.correctAnswerImg)
    private ImageView correctAnswerImg;

    private CorrectionPresenter presenter;
    private Handler handler = new Handler();

    private RecordAdapter adapter;

    /**
     * Must not be -1; initData closes the screen in that case.
     */
    private int     questionId;

    /**
     * Chosen before the picker starts and used after it returns, so it is saved in the instance
     * state.
     */
    private String picFileName;
    /**
     * Stays null until a picture comes back with RESULT_OK. A null value means submit requires
     * text instead.
     */
    private String picPath;
    /**
     * Defaults to 1 (answer correction) when the extra is absent.
     */
    private int correctType;
    private int     testId;

    /**
     * Must be non-empty here, and at submit time it must parse as an int.
     */
    private String  subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new CorrectionPresenter(this);

        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        questionId = intent.getIntExtra("questionID", -1);
        if (-1 == questionId) {
            finish();
            return;
        }
        correctType = intent.getIntExtra("correctType", 1);
        testId = intent.getIntExtra("testId", 0);
        subjectId = intent.getStringExtra("subjectId");
        if (TextUtils.isEmpty(subjectId)) {
            finish();
            return;
        }
        // 1 为答案矫正，其余为上传更优解法
        if (1 == correctType) {
            // Only the correction mode builds the record list and adapter. adapter stays null in
            // the other mode.
            pageLayout.setTitleText(R.string.answer_correct);

            correctList.setPullLoadEnable(false);
            correctList.setPullRefreshEnable(true);
            correctList.setXListViewListener(this);

            adapter = new RecordAdapter(context);
            correctList.setAdapter(adapter);
            loadRecords();
        } else {
            pageLayout.setTitleText(R.string.work_answer_upload_better);
            correctList.setVisibility(View.GONE);
        }
    }

    /**
     * A missing student or token logs out, shows a toast and closes the screen instead of loading.
     */
    private void loadRecords() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
        } else {
            // The question id and the student's token go to the presenter, which answers through
            // showQueCorrect or onError.
            presenter.loadQueCorrect(questionId, 1,
                    student.getToken());
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.answer_correct);
    }

    @Override
    public void onRefresh() {
        // The reload runs after one second. Before it, the current time is stored as the refresh
        // time, which showQueCorrect then puts on the list header.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, format.format(new Date()));
                // Clearing first keeps records from the last load from mixing with the new ones.
                adapter.clearData();
                loadRecords();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    @Event(value = R.id.correctAnswerImg, type = View.OnClickListener.class)
    private void correctAnswerImgOnClick(View view) {
        // The name comes from the current time with no separators plus ".jpg", so each pick gets a
        // new file in CORRECT_DIR.
        picFileName = DateUtil.formatDate(new Date(),
                DateStyle.YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR) + ".jpg";
        Intent intent = new Intent(context, PicChooserActivity.class);
        intent.putExtra("saveFilePath", Constants.CORRECT_DIR);
        intent.putExtra("saveFileName", picFileName);
        // The request code is 31, but onActivityResult does not check it.
        startActivityForResult(intent, 31);
        MobclickAgent.onEvent(context, "correct_answer_get_pic");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picFileName", picFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a lost field is restored. If the instance survived, its current name is kept.
        if (picFileName == null) {
            picFileName = savedInstanceState.getString("picFileName");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is taken as the picture having been saved under picFileName.
        if (RESULT_OK != resultCode) {
            return;
        }
        // The path is built from the directory and the saved name, not from the returned intent.
        picPath = Constants.CORRECT_DIR + File.separator + picFileName;
        ImageOptions options = new ImageOptions.Builder()
                .setForceLoadingDrawable(true)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        x.image().bind(correctAnswerImg, picPath, options);
    }

    @Event(value = R.id.submitAnswerBtn, type = View.OnClickListener.class)
    private void submitAnswerBtnOnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        String correction = answerDetailEdit.getText().toString();
        // At least one of text or picture is required; a typed correction alone is enough.
        if (TextUtils.isEmpty(correction) && TextUtils.isEmpty(picPath)) {
            UiUtils.showToastRes(R.string.tip_empty_correct_pic_and_correction);
            return;
        }
        String phone = student.getTelphone();
        // A phone number shorter than 10 characters stops the submit with no message.
        if (TextUtils.isEmpty(phone) || phone.length() < 10) {
            return;
        }
        // 取手机号后四位
        phone = phone.substring(phone.length() - 4, phone.length());
        // Example: an 11-character number gives substring(7, 11), its last four digits.
        presenter.submitCorrectQuestions(testId, questionId, picPath, correction,
                student.getId(), phone, correctType, Integer.parseInt(subjectId), student.getToken());
        MobclickAgent.onEvent(context, "correct_answer_submit_answer",
                "type : " + correctType);
    }

    @Override
    public void showQueCorrect(List<CorrectRecord> records) {
        adapter.setData(records);
        // The header shows the time saved by onRefresh, and both refresh and load-more spinners
        // are stopped.
        correctList.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        correctList.stopRefresh();
        correctList.stopLoadMore();
    }

    @Override
    public void onError(int errno, String error) {
        UiUtils.showToast(error);
        // The spinners are stopped on failure too, so the pull gesture does not stay stuck.
        correctList.stopRefresh();
        correctList.stopLoadMore();
    }

    @Override
    public void onSubmitSuccess() {
        UiUtils.showToastRes(R.string.tip_correct_success);
        // The screen closes only on success; submit errors just show a toast.
        finish();
    }

    @Override
    public void onSubmitError(int errno, String error) {
        UiUtils.showToast(error);
    }

    public final class RecordViewHolder {
        @ViewInject(R.id.correctRecordText)
        public TextView correctRecordText;
    }

    class RecordAdapter extends BaseListAdapter {

        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            RecordViewHolder viewHolder = null;

            if (view == null) {
                // Rows are built and reused the same way as elsewhere: inflated and injected once,
                // with the holder kept in the view tag.
                view = inflater.inflate(R.layout.item_list_correct_answer, null);
                viewHolder = new RecordViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else{
                viewHolder = (RecordViewHolder) view.getTag();
            }
            CorrectRecord record = (CorrectRecord) getItemAt(position);
            // The string resource is filled with the record's create time and then the student
            // name, in that order.
            String text = String.format(getString(R.string.answer_correct_record),
                    record.getCreatetime(), record.getStudentname());
            viewHolder.correctRecordText.setText(text);
            return view;
        }
    }
}
