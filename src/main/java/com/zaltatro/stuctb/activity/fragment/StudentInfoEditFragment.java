/*
 * Shows the logged-in student's profile with each field editable. Tapping a field starts a picker
 * or input activity on the host activity, each with its own request code, and the public update
 * methods take the value that comes back. Each update method reads the session's Student and logs
 * out with a login tip when there is none. Otherwise it writes the new value into that student and
 * sends it through StudentInfoPresenter.modStudentUserInfo2. When the change succeeds,
 * onModUserInfoSuccess stores the returned student in the session, keeping the cached token, and
 * refreshView redraws every field. The phone number skips the request and goes straight into the
 * session.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.CircleImageView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.InputPageActivity;
import com.zaltatro.stuctb.activity.ModifyPhoneNumActivity;
import com.zaltatro.stuctb.activity.PicChooserActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.StudentInfoPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;
import com.zaltatro.stuctb.activity.view.StudentInfoEditView;

import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_student_info_edit)
public class StudentInfoEditFragment extends BaseFragment implements StudentInfoEditView {

    /**
     * Set in createPresenter and used by every update method to send the modified student, so
     * those methods rely on createPresenter having run first.
     */
    private StudentInfoPresenter presenter;

    @ViewInject(R.id.personIconImg)
    private CircleImageView iconImage;
    @ViewInject(R.id.peronNickText)
    private TextView nickText;
    @ViewInject(R.id.personPhoneNumText)
    private TextView phoneText;
    @ViewInject(R.id.personQQText)
    private TextView qqText;
    @ViewInject(R.id.personSexToggle)
    private ToggleButton sexToggle;
    @ViewInject(R.id.personAreaText)
    private TextView areaText;
    @ViewInject(R.id.personSignWordsText)
    private TextView signText;
    @ViewInject(R.id.personNameText)
    private TextView nameText;
    @ViewInject(R.id.personGradeText)
    private TextView gradeText;
    @ViewInject(R.id.personClassText)
    private TextView classText;
    @ViewInject(R.id.personSchoolText)
    private TextView schoolNameText;

    /**
     * Keeps the concrete StudentInfoPresenter in a field as well as returning it, because the
     * update methods call modStudentUserInfo2 on that type.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new StudentInfoPresenter(this);
        return presenter;
    }

    /**
     * Fills the fields from the cached session student without storing it again, so persistPref is
     * false. With no student, the session is cleared, a login tip shows and the fields stay as
     * laid out.
     */
    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null){
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        refreshView(student, false);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.person_msg_edit);
    }

    @Event(value = R.id.personIconImg, type = View.OnClickListener.class)
    private void personIconImgClick(View view) {
        // Asks the chooser for a 300 by 300 output saved as userLogo.jpg under Constants.LOGO_DIR.
        Intent intent = new Intent(context, PicChooserActivity.class);
        intent.putExtra("outputWidth", 300);
        intent.putExtra("outputHeight", 300);
        intent.putExtra("saveFilePath", Constants.LOGO_DIR);
        intent.putExtra("saveFileName", "userLogo.jpg");
        // Started on the host activity, so the result for request code 31 arrives at the
        // activity's onActivityResult and not at this fragment's. The same holds for every picker
        // started below.
        getActivity().startActivityForResult(intent, 31);
    }

    /**
     * Unlike the other update methods, this one also needs a non-empty token. It shows the local
     * file at once instead of waiting for the server reply, and it sets the new logo on the
     * student before the request is sent.
     */
    public void updateLogo(String path){
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setLogoFromLocal(path);
        presenter.modStudentUserInfo2(student);

        // Same options as refreshView: a y25-sized square that shows the default small user logo
        // while loading and on failure.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(getResources().getDimensionPixelOffset(R.dimen.y25), getResources().getDimensionPixelOffset(R.dimen.y25))
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.icon_default_user_logo_small)
                .setFailureDrawableId(R.drawable.icon_default_user_logo_small)
                .setUseMemCache(true)
                .build();

        // Binding the local path gives instant feedback; on success, refreshView binds again with
        // the logo of the student the server returns.
        x.image().bind(iconImage, path, imageOptions, null);
    }

    @Event(value = R.id.peronNickText, type = View.OnClickListener.class)
    private void nickEidtClick(View view) {
        Intent intent = new Intent(context, InputPageActivity.class);
        // Plain text input, with the nickname label passed as inputItemName; request code 8.
        intent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
        intent.putExtra("inputItemName", getString(R.string.person_nick));
        getActivity().startActivityForResult(intent, 8);
    }

    /**
     * Null or empty values are dropped before the session is read, so they send no request and
     * don't trigger the login check; the fields below follow the same rule.
     */
    public void updateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setNickname(nickname);
        presenter.modStudentUserInfo2(student);
    }

    @Event(value = R.id.personPhoneNumText, type = View.OnClickListener.class)
    private void personPhoneNumOnClick(View view) {
        Intent intent = new Intent(context, ModifyPhoneNumActivity.class);
        // Request code 81; the number is changed inside ModifyPhoneNumActivity, so updatePhoneNum
        // only records the result locally.
        getActivity().startActivityForResult(intent, 81);
    }

    /**
     * The server already holds the new phone: the session's student and the login code take it.
     */
    public void updatePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return  ;
        }

        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setTelphone(phone);
        StudentSession.getInstance().setStudent(student);
        // The login code is set to the new phone as well, so the stored login code matches the
        // number on the student.
        StudentSession.getInstance().setLoginCode(phone);
        // persistPref is false because the session was already written above.
        refreshView(student, false);
    }

    @Event(value = R.id.personQQText, type = View.OnClickListener.class)
    private void qqEidtClick(View view) {
        Intent intent = new Intent(context, InputPageActivity.class);
        // Numeric input class for the QQ number; request code 9.
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("inputItemName", getString(R.string.person_qq_num));
        getActivity().startActivityForResult(intent, 9);
    }

    public void updateQq(String qq) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setQq(qq);
        presenter.modStudentUserInfo2(student);
    }

    @Event(value = R.id.personSexToggle, type = CompoundButton.OnCheckedChangeListener.class)
    private void personSexChangeEvent(CompoundButton view, boolean ischeck) {
        // checked maps to sex code 1, unchecked to 2
        int sex = ischeck ? 1 : 2;

        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            // Unlike the other handlers, this branch shows the tip without clearing the session.
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        // refreshView calls setChecked, which fires this listener as well. Returning when the code
        // already matches stops a redraw from sending a request. For example, initData with sex 1
        // checks the toggle, ischeck true gives 1, that equals the student's sex, and nothing is
        // sent.
        if(sex == student.getSex()){
            return;
        }
        student.setSex(sex);
        presenter.modStudentUserInfo2(student);
    }

    @Event(value = R.id.personAreaText, type = View.OnClickListener.class)
    private void homeAddressClick(View view) {
        Intent intent = new Intent(context, InputPageActivity.class);
        intent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
        intent.putExtra("inputItemName", getString(R.string.person_area));
        // Plain text input for the home area; request code 10.
        getActivity().startActivityForResult(intent, 10);
    }

    public void updateHomeAddress(String addr) {
        if (TextUtils.isEmpty(addr)) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setHomeaddress(addr);
        presenter.modStudentUserInfo2(student);
    }

    @Event(value = R.id.personSignWordsText, type = View.OnClickListener.class)
    private void signWordClick(View view) {
        Intent intent = new Intent(context, InputPageActivity.class);
        intent.putExtra("isSignLine", false);
        // Adds the multi-line IME flag to plain text and passes isSignLine as false; request code
        // 11.
        intent.putExtra("inputType", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        intent.putExtra("inputItemName", getString(R.string.person_sign_words));
        getActivity().startActivityForResult(intent, 11);
    }

    public void updateSign(String sign) {
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        student.setSign(sign);
        presenter.modStudentUserInfo2(student);
    }

    @Event(value = R.id.personNameText, type = View.OnClickListener.class)
    private void personNameTextClick(View view) {
        Intent intent = new Intent(context, InputPageActivity.class);
        intent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
        intent.putExtra("inputItemName", getString(R.string.person_name));
        // Plain text input for the student's name; request code 12.
        getActivity().startActivityForResult(intent, 12);
    }

    public void updateStudentName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        // The name is written with setStudentName, while refreshView reads it back through
        // getSname.
        student.setStudentName(name);
        presenter.modStudentUserInfo2(student);
    }

    /**
     * Draws every field from the given student. When persistPref is true, it first makes that
     * student the session one. For sex, 1 shows the female label and checks the toggle, 2 shows
     * the male label and unchecks it, and any other value shows the unknown label and leaves the
     * check state unchanged.
     */
    private void refreshView(Student student, boolean persistPref) {
        if(persistPref){
            // the new student takes over the token of the cached one before it is stored
            student.setToken(StudentSession.getInstance().getStudent().getToken());
            // Storing the student here keeps later update methods working on the server's copy,
            // which now carries the preserved token.
            StudentSession.getInstance().setStudent(student);
        }

        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(getResources().getDimensionPixelOffset(R.dimen.y25), getResources().getDimensionPixelOffset(R.dimen.y25))
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.icon_default_user_logo_small)
                .setFailureDrawableId(R.drawable.icon_default_user_logo_small)
                .setUseMemCache(true)
                .build();

        x.image().bind(iconImage, student.getLogo(), imageOptions, null);

        LogUtil.d("refreshStudentInfoView, modified student : " + student);
        nickText.setText(UiUtils.getOrUnknownName(student.getNickname()));
        phoneText.setText(UiUtils.getOrUnknownName(student.getTelphone()));
        qqText.setText(UiUtils.getOrUnknownName(student.getQq()));
        if (1 == student.getSex()) {
            sexToggle.setText(getString(R.string.person_sex_female));
            sexToggle.setChecked(true);
        } else if (2 == student.getSex()) {
            sexToggle.setText(getString(R.string.person_sex_male));
            sexToggle.setChecked(false);
        } else {
            sexToggle.setText(getString(R.string.person_msg_unknown));
        }
        areaText.setText(UiUtils.getOrUnknownName(student.getHomeaddress()));
        signText.setText(UiUtils.getOrUnknownName(student.getSign()));
        nameText.setText(UiUtils.getOrUnknownName(student.getSname()));
        // Grade is joined to a suffix string, so grade 3 shows as 3 followed by that string, and
        // the field has no unknown fallback.
        gradeText.setText(student.getGrade() + getString(R.string.sign_up_grade_str));
        classText.setText(UiUtils.getOrUnknownName(student.getClassname()));
        schoolNameText.setText(UiUtils.getOrUnknownName(student.getSchoolname()));
    }

    @Override
    public void onModUserInfoSuccess(Student student) {
        // A null student skips the session update and the redraw, but the success toast still
        // shows.
        if (student != null) {
            refreshView(student, true);
        }
        UiUtils.showToastRes(R.string.tip_mod_info_success);
    }

    @Override
    public void onModUserInfoFailed() {
        UiUtils.showToastRes(R.string.tip_mod_info_failed);
    }

    /**
     * This fragment only calls modStudentUserInfo2, so the login and class callbacks of
     * StudentInfoEditView do nothing here.
     */
    @Override
    public void onModLoginInfoSuccess() {

    }

    @Override
    public void onModLoginInfoFailed() {

    }

    @Override
    public void onModClassInfoFailed() {

    }

    @Override
    public void onModClassInfoSuccess() {

    }
}
