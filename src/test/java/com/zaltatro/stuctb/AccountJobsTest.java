package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.activity.ChooseAreaActivity;
import com.zaltatro.stuctb.activity.ChooseClassActivity;
import com.zaltatro.stuctb.activity.ChooseSchoolActivity;
import com.zaltatro.stuctb.activity.ConfirmSignUpMsgActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.ModifyPwdActivity;
import com.zaltatro.stuctb.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, from the login screen against the server stand-in.
 */
public class AccountJobsTest extends AppHost {

    @Test
    public void aChangedPasswordLogsInAfterLogoutAndTheOldOneIsRefused() throws Exception {
        Activity login = launch(LoginActivity.class);
        Activity main = logIn(login, "13800000001", "123456", MainActivity.class);
        ActivityController<? extends Activity> mainScreen = screen;
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3);
        main.findViewById(R.id.resetPwdLayout).performClick();
        Activity modify = follow(ModifyPwdActivity.class);
        text(modify, R.id.oldPwdEdit, "123456");
        text(modify, R.id.newPwdEdit, "654321");
        text(modify, R.id.confirmNewPwdEdit, "654321");
        modify.findViewById(R.id.modifyPwdBtn).performClick();
        follow(ModifyPwdActivity.class);
        assertTrue(modify.isFinishing());
        back(mainScreen, false);

        main.findViewById(R.id.signOutText).performClick();
        login = follow(LoginActivity.class);
        logIn(login, "13800000001", "123456", LoginActivity.class);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, logIn(login, "13800000001", "654321", MainActivity.class).getClass());
    }

    @Test
    public void signingUpThroughAreaSchoolAndClassRegistersTheStudentInThatClass() throws Exception {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.signInBtn).performClick();
        Activity signUp = follow(SignUpActivity.class);
        ActivityController<? extends Activity> signUpScreen = screen;

        signUp.findViewById(R.id.chooseAreaText).performClick();
        pick(follow(ChooseAreaActivity.class), R.id.schoolListView, 0);
        back(signUpScreen, true);
        ((Spinner) signUp.findViewById(R.id.chooseSchoolTypeSpinner)).setSelection(1);
        signUp.findViewById(R.id.chooseSchoolText).performClick();
        pick(follow(ChooseSchoolActivity.class), R.id.schoolListView, 0);
        back(signUpScreen, true);
        ((Spinner) signUp.findViewById(R.id.gradeSpinner)).setSelection(1);
        signUp.findViewById(R.id.chooseClassText).performClick();
        pick(follow(ChooseClassActivity.class), R.id.ctbPageContentContainer, 1);
        back(signUpScreen, true);

        text(signUp, R.id.studentNameEdit, "赵雷");
        text(signUp, R.id.phoneNumEdit, "13900000009");
        signUp.findViewById(R.id.authCodeGetText).performClick();
        follow(SignUpActivity.class);
        text(signUp, R.id.authCodeEdit, server.lastVCode("13900000009"));
        text(signUp, R.id.pwdEdit, "abcdef");
        text(signUp, R.id.confirmPwdEdit, "abcdef");
        text(signUp, R.id.iCodeEdit, "IC1001");
        signUp.findViewById(R.id.nextBtn).performClick();
        Activity confirm = follow(ConfirmSignUpMsgActivity.class);
        confirm.findViewById(R.id.completeSignUpBtn).performClick();
        follow(ConfirmSignUpMsgActivity.class);
        assertTrue(confirm.isFinishing());

        JsonObject made = server.records("students").get(server.records("students").size() - 1);
        assertEquals("13900000009", made.get("telphone").getAsString());
        assertEquals(APPUtil.toMD5("abcdef"), made.get("password").getAsString());
        assertEquals("初二(2)班", made.get("classname").getAsString());
        assertEquals(8, made.get("grade").getAsInt());
    }
}
