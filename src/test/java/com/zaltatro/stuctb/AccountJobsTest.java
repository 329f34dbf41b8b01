/*
 * Drives the app's account flows through its real screens under Robolectric, against the CtbServer
 * that AppHost starts for each test: login, password change and reset, sign-up through the area,
 * school and class pickers, the network setting behind a special number, profile edits of
 * nickname, phone and picture, the crop screen and the invite explanation. Each test taps views,
 * then calls follow(), which runs the main looper and moves `screen` to whatever activity was
 * started. It returns with back(), which can hand the finished screen's result to the caller. The
 * assertions read toasts, what the screens show and the records the server kept. Because follow()
 * and back() keep replacing the shared `screen`, a test saves the controller it must return to as
 * soon as it reaches that screen.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaltatro.ctb.networks.activity.SettingPageActivity;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.activity.AuthDesActivity;
import com.zaltatro.stuctb.activity.ChooseAreaActivity;
import com.zaltatro.stuctb.activity.ChooseClassActivity;
import com.zaltatro.stuctb.activity.ChooseSchoolActivity;
import com.zaltatro.stuctb.activity.ConfirmSignUpMsgActivity;
import com.zaltatro.stuctb.activity.CropActivity;
import com.zaltatro.stuctb.activity.InputPageActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.ModifyPhoneNumActivity;
import com.zaltatro.stuctb.activity.ModifyPwdActivity;
import com.zaltatro.stuctb.activity.ResetPwdActivity;
import com.zaltatro.stuctb.activity.SignUpActivity;
import com.zaltatro.stuctb.activity.StudentInfoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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
        // Kept now because the next follow() replaces `screen` with the password screen, and
        // back() needs the main screen's own controller to resume it.
        ActivityController<? extends Activity> mainScreen = screen;
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3);
        // Page 3 of the main pager is the tab whose reset-password and sign-out rows this test
        // taps.
        main.findViewById(R.id.resetPwdLayout).performClick();
        Activity modify = follow(ModifyPwdActivity.class);
        text(modify, R.id.oldPwdEdit, "123456");
        text(modify, R.id.newPwdEdit, "654321");
        text(modify, R.id.confirmNewPwdEdit, "654321");
        modify.findViewById(R.id.modifyPwdBtn).performClick();
        // Following to the class already on top just idles until the change request has been
        // answered; the screen then finishes itself, which the next assertion checks.
        follow(ModifyPwdActivity.class);
        assertTrue(modify.isFinishing());
        // No result is passed, because the main screen did not start the password screen for one.
        back(mainScreen, false);

        main.findViewById(R.id.signOutText).performClick();
        login = follow(LoginActivity.class);
        // A refused login stays on the login screen, so the test waits for LoginActivity rather
        // than the main screen.
        logIn(login, "13800000001", "123456", LoginActivity.class);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The same login activity takes the second attempt, and only the new password reaches
        // MainActivity.
        assertEquals(MainActivity.class, logIn(login, "13800000001", "654321", MainActivity.class).getClass());
    }

    @Test
    public void signingUpThroughAreaSchoolAndClassRegistersTheStudentInThatClass() throws Exception {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.signInBtn).performClick();
        Activity signUp = follow(SignUpActivity.class);
        // The sign-up controller is saved here so that each picker can hand its choice back to it
        // through back(..., true).
        ActivityController<? extends Activity> signUpScreen = screen;

        signUp.findViewById(R.id.chooseAreaText).performClick();
        // Row 0 of the area list is tapped; the school and class pickers below depend on the
        // choices made before them.
        pick(follow(ChooseAreaActivity.class), R.id.schoolListView, 0);
        back(signUpScreen, true);
        ((Spinner) signUp.findViewById(R.id.chooseSchoolTypeSpinner)).setSelection(1);
        signUp.findViewById(R.id.chooseSchoolText).performClick();
        pick(follow(ChooseSchoolActivity.class), R.id.schoolListView, 0);
        back(signUpScreen, true);
        ((Spinner) signUp.findViewById(R.id.gradeSpinner)).setSelection(1);
        signUp.findViewById(R.id.chooseClassText).performClick();
        // The class picker's list has a different id from the other two, and its row 1 is picked;
        // the stored class name checked at the end comes from these choices.
        pick(follow(ChooseClassActivity.class), R.id.ctbPageContentContainer, 1);
        back(signUpScreen, true);

        text(signUp, R.id.studentNameEdit, "赵雷");
        text(signUp, R.id.phoneNumEdit, "13900000009");
        signUp.findViewById(R.id.authCodeGetText).performClick();
        // Waits while the request for a code reaches the server; lastVCode then reads the code the
        // server issued for that number so the test can type it.
        follow(SignUpActivity.class);
        text(signUp, R.id.authCodeEdit, server.lastVCode("13900000009"));
        text(signUp, R.id.pwdEdit, "abcdef");
        text(signUp, R.id.confirmPwdEdit, "abcdef");
        text(signUp, R.id.iCodeEdit, "IC1001");
        signUp.findViewById(R.id.nextBtn).performClick();
        Activity confirm = follow(ConfirmSignUpMsgActivity.class);
        confirm.findViewById(R.id.completeSignUpBtn).performClick();
        // Completing the sign-up sends the request, and this follow() waits for the answer, after
        // which the confirm screen finishes.
        follow(ConfirmSignUpMsgActivity.class);
        assertTrue(confirm.isFinishing());

        // The last record in the server's students list is taken as the newly registered student.
        JsonObject made = server.records("students").get(server.records("students").size() - 1);
        assertEquals("13900000009", made.get("telphone").getAsString());
        // The server keeps the MD5 of the typed password (as APPUtil.toMD5 computes it), not the
        // password itself.
        assertEquals(APPUtil.toMD5("abcdef"), made.get("password").getAsString());
        assertEquals("初二(2)班", made.get("classname").getAsString());
        assertEquals(8, made.get("grade").getAsInt());
    }

    @Test
    public void theDebugNumberOpensTheSettingWhichKeepsWhatWasConfirmed() throws Exception {
        Activity login = launch(LoginActivity.class);
        ActivityController<? extends Activity> loginScreen = screen;
        login.findViewById(R.id.loginBtn).performClick();
        // With an empty phone field, login is refused by the app's own check before any request,
        // and only the toast is shown.
        assertEquals(login.getString(R.string.tip_empty_phone_num), ShadowToast.getTextOfLatestToast());

        follow(LoginActivity.class);
        // This number, with no password, makes the login button open the network library's setting
        // screen instead of logging in.
        text(login, R.id.numInputText, "6688998866");
        login.findViewById(R.id.loginBtn).performClick();
        Activity setting = follow(SettingPageActivity.class);
        // The checkbox and confirm button ids come from the network library's R class, not the
        // app's.
        CheckBox debug = setting.findViewById(com.zaltatro.ctb.networks.R.id.network_debug_mode_check);
        assertEquals(false, debug.isChecked());
        debug.setChecked(true);
        setting.findViewById(com.zaltatro.ctb.networks.R.id.network_setting_confirm_btn).performClick();
        // The setting screen was started for a result, so back() passes its result to the login
        // screen before resuming it.
        back(loginScreen, true);

        login.findViewById(R.id.loginBtn).performClick();
        setting = follow(SettingPageActivity.class);
        // Reopening the setting shows the box checked, so the confirmed choice outlived the screen
        // that made it.
        assertTrue(((CheckBox) setting.findViewById(com.zaltatro.ctb.networks.R.id.network_debug_mode_check)).isChecked());
    }

    @Test
    public void aPasswordResetBySmsCodeGoesBackToTheLoginScreenThatOpenedIt() throws Exception {
        Activity login = launch(LoginActivity.class);
        ActivityController<? extends Activity> loginScreen = screen;
        login.findViewById(R.id.resetPwd).performClick();
        Activity reset = follow(ResetPwdActivity.class);
        text(reset, R.id.phoneNumEdit, "13800000001");
        reset.findViewById(R.id.authCodeGetText).performClick();
        follow(ResetPwdActivity.class);
        text(reset, R.id.authCodeEdit, server.lastVCode("13800000001"));
        text(reset, R.id.pwdEdit, "abcdef");
        // The confirmation differs in its last character, so the app refuses the reset with a
        // toast.
        text(reset, R.id.confirmPwdEdit, "abcdeg");
        reset.findViewById(R.id.resetPwdButton).performClick();
        assertEquals(reset.getString(R.string.tip_not_equal_confirm_password), ShadowToast.getTextOfLatestToast());

        text(reset, R.id.confirmPwdEdit, "abcdef");
        follow(ResetPwdActivity.class);
        reset.findViewById(R.id.resetPwdButton).performClick();
        // The reset screen stays on top while the request is answered, then finishes itself.
        assertEquals(ResetPwdActivity.class, follow(ResetPwdActivity.class).getClass());
        assertTrue(reset.isFinishing());
        back(loginScreen, false);
        // The reset took effect on the server: the new password logs the same number in.
        assertEquals(MainActivity.class, logIn(login, "13800000001", "abcdef", MainActivity.class).getClass());
    }

    @Test
    public void editingTheNicknameNamesTheFieldAndTheStandInKeepsIt() throws Exception {
        Activity info = openProfileEdit(logIn());
        ActivityController<? extends Activity> infoScreen = screen;
        info.findViewById(R.id.peronNickText).performClick();
        Activity input = follow(InputPageActivity.class);
        // shows() brackets each visible text, or its hint when the text is empty, so the empty
        // nickname field appears as its hint; the whole shown text is the failure message.
        assertTrue(shows(input), shows(input).contains("[请输入昵称]"));
        input.findViewById(R.id.inputSubmitBtn).performClick();
        // Submitting the empty field is refused with a toast that repeats the hint.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        text(input, R.id.inputPageItemEdit, "小亮");
        follow(InputPageActivity.class);
        input.findViewById(R.id.inputSubmitBtn).performClick();
        // The input page was started for a result, and handing that result back is what updates
        // the nickname row.
        back(infoScreen, true);
        assertEquals("小亮", ((TextView) info.findViewById(R.id.peronNickText)).getText().toString());
        // Record 0 is the seeded student that logIn() signs in, so the edit reached that student
        // on the server.
        assertEquals("小亮", server.records("students").get(0).get("nickname").getAsString());
    }

    @Test
    public void aNewLoginPhoneShowsInTheProfileAndOnTheLoginScreen() throws Exception {
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        Activity info = openProfileEdit(main);
        ActivityController<? extends Activity> infoScreen = screen;
        info.findViewById(R.id.personPhoneNumText).performClick();
        Activity modify = follow(ModifyPhoneNumActivity.class);
        text(modify, R.id.phoneNumEdit, "13900000005");
        modify.findViewById(R.id.sendVCodeBtn).performClick();
        follow(ModifyPhoneNumActivity.class);
        modify.findViewById(R.id.submitBtn).performClick();
        // The password is checked before the code is sent, so submitting with the code field empty
        // stops at the password toast.
        assertEquals(modify.getString(R.string.tip_empty_password), ShadowToast.getTextOfLatestToast());
        text(modify, R.id.pwdEdit, "123456");
        // The code is read only after the send request has been answered, as lastVCode returns
        // what the server issued.
        text(modify, R.id.authCodeEdit, server.lastVCode("13900000005"));
        follow(ModifyPhoneNumActivity.class);
        modify.findViewById(R.id.submitBtn).performClick();
        follow(ModifyPhoneNumActivity.class);
        back(infoScreen, true);

        assertEquals("13900000005", ((TextView) info.findViewById(R.id.personPhoneNumText)).getText().toString());
        // The nickname row still shows the seeded value, so only the phone field changed.
        assertEquals("小明", ((TextView) info.findViewById(R.id.peronNickText)).getText().toString());
        assertEquals("13900000005", server.records("students").get(0).get("telphone").getAsString());
        back(mainScreen, false);
        main.findViewById(R.id.signOutText).performClick();
        Activity login = follow(LoginActivity.class);
        // After sign-out the login screen fills its phone field with the new number.
        assertEquals("13900000005", ((EditText) login.findViewById(R.id.numInputText)).getText().toString());
    }

    /** A gallery picture, cropped and compressed, becomes the profile picture that the stand-in keeps. */
    @Test
    public void aGalleryPictureBecomesTheProfilePicture() throws Exception {
        Activity info = openProfileEdit(logIn());
        // The gallery path of photo() supplies a 2000 by 3000 JPEG, crops its middle 2000 by 2000
        // square and lets the chooser compress it before returning to the profile screen.
        File picture = photo(info.findViewById(R.id.personIconImg), false);
        follow(StudentInfoActivity.class);
        // The compressed square comes out 300 pixels wide.
        assertEquals(300, ImageIO.read(picture).getWidth());
        String logo = server.records("students").get(0).get("logo").getAsString();
        // ISO-8859-1 maps each byte to one character, so comparing the strings compares the stored
        // logo with the saved file byte for byte.
        assertEquals(new String(Files.readAllBytes(picture.toPath()), StandardCharsets.ISO_8859_1), read(logo));
        // The generated pictures are all black, so a black middle pixel shows the new picture is
        // displayed.
        assertTrue(showsPhoto(info.findViewById(R.id.personIconImg)));
    }

    /** CropActivity is started by no screen of the app: by its Intent, a landscape photo. */
    @Test
    public void cropActivitySavesTheCroppedPicture() throws Exception {
        logIn();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "photo.png");
        // A 400 by 300 landscape source is written for the crop screen to load.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        File saved = new File(dir, "crop.jpg");
        // The save path first holds three bytes that decode to no image, so a real size read later
        // shows the crop screen overwrote it.
        Files.write(saved.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("cropPicSrcPath", photo.getPath()).putExtra("cropPicSavePath", saved.getPath());
        Activity crop = open(intent, CropActivity.class);
        // the phone draws the screen, which places the photo and the crop box
        View image = crop.findViewById(R.id.cropImage);
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(R.id.cropCommit).performClick();
        follow(CropActivity.class);

        assertTrue(crop.isFinishing());
        // The crop screen both finishes and reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // With inJustDecodeBounds only the size is read; the assertion requires a taller-than-wide
        // picture cropped from the landscape source.
        assertTrue(size.outWidth > 0 && size.outHeight > size.outWidth);
    }

    /** The invite explanation, by its Intent, closes without a login and counts the code's sign-ups. */
    @Test
    public void theInviteExplanationNeedsALoginAndCountsTheCodesSignUps() throws Exception {
        Intent explanation = new Intent(RuntimeEnvironment.getApplication(), AuthDesActivity.class);
        launch(LoginActivity.class);
        // Without a session, the explanation screen toasts and finishes as soon as it opens.
        assertTrue(open(explanation, AuthDesActivity.class).isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn();
        Activity des = open(explanation, AuthDesActivity.class);
        // After login, the count text is the resource formatted with 1, the number of sign-ups the
        // server holds for the student's invite code.
        assertEquals(des.getString(R.string.auth_des_invite_reg_count, 1),
                ((TextView) des.findViewById(R.id.regCountText)).getText().toString());
    }

    /** Opens the profile from the mine tab and taps 编辑. */
    private Activity openProfileEdit(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        // The jump to the mine tab is made without animation, and this follow() lets the pager
        // settle before its row is tapped.
        follow(MainActivity.class);
        main.findViewById(R.id.personInfoLayout).performClick();
        Activity info = follow(StudentInfoActivity.class);
        info.findViewById(R.id.studentInfoEditBtn).performClick();
        // The edit button keeps the same screen, so this waits for the edit mode to be ready
        // before the profile rows are tapped.
        return follow(StudentInfoActivity.class);
    }
}
