/*
 * Collects a student's registration details and passes them to a confirmation screen. Area, school
 * and class are each picked in a separate activity started with startActivityForResult, and
 * onActivityResult stores what each one returns. The grade spinner is filled from the chosen
 * school, and the school-stage spinner is filled from the presenter. When the presenter reports
 * that an auth code was sent, countdownHandler runs a one-second countdown that keeps the code
 * button disabled. The next button checks the fields in a fixed order, stops at the first problem
 * with a toast, and starts the confirmation activity; when that activity returns RESULT_OK, this
 * page closes.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.ctb.networks.responses.bean.Area;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;
import com.zaltatro.ctb.networks.responses.bean.SchoolSegmentation;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.ctb.networks.utils.ValidatorUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.SchoolSegmentView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.SchoolSegmentPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 注册页面
 *
 */
@ContentView(R.layout.activity_sign_up)
public class SignUpActivity extends BaseActivity implements SchoolSegmentView {

    /**
     * 倒计时秒数
     */
    public static final int AUTH_CODE_COUNTDOWN_SECONDS = 60;
    /**
     * Message type for one countdown step; onPause removes pending messages of this type and
     * onResume looks for them.
     */
    public static final int MSG_COUNTDOWN_TICK = 0;
    /**
     * 所在地区
     */
    @ViewInject(R.id.chooseAreaText)
    private TextView areaText;
    /**
     * 选择学校阶段
     */
    @ViewInject(R.id.chooseSchoolTypeSpinner)
    private Spinner schoolTypeSpinner;
    /**
     * 选择的学校
     */
    @ViewInject(R.id.chooseSchoolText)
    private TextView schoolText;
    /**
     * 选择的年级
     */
    @ViewInject(R.id.gradeSpinner)
    private Spinner gradeSpinner;
    /**
     * 选择的班级
     */
    @ViewInject(R.id.chooseClassText)
    private TextView classText;
    /**
     * 学生姓名
     */
    @ViewInject(R.id.studentNameEdit)
    private EditText studentNameEdit;
    /**
     * 手机号
     */
    @ViewInject(R.id.phoneNumEdit)
    private EditText phoneNumEdit;
    /**
     * 验证码
     */
    @ViewInject(R.id.authCodeEdit)
    private EditText authCodeEdit;
    /**
     * 验证码按钮
     */
    @ViewInject(R.id.authCodeGetText)
    private TextView authCodeGetText;
    /**
     * 密码
     */
    @ViewInject(R.id.pwdEdit)
    private EditText pwdEdit;
    /**
     * 确认密码
     */
    @ViewInject(R.id.confirmPwdEdit)
    private EditText confirmPwdEdit;

    /**
     * Optional invite code: an empty value only brings up a dialog in nextBtnOnClick and does not
     * block sign-up.
     */
    @ViewInject(R.id.iCodeEdit)
    private EditText inviteCodeEdit;
    /**
     * 验证码倒计时
     */
    private
    int countdown = AUTH_CODE_COUNTDOWN_SECONDS;
    /**
     * Assigned in createPresenter; initData and the click handlers use it without a null check.
     */
    private SchoolSegmentPresenter presenter;
    //区域
    private Area area;
    //学校
    private SchoolInfo school;
    /**
     * Holds the grades of the chosen school and is filled only in onActivityResult, after a school
     * is returned.
     */
    private GradeAdapter gradeAdapter;
    private SegmentationAdapter segmentationAdapter;
    /**
     * Grade number read from the spinner when the class chooser is opened, with 0 meaning none. It
     * is assigned only in chooseClassOnClick and reset when a school is returned, so
     * nextBtnOnClick rejects the form until the class chooser has been opened for the current
     * school.
     */
    private int grade;
    //班级Id
    private int classId;
    //班级名
    private String className;
    /**
     * 倒计时消息Hanler
     */
    private Handler countdownHandler = new Handler() {
        // Each tick decrements countdown and, while it stays above zero, shows the number and
        // queues the next tick one second later. Example: onSendVCodeSuccess sends the first tick
        // at once, so 60 becomes 59 immediately. The tick that brings countdown to 0 restores the
        // button text, makes the button clickable and resets countdown to 60 for the next request.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN_TICK) {
                countdown--; // 倒计时-1
                if (countdown > 0) {
                    authCodeGetText.setText(String.valueOf(countdown));
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, DateUtils.SECOND_IN_MILLIS);
                } else {
                    // 倒计时结束
                    authCodeGetText.setText(getString(R.string.sign_up_get_auth_code));
                    authCodeGetText.setClickable(true);
                    countdown = AUTH_CODE_COUNTDOWN_SECONDS; // 恢复倒计时
                }
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        presenter = new SchoolSegmentPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // The stage list is loaded directly from the presenter here, while the grade list stays
        // unfilled until a school is chosen.
        gradeAdapter = new GradeAdapter(context);
        gradeSpinner.setAdapter(gradeAdapter);

        segmentationAdapter = new SegmentationAdapter(context);
        segmentationAdapter.setData(presenter.getSchoolSegmentations(context));
        schoolTypeSpinner.setAdapter(segmentationAdapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sign_up);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending ticks are dropped while the page is hidden, but countdown keeps its value.
        // onResume therefore continues from the same number and does not count the time spent
        // away.
        countdownHandler.removeMessages(MSG_COUNTDOWN_TICK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-clickable button means a countdown was running. The hasMessages check stops a
        // second tick chain from starting, which would make the counter drop twice per second.
        if (!authCodeGetText.isClickable() && !countdownHandler.hasMessages(MSG_COUNTDOWN_TICK)) {
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, DateUtils.SECOND_IN_MILLIS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The request codes match the startActivityForResult calls in this class: 101 is the area,
        // 1 the school, 18 the class and 19 the confirmation screen.
        if (101 == requestCode) {
            // 返回区域
            area = data.getParcelableExtra("areaInfo");
            if (area != null) {
                areaText.setText(area.getAname());
            }
        } else if (1 == requestCode) {
            // 返回学校
            school = data.getParcelableExtra("schoolInfo");
            if (school != null) {
                schoolText.setText(school.getSsname());
                // 学校选择结束后获取该学校所有年级
                gradeAdapter.setData(school.getGrade());
            }
            // The class and grade picked for the previous school are cleared even when no school
            // came back, so the class chooser has to be opened again.
            classText.setText("");
            classId = 0;
            className = null;
            grade = 0;
        } else if (18 == requestCode) {
            // 返回班级
            classId = data.getIntExtra("classId", -1);
            className = data.getStringExtra("className");
            classText.setText(className);
        } else if (19 == requestCode) {
            // The confirmation screen returned RESULT_OK, so sign-up is complete and this page
            // closes.
            finish();
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.authCodeGetText)
    private void sendVCodeOnClick(View v) {
        Editable editable = phoneNumEdit.getText();
        // Only emptiness is checked here; the phone format is validated only in nextBtnOnClick.
        // The countdown starts only when the presenter calls onSendVCodeSuccess.
        if (TextUtils.isEmpty(editable)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        presenter.sendVCode4(editable.toString());
    }

    @Event(type = View.OnClickListener.class, value = R.id.chooseAreaText)
    private void chooseAreaTextOnClick(View v) {
        Intent intent = new Intent(getContext(), ChooseAreaActivity.class);
        startActivityForResult(intent, 101);
    }

    @Event(type = View.OnClickListener.class, value = R.id.chooseSchoolText)
    private void chooseSchoolOnClick(View v) {
        Intent intent = new Intent(getContext(), ChooseSchoolActivity.class);
        // The current area (null if none was picked) and the stage code of the selected stage item
        // are passed to the school picker.
        intent.putExtra("areaInfo", area);
        int schoolTypePosition = schoolTypeSpinner.getSelectedItemPosition();
        intent.putExtra("schoolSegmentation",
                ((SchoolSegmentation) segmentationAdapter.getItemAt(schoolTypePosition)).getSegmentation());

        startActivityForResult(intent, 1);
    }

    @Event(type = View.OnClickListener.class, value = R.id.chooseClassText)
    private void chooseClassOnClick(View v) {
        if (school == null) {
            // 学校没有确定
            UiUtils.showToastRes(R.string.tip_empty_school);
            return;
        }
        int schoolId = school.getId();

        // 年级不存在处理
        int gradePosition = gradeSpinner.getSelectedItemPosition();
        // The selected spinner item is unboxed to a grade number, and 0 is treated as no grade.
        grade = (int) gradeAdapter.getItemAt(gradePosition);
        if (grade == 0) {
            UiUtils.showToastRes(R.string.tip_empty_grade);
            return;
        }
        Intent intent = new Intent(getContext(), ChooseClassActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("grade", grade);
        startActivityForResult(intent, 18);
    }

    @Event(type = View.OnClickListener.class, value = R.id.nextBtn)
    private void nextBtnOnClick(View v) {

        // Checks run in screen order and stop at the first failure, each with its own toast.
        String phoneNum = UiUtils.getTrimmedText(phoneNumEdit);
        if (TextUtils.isEmpty(phoneNum)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        if (!ValidatorUtil.isMobile(phoneNum)) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }

        String authCode = UiUtils.getTrimmedText(authCodeEdit);
        if (TextUtils.isEmpty(authCode)) {
            UiUtils.showToastRes(R.string.tip_empty_auth_code);
            return;
        }

        String pwd = UiUtils.getTrimmedText(pwdEdit);
        if (TextUtils.isEmpty(pwd)) {
            UiUtils.showToastRes(R.string.tip_empty_password);
            return;
        }
        // Length is measured after trimming. For example, a 5-character or a 17-character password
        // is rejected, and anything from 6 to 16 characters passes.
        if (pwd.length() < 6 || pwd.length() > 16) {
            UiUtils.showToastRes(R.string.tip_invalid_password_length);
            return;
        }
        String confirmPwd = UiUtils.getTrimmedText(confirmPwdEdit);
        if (TextUtils.isEmpty(confirmPwd)) {
            UiUtils.showToastRes(R.string.tip_empty_confirm_password);
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            UiUtils.showToastRes(R.string.tip_not_equal_confirm_password);
            return;
        }
        if (school == null) {
            UiUtils.showToastRes(R.string.tip_empty_school);
            return;
        }
        // grade is non-zero only after the class chooser has been opened for the current school.
        if (grade == 0) {
            UiUtils.showToastRes(R.string.tip_empty_grade);
            return;
        }
        Editable editable = studentNameEdit.getText();
        if (TextUtils.isEmpty(editable)) {
            UiUtils.showToastRes(R.string.tip_empty_student_name);
            return;
        }
        String studentName = editable.toString().trim();
        int schoolId = school.getId();
        String schoolName = school.getSsname();
        // 确认信息
        final Intent intent = new Intent(context, ConfirmSignUpMsgActivity.class);
        intent.putExtra("studentName", studentName);
        intent.putExtra("grade", grade);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("phoneNum", phoneNum);
        // Only the MD5 hash of the password goes into the intent.
        intent.putExtra("md5Pwd", APPUtil.toMD5(pwd.trim()));
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("authCode", authCode);
        Editable inviteCodeText = inviteCodeEdit.getText();
        // The invite code is attached whenever the field returns text, even if that text is empty.
        // The empty case then asks the user whether to go back and enter a code.
        if (inviteCodeText != null) {
            intent.putExtra("InviteCode", inviteCodeText.toString());
        }
        if (TextUtils.isEmpty(inviteCodeText)) {
            // The positive button has no listener, so it only closes the dialog and keeps the user
            // on this page. The negative button continues to the confirmation screen with the same
            // request code, 19.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(R.string.tip_empty_invite_code)
                    .setPositiveButton(R.string.go_to_input, null)
                    .setNegativeButton(R.string.go_on_sign_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivityForResult(intent, 19);
                        }
                    }).show();
        } else {
            startActivityForResult(intent, 19);
        }
    }

    @Override
    public void onSendVCodeSuccess() {
        // The button shows 60 and is disabled; the immediate tick replaces this with 59, and the
        // handler continues from there.
        authCodeGetText.setText(String.valueOf(AUTH_CODE_COUNTDOWN_SECONDS));
        authCodeGetText.setClickable(false);
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK); // 立即发起倒计时
    }


    @Override
    public void onSendVCodeFailed(int errorCode, String errorMsg) {
        // The presenter's error text is shown if present; the generic failure string is used only
        // when that text is empty or null.
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.tip_get_auth_code_failed, Toast.LENGTH_LONG).show();
        }
    }


    // 使用ViewHolder优化
    public final class GradeViewHolder {
        @ViewInject(R.id.gradeText)
        public TextView gradeText;
    }

    /**
     * Uses the same layout and view id as GradeViewHolder and serves the school-stage spinner.
     */
    public final class SegmentationViewHolder {
        @ViewInject(R.id.gradeText)
        public TextView gradeText;
    }

    class SegmentationAdapter extends BaseListAdapter {

        public SegmentationAdapter(Context ctx) {
            super(ctx);
        }

        /**
         * Each row is inflated once and then recycled through the view tag, which holds the
         * injected holder; each row shows the stage's display name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SegmentationViewHolder gradeViewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_spinner_grade, null);
                gradeViewHolder = new SegmentationViewHolder();
                x.view().inject(gradeViewHolder, convertView);
                convertView.setTag(gradeViewHolder);
            } else {
                gradeViewHolder = (SegmentationViewHolder) convertView.getTag();
            }
            SchoolSegmentation segmentation = (SchoolSegmentation) getItemAt(position);
            gradeViewHolder.gradeText.setText(segmentation.getSegmentationName());
            return convertView;
        }
    }

    /**
     * 年级选择适配器
     */
    class GradeAdapter extends BaseListAdapter {

        public GradeAdapter(Context ctx) {
            super(ctx);
        }

        /**
         * Recycles rows the same way as SegmentationAdapter. The items are boxed grade numbers,
         * each shown followed by the grade suffix string; for example, 3 is shown as "3" plus that
         * suffix.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GradeViewHolder gradeViewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_spinner_grade, null);
                gradeViewHolder = new GradeViewHolder();
                x.view().inject(gradeViewHolder, convertView);
                convertView.setTag(gradeViewHolder);
            } else {
                gradeViewHolder = (GradeViewHolder) convertView.getTag();
            }
            int grade = (int) getItemAt(position);
            gradeViewHolder.gradeText.setText(grade + getString(R.string.sign_up_grade_str));
            return convertView;
        }
    }
}
