/*
 * Shows a read-only profile of the logged-in student, filled once from the session when the
 * fragment sets up its data. With no logged-in student, it clears the session, shows a login tip
 * and finishes the host activity. The edit button asks a hosting StudentInfoActivity to switch to
 * the edit fragment, and the toolbar back button hands off to the activity's back handling.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.CircleImageView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.StudentInfoActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.SimplePresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_student_info)
public class StudentInfoFragment extends BaseFragment {

    /**
     * Created only to satisfy createPresenter; no method in this class calls it.
     */
    private SimplePresenter presenter;

    @ViewInject(R.id.personIconImg)
    private CircleImageView iconImage;
    @ViewInject(R.id.peronNickText)
    private TextView nickText;
    @ViewInject(R.id.personPhoneNumText)
    private TextView phoneText;
    @ViewInject(R.id.personQQText)
    private TextView qqText;
    @ViewInject(R.id.personSexText)
    private TextView sexText;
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

    @Override
    public BasePresenter createPresenter() {
        presenter = new SimplePresenter(this);
        return presenter;
    }

    @Override
    protected void initData(){
        // A student is used only when the session reports a login, so a cached student left in a
        // logged-out session is treated the same as none.
        Student student = StudentSession.getInstance().isLoggedIn() ? StudentSession.getInstance().getStudent() : null;
        if(student == null){
            StudentSession.getInstance().logout();

            UiUtils.showToastRes(R.string.tip_need_login);
            // Finishing the host activity keeps an empty profile from showing, and the return
            // skips the binding below, which would fail on a null student.
            getActivity().finish();
            return;
        }

        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(getResources().getDimensionPixelOffset(R.dimen.y25), getResources().getDimensionPixelOffset(R.dimen.y25))
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.icon_default_user_logo_small)
                .setFailureDrawableId(R.drawable.icon_default_user_logo_small)
                .setUseMemCache(true)
                .build();

        x.image().bind(iconImage, student.getLogo(), imageOptions, null);
        nickText.setText(UiUtils.getOrUnknownName(student.getNickname()));
        phoneText.setText(UiUtils.getOrUnknownName(student.getTelphone()));
        qqText.setText(UiUtils.getOrUnknownName(student.getQq()));
        // Here sex code 1 shows the male label and 2 the female label; any other code shows the
        // unknown label.
        if (1 == student.getSex()) {
            sexText.setText(getString(R.string.person_sex_male));
        } else if (2 == student.getSex()) {
            sexText.setText(getString(R.string.person_sex_female));
        } else {
            sexText.setText(getString(R.string.person_msg_unknown));
        }
        areaText.setText(UiUtils.getOrUnknownName(student.getHomeaddress()));
        signText.setText(UiUtils.getOrUnknownName(student.getSign()));
        nameText.setText(UiUtils.getOrUnknownName(student.getSname()));
        // Grade is joined to a suffix string with no unknown fallback, so grade 3 shows as 3
        // followed by that string.
        gradeText.setText(student.getGrade() + getString(R.string.sign_up_grade_str));
        classText.setText(UiUtils.getOrUnknownName(student.getClassname()));
        schoolNameText.setText(UiUtils.getOrUnknownName(student.getSchoolname()));
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.person_msg);
    }

    @Event(value = R.id.toolbar_back_layout, type = View.OnClickListener.class)
    private void titleBackOnclick(View view) {
        // Hands the back tap to the activity, which then applies its own back handling, such as
        // popping a fragment or closing.
        getActivity().onBackPressed();
    }

    @Event(value = R.id.studentInfoEditBtn, type = View.OnClickListener.class)
    private void studentInfoEditOnclick(View view) {
        FragmentActivity activity = getActivity();
        // The instanceof test already rules out null. Any host other than StudentInfoActivity
        // ignores the tap; otherwise the tag fragment_student_edit is passed to showFragment.
        if (activity != null && activity instanceof StudentInfoActivity) {
            ((StudentInfoActivity)activity).showFragment("fragment_student_edit");
        }
    }
}
