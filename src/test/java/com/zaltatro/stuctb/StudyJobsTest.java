/*
 * Drives the study features reached from the home tab against the test server. Each test logs in,
 * either as the default user or by phone number, clicks through, and calls follow with each
 * activity it expects. It then checks what the screen shows, the toasts, web view content or
 * server records. Robolectric does not pass a finished activity's result back on its own. So the
 * tests that need one save the earlier screen's controller and deliver the result by hand with
 * receiveResult.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaltatro.stuctb.activity.AddOrEditTestActivity;
import com.zaltatro.stuctb.activity.AddressInfoActivity;
import com.zaltatro.stuctb.activity.AnswerActivity;
import com.zaltatro.stuctb.activity.AnswerAnalysisActivity;
import com.zaltatro.stuctb.activity.AnswerTestListActivity;
import com.zaltatro.stuctb.activity.AnswerTestTopicActivity;
import com.zaltatro.stuctb.activity.ChooseSchoolActivity;
import com.zaltatro.stuctb.activity.ExerciseCTReviewListActivity;
import com.zaltatro.stuctb.activity.ExerciseEditActivity;
import com.zaltatro.stuctb.activity.ExerciseSearchActivity;
import com.zaltatro.stuctb.activity.ExercisesActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MrytActivity;
import com.zaltatro.stuctb.activity.MyExerciseActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.PreviewTestActivity;
import com.zaltatro.stuctb.activity.StuTradeActivity;
import com.zaltatro.stuctb.activity.SubmitHomeWorkActivity;
import com.zaltatro.stuctb.activity.TestInfoActivity;
import com.zaltatro.stuctb.activity.TestQuestionActivity;
import com.zaltatro.stuctb.activity.TrainInfoActivity;

import java.io.File;
import java.time.LocalDate;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The study jobs of the home tab, from login against the server stand-in.
 */
public class StudyJobsTest extends AppHost {

    /**
     * A titled test with one photo is submitted, the editor finishes with RESULT_OK, and the
     * reloaded list shows the new test under review.
     */
    @Test
    public void anUploadedTestReachesTheServerAndShowsInTheUploadList() throws Exception {
        Activity main = logIn();

        main.findViewById(R.id.btnUpload).performClick();
        Activity uploads = follow(MyUploadTestActivity.class);
        ActivityController<? extends Activity> uploadsScreen = screen;
        uploads.findViewById(R.id.ctbTitleRightIV).performClick();
        Activity add = follow(AddOrEditTestActivity.class);
        ((EditText) add.findViewById(R.id.inputPageItemEdit)).setText("期中测验");

        File photo = photo(add.findViewById(R.id.testImg), true);
        // photo returns the stored picture file, which is 1280 pixels wide.
        assertEquals(1280, ImageIO.read(photo).getWidth());
        // The first cell of the picture grid now shows the photo in its first child.
        assertTrue(showsPhoto(((ViewGroup) ((GridView) add.findViewById(R.id.uploadTestImgLayout)).getChildAt(0)).getChildAt(0)));

        add.findViewById(R.id.submit).performClick();
        follow(AddOrEditTestActivity.class);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // back on the list, which reloads and shows the new test under review first
        screen = uploadsScreen;
        // This hands the editor's RESULT_OK to the list, which then reloads.
        shadowOf(uploads).receiveResult(new Intent(uploads, AddOrEditTestActivity.class), Activity.RESULT_OK, null);
        follow(MyUploadTestActivity.class);
        assertTrue(shows(uploads), shows(uploads).contains("[期中测验] [审核中]"));
    }

    /**
     * A work book found by the code the scanner reads is added (not before one is chosen) and
     * shows in my work books.
     */
    @Test
    public void aWorkBookFoundByItsScannedCodeIsAddedToMine() throws Exception {
        logIn().findViewById(R.id.btnExercise).performClick();
        Activity mine = follow(MyExerciseActivity.class);
        // The controller of "my work books" is kept here, because the scanner and search screens
        // replace screen before the test returns.
        ActivityController<? extends Activity> mineScreen = screen;
        assertTrue(shows(mine).contains("[数学同步练习 八年级上]"));
        mine.findViewById(R.id.titleAddImage).performClick();
        Activity add = follow(ExercisesActivity.class);
        add.findViewById(R.id.scanBarCodeBtn).performClick();
        Activity scanner = follow(CaptureActivity.class);
        // The scanner's content root holds a form with the code field at child 0 and its confirm
        // control at child 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("9787000000028");
        form.getChildAt(1).performClick();
        // The scanner's result is delivered to the exercises screen by hand, which then opens the
        // search for the scanned code.
        shadowOf(add).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity search = follow(ExerciseSearchActivity.class);
        // Only the English book matches the scanned code; no math book is listed.
        assertTrue(shows(search), shows(search).contains("[英语同步练习 八年级上]") && !shows(search).contains("数学"));
        search.findViewById(R.id.addExerciseCommitBtn).performClick();
        // A commit before any row is picked toasts the choose-a-book prompt and adds nothing.
        assertEquals("请选择练习册", ShadowToast.getTextOfLatestToast());
        follow(ExerciseSearchActivity.class);
        pick(search, R.id.ctbPageContentView, 1);
        follow(ExerciseSearchActivity.class);
        search.findViewById(R.id.addExerciseCommitBtn).performClick();
        follow(ExerciseSearchActivity.class);

        back(mineScreen, false);
        ((TabLayout) mine.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(MyExerciseActivity.class);
        assertTrue(shows(mine).contains("[英语同步练习 八年级上]"));
    }

    /** The test information page shows the test's page; a test the stand-in doesn't hold shows none. */
    @Test
    public void theTestInformationPageShowsTheTestsPage() throws Exception {
        logIn();
        Intent info = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class);
        // testId 11 is a test the server holds; its page is loaded into the web view as HTML data.
        Activity page = open(info.putExtra("testId", 11), TestInfoActivity.class);
        WebView web = page.findViewById(R.id.ctbPageContentContainer);
        assertEquals("<p>初二数学第三章测验</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // new Intent(info) copies the intent, and the testId put here replaces the old one. With
        // 99 the load fails: a failure toast shows and nothing is loaded into the web view.
        page = open(new Intent(info).putExtra("testId", 99), TestInfoActivity.class);
        assertEquals(page.getString(R.string.tip_get_test_info_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.ctbPageContentContainer)).getLastLoadDataWithBaseURL());
    }

    /**
     * A sixth-grader chooses a school of the preview type in the area, whose English tab (and not
     * the math tab it opens on) lists its test; 获取更多试卷 shows where the area has more.
     */
    @Test
    public void aSixthGraderPreviewsASchoolsTestsAndWhereToGetMore() throws Exception {
        // This phone number logs in the sixth-grader, who is offered the preview entrance.
        Activity main = logIn(launch(LoginActivity.class), "13800000003", "123456", MainActivity.class);
        ActivityController<? extends Activity> mainScreen = screen;
        main.findViewById(R.id.previewEntranceBtn).performClick();
        pick(follow(ChooseSchoolActivity.class), R.id.schoolListView, 0);
        back(mainScreen, true);
        Activity preview = follow(PreviewTestActivity.class);
        // The preview opens on the math tab, so the English test is not listed yet.
        assertTrue(shows(preview), !shows(preview).contains("英语测试"));
        ((TabLayout) preview.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(PreviewTestActivity.class);
        // Tab 1 lists the school's English test and no math test.
        assertTrue(shows(preview), shows(preview).contains("[海淀一中入学英语测试]") && !shows(preview).contains("数学测试"));

        preview.findViewById(R.id.ctbGetMoreTestBtn).performClick();
        Activity more = follow(AddressInfoActivity.class);
        // The get-more button opens an address page whose web text names where more tests can be
        // had.
        assertTrue(webPage(more).contains("海淀图书城"));
    }

    /**
     * A student without tutoring sees the no-permission layout; the tutored one sees the last
     * week's learning and trades only.
     */
    @Test
    public void trainingShowsTheWeeksRecordsAndNoPermissionWithoutTutoring() throws Exception {
        Activity login = launch(LoginActivity.class);
        Activity main = logIn(login, "13800000003", "123456", MainActivity.class);
        ActivityController<? extends Activity> mainScreen = screen;
        main.findViewById(R.id.btnLookCourse).performClick();
        Activity train = follow(TrainInfoActivity.class);
        // This student has no tutoring, so the no-permission layout is visible.
        assertEquals(View.VISIBLE, train.findViewById(R.id.noAuthLayout).getVisibility());
        back(mainScreen, false);
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.signOutText).performClick();

        main = logIn(follow(LoginActivity.class), "13800000001", "123456", MainActivity.class);
        main.findViewById(R.id.btnLookCourse).performClick();
        train = follow(TrainInfoActivity.class);
        assertEquals(View.GONE, train.findViewById(R.id.noAuthLayout).getVisibility());
        // The tutored student's records list math and no English.
        assertTrue(shows(train), shows(train).contains("[数学]") && !shows(train).contains("英语"));
        train.findViewById(R.id.stuTradeLinearLayout).performClick();
        Activity trades = follow(StuTradeActivity.class);
        // Only the latest week's trades are listed; nothing from the month before shows.
        assertTrue(shows(trades), shows(trades).contains("12月第2周") && !shows(trades).contains("11月"));
    }

    /** The daily question is the one of today. */
    @Test
    public void theDailyQuestionIsTodays() throws Exception {
        server.grantVipDays(1, 30);
        logIn();
        // The daily question screen is opened directly by intent after a one-month VIP grant.
        Activity mryt = open(new Intent(RuntimeEnvironment.getApplication(), MrytActivity.class), MrytActivity.class);
        // The date text must equal LocalDate.now().toString(), the year-month-day form.
        assertEquals(LocalDate.now().toString(), ((TextView) mryt.findViewById(R.id.mrytTimeText)).getText().toString());
        assertEquals("来源：初二数学第三章测验", ((TextView) mryt.findViewById(R.id.mrytFromText)).getText().toString());
    }

    /**
     * No page number is refused; page 12's questions recorded, the work book's page shows page 12
     * as the last one uploaded.
     */
    @Test
    public void aRecordedWorkBookPageIsRememberedAsTheLastPage() throws Exception {
        Activity main = logIn();
        main.findViewById(R.id.btnExercise).performClick();
        Activity books = follow(MyExerciseActivity.class);
        ListView list = books.findViewById(R.id.ctbPageContentView);
        // performItemClick passes the row view at child 1 with position 1 and id 0, which opens
        // that work book's editor.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity edit = follow(ExerciseEditActivity.class);
        // The editor's controller is kept so the test can come back to it after the review screen
        // finishes.
        ActivityController<? extends Activity> editScreen = screen;
        edit.findViewById(R.id.pageNumSearchBtn).performClick();
        // A search with no page number entered is refused with the empty-page tip.
        assertEquals(edit.getString(R.string.tip_empty_exercise_page_num), ShadowToast.getTextOfLatestToast());
        follow(ExerciseEditActivity.class);

        text(edit, R.id.pageNumEdit, "12");
        edit.findViewById(R.id.pageNumSearchBtn).performClick();
        follow(ExerciseEditActivity.class);
        // Every question box on page 12 is checked, so all of them go to the review list.
        for (View box : views(edit, R.id.testTopicCheckBox)) {
            ((CheckBox) box).setChecked(true);
        }
        edit.findViewById(R.id.reviewBtn).performClick();
        Activity review = follow(ExerciseCTReviewListActivity.class);
        review.findViewById(R.id.submitBtn).performClick();
        follow(ExerciseCTReviewListActivity.class);
        assertTrue(review.isFinishing());
        back(editScreen, true);
        // On return the editor reloads and reports 12 as the last page uploaded.
        assertEquals("上次上传到第 12 页", ((TextView) edit.findViewById(R.id.lastPageNumText)).getText().toString());
    }

    /**
     * An uploaded test's question asked without VIP shows the panel whose 联系客服 opens a QQ chat
     * with the customer service's QQ number.
     */
    @Test
    public void anUploadedTestsQuestionOffersTheCustomerServicesQq() throws Exception {
        Activity main = logIn();
        main.findViewById(R.id.btnUpload).performClick();
        Activity uploads = follow(MyUploadTestActivity.class);
        ListView list = uploads.findViewById(R.id.ctbPageContentView);
        // Row 1 of the upload list opens that test's questions, and the answer button leads to the
        // question panel.
        list.performItemClick(list.getChildAt(1), 1, 0);
        follow(TestQuestionActivity.class).findViewById(R.id.answerBtn).performClick();
        Activity answer = follow(AnswerTestTopicActivity.class);
        // Tapping the first question without VIP shows the panel with the customer service button.
        views(answer, R.id.testTopicText).get(0).performClick();
        follow(AnswerTestTopicActivity.class);
        answer.findViewById(R.id.getServicesByQQBtn).performClick();
        follow(AnswerTestTopicActivity.class);
        // outside holds the intent the app started for an outside app. Its data is the QQ chat
        // address carrying the service number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", outside.getDataString());
    }

    /**
     * Answering A to both questions marks the first right and the second wrong, so the rate shows
     * 1 of 2, or 50%.
     */
    @Test
    public void aSubmittedHomeworkIsMarkedAndItsAnswersRateAndAnalysisShow() throws Exception {
        Activity main = logIn();

        // 答题 -> current homework -> 提交: the first question answered A (right), the second 对 (wrong)
        main.findViewById(R.id.answerBtn).performClick();
        Activity list = follow(AnswerTestListActivity.class);
        views(list, R.id.workSubmitBtn).get(0).performClick();
        Activity submit = follow(SubmitHomeWorkActivity.class);
        for (View option : views(submit, R.id.homeworkOptionARadio)) {
            option.performClick();
        }
        submit.findViewById(R.id.homeWorkBtn).performClick();
        follow(SubmitHomeWorkActivity.class);
        assertTrue(((TextView) submit.findViewById(R.id.workRRateText)).getText().toString().contains("50%"));

        // 查看答案: the homework's questions with their answers
        submit.findViewById(R.id.homeWorkBtn).performClick();
        Activity answers = follow(AnswerActivity.class);
        assertTrue(shows(answers), shows(answers).contains("[知识点：一次函数的图像]") && shows(answers).contains("[知识点：一次函数]"));

        // the marked homework shows its rate in the history list; its row opens the analysis (and
        // only that), whose first question opens its answer
        main.findViewById(R.id.answerBtn).performClick();
        Activity history = follow(AnswerTestListActivity.class);
        assertTrue(shows(history).contains("[50%]"));
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(AnswerTestListActivity.class);
        // The history tab is tab 1, and its row 1 is the marked homework.
        pick(history, R.id.ctbPageContentView, 1);
        Activity analysis = follow(AnswerAnalysisActivity.class);
        // Checking the class proves the row opened the analysis and no other screen.
        assertEquals(AnswerAnalysisActivity.class, analysis.getClass());
        // Each question shows its numbers and whether it was right or wrong, with the answer link
        // only after the first.
        assertTrue(shows(analysis), shows(analysis).contains("[1-1 正确] [查看答案] [2-2 错误]"));
        views(analysis, R.id.clickForAnswer).get(0).performClick();
        follow(AnswerAnalysisActivity.class);
        // Clicking the first question's answer link shows its knowledge point on the same screen.
        assertTrue(shows(analysis), shows(analysis).contains("[知识点：一次函数的图像]"));
    }

    /**
     * Row 2 of the upload list is the rejected test; the editor opens with its title, reason and
     * subject already filled in.
     */
    @Test
    public void aRejectedTestOpensForEditingWithItsSubjectChosen() throws Exception {
        logIn().findViewById(R.id.btnUpload).performClick();
        pick(follow(MyUploadTestActivity.class), R.id.ctbPageContentView, 2);
        Activity edit = follow(AddOrEditTestActivity.class);

        assertEquals("第二章小测", ((EditText) edit.findViewById(R.id.inputPageItemEdit)).getText().toString());
        assertTrue(shows(edit), shows(edit).contains("[照片不清晰，请重拍]"));
        // checked returns the text of the radio checked in the subject group, and it should be
        // math.
        assertEquals("数学", checked(edit, R.id.subjectRadioGroup));
    }
}
