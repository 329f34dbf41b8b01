/*
 * Hosts a read-only student info fragment and an edit fragment in one container and switches
 * between them by tag. showFragment creates each fragment on first use, reuses it afterwards,
 * records it as currentFragment and replaces the container's content. While the edit fragment is
 * current, onActivityResult passes results from edit screens to it, using the request code to pick
 * the field. Back from the edit fragment returns to the info fragment instead of closing the
 * activity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.StudentInfoEditFragment;
import com.zaltatro.stuctb.activity.fragment.StudentInfoFragment;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;

import java.io.File;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_person_info)
public class StudentInfoActivity extends BaseFragmentActivity {
    public static final String TAG_INFO_FRAGMENT = "fragment_student_info";
    public static final String TAG_EDIT_FRAGMENT = "fragment_student_edit";

    /**
     * The fragment last placed by showFragment; onActivityResult and onBackPressed decide on it.
     */
    private BaseFragment currentFragment;
    private StudentInfoFragment infoFragment;
    private StudentInfoEditFragment editFragment;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initViews() {
        showFragment(TAG_INFO_FRAGMENT);
    }

    public void setCurrentFragment(BaseFragment f) {
        currentFragment = f;
    }

    public void showFragment(String tag) {
        // A null or empty tag falls back to the info fragment; an unknown tag leaves
        // currentFragment as it was.
        if(TextUtils.isEmpty(tag)) {
            tag = TAG_INFO_FRAGMENT;
        }
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        if(tag.equals(TAG_INFO_FRAGMENT)) {
            if(null == infoFragment) {
                infoFragment = new StudentInfoFragment();
            }
            setCurrentFragment(infoFragment);
        } else if (tag.equals(TAG_EDIT_FRAGMENT)) {
            if(null == editFragment) {
                editFragment = new StudentInfoEditFragment();
            }
            setCurrentFragment(editFragment);
        }
        // The same instances are reused, so values held in their fields survive a switch back and
        // forth.
        f.replace(R.id.studentInfoContainer, currentFragment, tag);
        f.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // editFragment is non-null here because currentFragment can only be an edit fragment after
        // showFragment created it.
        if (currentFragment == null || !(currentFragment instanceof StudentInfoEditFragment))
        {
            return;
        }
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        // Code 31 reads nothing from the result intent; the new logo is taken from a fixed file
        // under LOGO_DIR. The other codes read their text from the inputResult extra.
        if (31 == requestCode)
        {
            //修改头像
            String filePath = Constants.LOGO_DIR + File.separator + "userLogo.jpg";
            editFragment.updateLogo(filePath);
        }
        else if (8 == requestCode)
        {
            //修改昵称
            String nickname = data.getStringExtra("inputResult");
            editFragment.updateNickname(nickname);
        }
        else if (81 == requestCode)
        {
            //修改登录手机号
            String phone = data.getStringExtra("inputResult");
            editFragment.updatePhoneNum(phone);

        }
        else if (9 == requestCode)
        {
            //修改QQ
            String qq = data.getStringExtra("inputResult");
            editFragment.updateQq(qq);
        }
        else if (10 == requestCode)
        {
            //修改家庭住址
            String address = data.getStringExtra("inputResult");
            editFragment.updateHomeAddress(address);
        }
        else if (11 == requestCode)
        {
            //修改签名
            String sign = data.getStringExtra("inputResult");
            editFragment.updateSign(sign);
        }
        else if (12 == requestCode)
        {
            //修改学员名
            String name = data.getStringExtra("inputResult");
            editFragment.updateStudentName(name);
        }
    }

    @Override
    public void onBackPressed() {
        // From the info fragment, or before any fragment is set, back leaves the activity.
        if(currentFragment == null || currentFragment instanceof StudentInfoFragment) {
            super.onBackPressed();
        } else if (currentFragment instanceof StudentInfoEditFragment) {
            showFragment(StudentInfoActivity.TAG_INFO_FRAGMENT);
        } else {
            super.onBackPressed();
        }
    }
}
