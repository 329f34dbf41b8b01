/*
 * Drives the main screen's statistics, discovery and mine tabs, and the pages they open, as a
 * logged-in student, checking what each screen shows and what reaches the test server. Each test
 * starts with logIn from AppHost, switches the main ViewPager to a tab by index (1 statistics, 2
 * discovery, 3 mine, as used here), taps a view, and calls follow with the activity class it
 * expects on screen, which returns that activity. Calling follow after each tap lets the screen
 * run on before the next tap or assertion. Server-side effects are read back from server.records
 * by collection name. The same server also grants VIP days and reports the verification code it
 * sent to a phone.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.stuctb.activity.AboutUsActivity;
import com.zaltatro.stuctb.activity.BoundsExchangeActivity;
import com.zaltatro.stuctb.activity.EstablishedActivity;
import com.zaltatro.stuctb.activity.FeedbackActivity;
import com.zaltatro.stuctb.activity.InviteActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MaterialsActivity;
import com.zaltatro.stuctb.activity.MyClassMateActivity;
import com.zaltatro.stuctb.activity.MyRoleActivity;
import com.zaltatro.stuctb.activity.NewsActivity;
import com.zaltatro.stuctb.activity.PrintSettingActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.services.UpdateService;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's discovery tab and the mine tab's pages, from login against the server stand-in.
 */
public class MainTabsJobsTest extends AppHost {

    @Test
    public void discoveryShowsEachColumnsMaterialsFindsByTitleAndOpensOne() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(2, false);
        // Switching without animation (false) starts the page's load, and follow lets the fetched
        // column list reach the screen before shows reads it.
        follow(MainActivity.class);
        // shows renders the screen's texts as bracketed runs. It is also passed as the failure
        // message, so a failed check prints everything the screen held.
        assertTrue(shows(main), shows(main).contains("[学习方法] [考试资讯]"));
        assertTrue(shows(main).contains("[如何整理错题]"));

        // Choosing the second column replaces the list: its material appears and the first
        // column's title is gone.
        main.findViewById(R.id.column2Text).performClick();
        follow(MainActivity.class);
        assertTrue(shows(main).contains("[期末考试安排]"));
        assertFalse(shows(main).contains("[如何整理错题]"));

        // a title the column doesn't hold finds nothing
        text(main, R.id.discoverySearchEdit, "整理");
        // The search runs within the chosen column, so with column 2 selected the empty
        // placeholder is shown.
        main.findViewById(R.id.discoverySearchImg).performClick();
        follow(MainActivity.class);
        assertTrue(shows(main).contains("[暂无资料]"));

        // The search box still holds 整理, part of the first column's title, so the same search now
        // finds that material once column 1 is chosen again.
        main.findViewById(R.id.column1Text).performClick();
        follow(MainActivity.class);
        main.findViewById(R.id.discoverySearchImg).performClick();
        follow(MainActivity.class);
        assertTrue(shows(main).contains("[如何整理错题]"));
        // Opening the found row leads to MaterialsActivity, which shows the same title.
        pick(main, R.id.ctbPageContentView, 1);
        Activity page = follow(MaterialsActivity.class);
        assertTrue(shows(page).contains("[如何整理错题]"));
    }

    @Test
    public void messagesRefreshWithoutDoublingAndLoadMoreAddsNothingPastTheLastPage() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        // The mine tab's message entry opens NewsActivity with both seeded messages.
        main.findViewById(R.id.newsLayout).performClick();
        Activity news = follow(NewsActivity.class);
        assertTrue(shows(news), shows(news).contains("[错题本新版本已上线。]"));
        assertTrue(shows(news).contains("[本周五数学测验，请复习第三章。]"));
        ListView list = (ListView) news.findViewById(R.id.ctbPageContentContainer);
        // The row count after the first load is the baseline for both checks below.
        int rows = list.getAdapter().getCount();

        ((XListView.XListViewListener) news).onRefresh();
        follow(NewsActivity.class);
        assertEquals(rows, list.getAdapter().getCount());
        ((XListView.XListViewListener) news).onLoadMore();
        follow(NewsActivity.class);
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void feedbackNeedsItsTextAndReachesTheServerWithItsType() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.feedbackLayout).performClick();
        Activity feedback = follow(FeedbackActivity.class);

        // Submitting with empty content is refused with a toast, and nothing may be recorded under
        // feedbacks.
        feedback.findViewById(R.id.commitFeedbackBtn).performClick();
        follow(FeedbackActivity.class);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("feedbacks").isEmpty());

        ((RadioGroup) feedback.findViewById(R.id.feedbackRadioGroup)).getChildAt(1).performClick();
        text(feedback, R.id.feedbackContentEdit, "打印的字太小");
        text(feedback, R.id.phoneNumEdit, "13800000001");
        feedback.findViewById(R.id.commitFeedbackBtn).performClick();
        follow(FeedbackActivity.class);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful send shows the thanks toast and finishes the page.
        assertTrue(feedback.isFinishing());
        JsonObject sent = server.records("feedbacks").get(0);
        assertEquals("打印的字太小", sent.get("feedbackinfo").getAsString());
        assertEquals(2, sent.get("feedbacktype").getAsInt());
        // User id 1 is the logged-in student, the same id that grantVipDays(1, …) targets
        // elsewhere in this class.
        assertEquals(1, sent.get("userid").getAsInt());
    }

    @Test
    public void theInviteCodeCountsItsSignUpsAndThreeOpenTheRewardPackage() throws Exception {
        Activity main = logIn();
        // screen holds the controller of the activity followed last. Keeping the main one lets
        // back return to the main screen after the invite page.
        ActivityController<? extends Activity> mainScreen = screen;
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.invitedLayout).performClick();
        Activity invite = follow(InviteActivity.class);
        // The seeded student's code is IC1001, and one sign-up is already counted against it.
        assertEquals("IC1001", ((TextView) invite.findViewById(R.id.inviteCodeText)).getText().toString());
        assertEquals("1", ((TextView) invite.findViewById(R.id.regSuccessCountText)).getText().toString());
        // one sign-up is not enough for the package
        invite.findViewById(R.id.inviteEnoughTip).performClick();
        // With fewer than three sign-ups, tapping the tip starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // two more classmates sign up with the code on their phones
        for (String phone : new String[]{"13900000011", "13900000012"}) {
            // Each classmate registers straight over HTTP, like another phone. First a code is
            // requested for the phone, then the student registers with the code the server
            // recorded for it, plus the invite code.
            new URL(server.url() + "ctbApp/sendVCode?toAddr=" + phone).openStream().close();
            new URL(server.url() + "ctbApp/regStudent?telphone=" + phone + "&verifyCode=" + server.lastVCode(phone)
                    + "&icode=IC1001").openStream().close();
        }
        // Reopening the invite page makes it fetch the count again: 1 seeded + 2 new = 3.
        back(mainScreen, false);
        main.findViewById(R.id.invitedLayout).performClick();
        invite = follow(InviteActivity.class);
        ActivityController<? extends Activity> inviteScreen = screen;
        assertEquals("3", ((TextView) invite.findViewById(R.id.regSuccessCountText)).getText().toString());
        // With three sign-ups the tip now opens EstablishedActivity, which offers the one-month
        // VIP package.
        invite.findViewById(R.id.inviteEnoughTip).performClick();
        Activity established = follow(EstablishedActivity.class);
        assertTrue(shows(established), shows(established).contains("[VIP会员 1月（邀请3名同学）] [1月]"));
        established.findViewById(R.id.establishedBtn).performClick();
        follow(EstablishedActivity.class);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());

        // Back on the same invite activity, the used count is expected to read 1 after the package
        // is taken.
        back(inviteScreen, false);
        assertEquals("1", ((TextView) invite.findViewById(R.id.usedCountText)).getText().toString());
        // Tapping the share entry is expected to finish the invite page.
        invite.findViewById(R.id.shareToWechat).performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void rolesShowTheVipRoleItsWaysInAndItsEndDateAfterAGrant() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.myRoleLayout).performClick();
        Activity role = follow(MyRoleActivity.class);
        // Before any grant, the VIP role shows as not opened.
        assertTrue(shows(role), shows(role).contains("[VIP] [未开通] [会员可直接上传错题]"));
        // There is exactly one accessByBoundsText entry and no accessByShareText entry.
        assertEquals(1, views(role, R.id.accessByBoundsText).size());
        assertEquals(0, views(role, R.id.accessByShareText).size());

        // Granting 30 days to user 1 on the server, then refreshing, makes the role show its end
        // date.
        server.grantVipDays(1, 30);
        ((XListView.XListViewListener) role).onRefresh();
        follow(MyRoleActivity.class);
        // The expected end is now plus 30 × 86,400,000 ms, formatted in the default zone. The long
        // suffix keeps 2,592,000,000 from overflowing int.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        assertTrue(shows(role), shows(role).contains("[VIP] [有效期至：" + end + "]"));
        // The accessByBoundsText way in opens BoundsExchangeActivity.
        views(role, R.id.accessByBoundsText).get(0).performClick();
        assertEquals(BoundsExchangeActivity.class, follow(BoundsExchangeActivity.class).getClass());
    }

    @Test
    public void printSettingsShowTheSavedSwitchesAndSaveAChangeOnLeaving() throws Exception {
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.printSettingText).performClick();
        Activity setting = follow(PrintSettingActivity.class);
        SwitchButton blank = (SwitchButton) setting.findViewById(R.id.blankSettingBtn);
        // Both switches start on, as saved.
        assertTrue(blank.isChecked());
        assertTrue(((SwitchButton) setting.findViewById(R.id.questionSettingBtn)).isChecked());

        // toggle turns the blank switch off. Leaving and reopening the page must then show it off,
        // while the question switch keeps its saved state.
        blank.toggle();
        follow(PrintSettingActivity.class);
        back(mainScreen, false);
        main.findViewById(R.id.printSettingText).performClick();
        setting = follow(PrintSettingActivity.class);
        assertFalse(((SwitchButton) setting.findViewById(R.id.blankSettingBtn)).isChecked());
        assertTrue(((SwitchButton) setting.findViewById(R.id.questionSettingBtn)).isChecked());
    }

    /**
     * The last year shows the math point of the wrong question of twelve days ago; from five days
     * ago it is gone.
     */
    @Test
    public void theStatisticsTabCountsOnlyTheWrongQuestionsOfTheChosenDates() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(1, false);
        follow(MainActivity.class);
        // With the default range, the point is listed with a count of 1.
        assertTrue(shows(main).contains("[一次函数的图像] [1]"));

        main.findViewById(R.id.fromTimeBtn).performClick();
        // The start date moves to five days ago, which is after the question's date.
        LocalDate from = LocalDate.now().minusDays(5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0 while LocalDate months count from 1, hence the − 1;
        // March, for example, is passed as 2.
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // The positive button applies the date. The search button then reruns the count for the
        // new range.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(MainActivity.class);
        main.findViewById(R.id.searchBtn).performClick();
        follow(MainActivity.class);
        assertFalse(shows(main).contains("一次函数的图像"));
    }

    /**
     * Nothing chosen is refused; a classmate with no pair seeded (as a newly registered one) is
     * flagged as not of the class.
     */
    @Test
    public void aStudentOfTheClassIsFlaggedAsNoClassmate() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.classMateLayout).performClick();
        Activity mates = follow(MyClassMateActivity.class);
        // Submitting with no one chosen shows the empty-selection tip.
        mates.findViewById(R.id.submitClassBtn).performClick();
        assertEquals(mates.getString(R.string.tip_empty_selected_students), ShadowToast.getTextOfLatestToast());

        GridView grid = mates.findViewById(R.id.classMateGridView);
        // getView(2, …) builds the grid's third cell; its name CheckBox is expected to read 张伟.
        CheckBox zhangWei = grid.getAdapter().getView(2, null, grid).findViewById(R.id.studentNameText);
        assertEquals("张伟", zhangWei.getText().toString());
        zhangWei.setChecked(true);
        follow(MyClassMateActivity.class);
        mates.findViewById(R.id.submitClassBtn).performClick();
        follow(MyClassMateActivity.class);
        // The submit is expected to show the not-a-classmate tip.
        assertEquals(View.VISIBLE, mates.findViewById(R.id.putNotClassMateTip).getVisibility());
        // get(1) is the pair this submit recorded, after one already held. It names student 4 with
        // verify 2.
        JsonObject pair = server.records("classmates").get(1);
        assertEquals(4, pair.get("studentId").getAsInt());
        assertEquals(2, pair.get("verify").getAsInt());
    }

    @Test
    public void theHomeTabsSignButtonSignsTheDayIn() throws Exception {
        Activity main = logIn();
        TextView sign = main.findViewById(R.id.signText);
        // Before signing, the button reads 签到. After a tap it reads 今日已签到, and the server holds
        // exactly one sign record.
        assertEquals("签到", sign.getText().toString());

        sign.performClick();
        follow(MainActivity.class);
        assertEquals("今日已签到", sign.getText().toString());
        assertEquals(1, server.records("signs").size());
    }

    /**
     * After the start the stand-in holds a newer release: the about page offers it, names where it goes and
     * UpdateService downloads it there.
     */
    @Test
    public void aNewerReleaseIsOfferedAndUpdateServiceDownloadsIt() throws Exception {
        Activity main = logIn();
        // Raising the recorded version after login means the about page's check finds a newer
        // release. The field name appVesion is used as the server stores it.
        server.records("versions").get(0).addProperty("appVesion", "1.19.0");
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.aboutUsLayout).performClick();
        follow(AboutUsActivity.class);
        // The first confirm accepts the offered update. The next dialog warns about a non-WiFi
        // network and names Constants.UPDATE_APK_PATH.
        confirm();
        assertEquals("当前不是WiFi网络，新版本将下载到 " + Constants.UPDATE_APK_PATH + "，确定要下载吗？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();

        // Confirming starts UpdateService. The intent it was started with is built into a real
        // service here so that its download runs.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service update = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        // follow is called at most 20 times, stopping early once the service stops itself. The cap
        // keeps a stalled download from looping forever.
        for (int i = 0; i < 20 && !shadowOf(update).isStoppedBySelf(); i++) {
            follow(AboutUsActivity.class);
        }
        // The bytes served at the intent's downloadUrl must equal the file written to
        // UPDATE_APK_PATH.
        try (InputStream served = new URL(start.getStringExtra("downloadUrl")).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(Constants.UPDATE_APK_PATH)));
        }
        assertTrue(shadowOf(update).isStoppedBySelf());
    }

    /** Taps 确定 on the latest dialog (these dialogs put it on the negative button). */
    private void confirm() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // follow lets the tap's effects run before the next dialog is read.
        follow(AboutUsActivity.class);
    }
}
