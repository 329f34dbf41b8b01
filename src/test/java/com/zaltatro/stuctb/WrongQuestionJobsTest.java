/*
 * Drives the app's wrong-question screens under Robolectric, starting each time from a logged-in
 * main screen, by clicking views and following the activity each click opens. Each test checks two
 * things: what the screens show, read through shows(), and the records the test server keeps, read
 * through server.records(). The inherited screen field holds the controller of the current
 * activity. A test saves it before moving on and puts it back, then restarts and resumes it, to
 * return to an earlier screen. ct() finds a question's record by its questionId, so a test can
 * check what a screen action wrote.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zaltatro.ctb.uilib.PhotoViewActivity;
import com.zaltatro.stuctb.activity.ADDCTNotesActivity;
import com.zaltatro.stuctb.activity.AddSelectCTActivity;
import com.zaltatro.stuctb.activity.AnswerActivity;
import com.zaltatro.stuctb.activity.CTBJobListActivity;
import com.zaltatro.stuctb.activity.CTBTestActivity;
import com.zaltatro.stuctb.activity.CTListActivity;
import com.zaltatro.stuctb.activity.CTMrytListActivity;
import com.zaltatro.stuctb.activity.CorrectAnswerActivity;
import com.zaltatro.stuctb.activity.CorrectDetailActivity;
import com.zaltatro.stuctb.activity.HiddenCTListActivity;
import com.zaltatro.stuctb.activity.KnowledgeModDialogActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MrytActivity;
import com.zaltatro.stuctb.activity.MrytCTBActivity;
import com.zaltatro.stuctb.activity.MyCorrectActivity;
import com.zaltatro.stuctb.activity.MyHiddenCTActivity;
import com.zaltatro.stuctb.activity.MySelectedCTActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.MyUploadedCTBActivity;
import com.zaltatro.stuctb.activity.PrintByKnowledgeActivity;
import com.zaltatro.stuctb.activity.SelectCTActivity;
import com.zaltatro.stuctb.activity.TestCTReviewListActivity;
import com.zaltatro.stuctb.activity.TestEditActivity;
import com.zaltatro.stuctb.activity.TestQuestionActivity;
import com.zaltatro.stuctb.activity.UploadAnswerActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.activity.fragment.CTBListFragment;
import com.zaltatro.stuctb.activity.fragment.CTBUnProducedListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wrong-question jobs, from login against the server stand-in.
 */
public class WrongQuestionJobsTest extends AppHost {

    /**
     * English's test list loads on its tab; hiding the test's only question writes it hidden, and
     * the hidden list (mine tab, English) then names the test and shows the question.
     */
    @Test
    public void aQuestionHiddenInItsTestsListShowsInMyHiddenQuestions() throws Exception {
        // Right after logIn, screen is the main activity's controller; following later activities
        // moves screen on, so it is saved here for the way back.
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        main.findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(1).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        // The list is looked up inside the pager, so the page's own ListView is used and not
        // another view with the same id.
        ListView jobList = jobs.findViewById(R.id.ctbListViewPager).findViewById(R.id.ctbPageContentContainer);
        assertTrue(shows(jobs).contains("初二英语单元测验"));
        jobList.performItemClick(jobList.getChildAt(1), 1, 0);
        Activity cts = follow(CTListActivity.class);
        ((ListView) cts.findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.hideText).performClick();
        follow(CTListActivity.class);
        // Question 2001 is that English question; in this data an isHid of 0 is what the hide
        // writes.
        assertEquals(0, ct(2001).get("isHid").getAsInt());

        // The list is only paused and stopped, not destroyed, so it is left behind like a screen
        // under the main one; the main controller is restarted and resumed to come back to the
        // front.
        screen.pause().stop();
        screen = mainScreen;
        screen.restart().resume();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.myHiddenLayout).performClick();
        Activity hidden = follow(MyHiddenCTActivity.class);
        ((TabLayout) hidden.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(MyHiddenCTActivity.class);
        ListView hiddenTests = hidden.findViewById(R.id.ctbPageContentView);
        assertTrue(shows(hidden).contains("初二英语单元测验"));
        hiddenTests.performItemClick(hiddenTests.getChildAt(1), 1, 0);
        Activity hiddenCts = follow(HiddenCTListActivity.class);
        assertTrue(shows(hiddenCts).contains("一般过去时"));
        // The question that was not hidden must be missing, which proves the list holds only
        // hidden questions and not the whole test.
        assertFalse(shows(hiddenCts).contains("现在进行时"));
    }

    /**
     * Questions of the last month added to a new review list show when the list is opened.
     */
    @Test
    public void questionsAddedToANewReviewListShowInIt() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.myReviewLayout).performClick();
        Activity reviews = follow(MySelectedCTActivity.class);
        // The reviews screen is saved because adding a list opens a screen of its own on top.
        ActivityController<? extends Activity> reviewsScreen = screen;
        reviews.findViewById(R.id.ctbTitleRightIV).performClick();
        Activity add = follow(AddSelectCTActivity.class);
        // Picks the last-month range, so the list below holds that month's questions before all
        // are ticked.
        add.findViewById(R.id.timeNearAMonthText).performClick();
        follow(AddSelectCTActivity.class);
        ((CheckBox) add.findViewById(R.id.selectAllCheckBox)).setChecked(true);
        ((EditText) add.findViewById(R.id.selectCTNameEditText)).setText("复习一");
        add.findViewById(R.id.addSubmitBtn).performClick();
        follow(AddSelectCTActivity.class);
        // The add screen closes itself only after a submit that succeeds.
        assertTrue(add.isFinishing());

        // The add screen has already finished, so it is destroyed here, unlike the list screens
        // that other tests keep in the back stack.
        screen.pause().stop().destroy();
        screen = reviewsScreen;
        screen.restart().resume();
        follow(MySelectedCTActivity.class);
        ListView list = reviews.findViewById(R.id.ctbPageContentView);
        assertTrue(shows(reviews).contains("复习一"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity review = follow(SelectCTActivity.class);
        assertTrue(shows(review).contains("一次函数的图像"));
        // The closing bracket makes the check exact: without it, the point 一次函数的图像 would also
        // match 一次函数.
        assertTrue(shows(review).contains("知识点：一次函数]"));
    }

    /** A reason and a note written on a test's question are kept and show in the list. */
    @Test
    public void aNoteOnAQuestionIsKeptAndShowsInTheList() throws Exception {
        Activity cts = openTest(logIn(), 0);
        // Kept so the test can go back to the list and read it again after the note screen closes.
        ActivityController<? extends Activity> list = screen;
        ((ListView) cts.findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.noteText).performClick();
        Activity note = follow(ADDCTNotesActivity.class);
        ((Spinner) note.findViewById(R.id.errorReasonSpinner)).setSelection(1);
        text(note, R.id.addNotesSummaryEdit, "看错了象限");
        note.findViewById(R.id.submitNotesBtn).performClick();
        follow(ADDCTNotesActivity.class);
        back(list, true);
        assertEquals("计算错误", ct(1001).get("ereason").getAsString());
        assertTrue(shows(cts).contains("[错误总结：看错了象限]"));
    }

    /** The points chosen for a question are kept and named in the list. */
    @Test
    public void knowledgePointsChosenForAQuestionAreKeptAndShowInTheList() throws Exception {
        Activity cts = openTest(logIn(), 0);
        ActivityController<? extends Activity> list = screen;
        ((ListView) cts.findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.modKnowledgeText).performClick();
        Activity points = follow(KnowledgeModDialogActivity.class);
        assertTrue(shows(points).contains("[函数] [一次函数] [一次函数的图像]"));
        // Picking rows 1 and 2 of the point list gives ids 21 and 22, which the record stores as
        // "21,22".
        pick(points, R.id.knowledgeList, 1);
        follow(KnowledgeModDialogActivity.class);
        pick(points, R.id.knowledgeList, 2);
        follow(KnowledgeModDialogActivity.class);
        points.findViewById(R.id.commitBtn).performClick();
        follow(KnowledgeModDialogActivity.class);
        back(list, true);
        assertEquals("21,22", ct(1001).get("knowledgID").getAsString());
        // The list names the points joined by a comma, the same way the record joins their ids.
        assertTrue(shows(cts).contains("[知识点：一次函数,一次函数的图像]"));
    }

    /** A photo taken as the answer can be looked at, is uploaded, and the question shows it has one. */
    @Test
    public void anAnswerPhotoIsUploadedAndTheQuestionShowsItHasOne() throws Exception {
        Activity cts = openTest(logIn(), 0);
        ActivityController<? extends Activity> list = screen;
        ((ListView) cts.findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.uploadAnswerBtn).performClick();
        Activity upload = follow(UploadAnswerActivity.class);
        ActivityController<? extends Activity> uploadScreen = screen;
        // The photo file is the one the upload screen keeps, so its width and its bytes are
        // compared later with what was uploaded.
        File photo = photo(upload.findViewById(R.id.getAnswerPicText), true);
        assertEquals(600, ImageIO.read(photo).getWidth());
        assertTrue(showsPhoto(upload.findViewById(R.id.answerPicImg)));
        upload.findViewById(R.id.answerPicImg).performClick();
        Activity view = follow(PhotoViewActivity.class);
        // The viewer gets the kept file's path as the first of its imageUrls, so it shows the very
        // file that will be uploaded.
        assertEquals(photo.getPath(), view.getIntent().getStringArrayListExtra("imageUrls").get(0));
        back(uploadScreen, false);
        upload.findViewById(R.id.uploadAnswerBtn).performClick();
        follow(UploadAnswerActivity.class);
        back(list, true);
        JsonObject ct = ct(1001);
        assertEquals(1, ct.get("uploadAnswer").getAsInt());
        // Reading both sides as ISO-8859-1 maps each byte to one char, so equal strings mean the
        // uploaded image matches the file byte for byte.
        assertEquals(new String(Files.readAllBytes(photo.toPath()), StandardCharsets.ISO_8859_1), read(ct.get("imgAnswer").getAsString()));
        assertTrue(shows(cts).contains("[已上传答案]"));
    }

    /**
     * A correction of a question's answer (refused while empty) is kept; it shows in my
     * corrections, and its detail shows what was written.
     */
    @Test
    public void aCorrectionSentFromAnAnswerShowsInMyCorrections() throws Exception {
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        ((ListView) openTest(main, 0).findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.answerText).performClick();
        Activity answer = follow(AnswerActivity.class);
        ((ListView) answer.findViewById(R.id.ctbPageContentView)).getChildAt(0).findViewById(R.id.correctBtn).performClick();
        Activity correct = follow(CorrectAnswerActivity.class);
        assertTrue(shows(correct).contains("李明 提交了纠错"));
        // Submitting with nothing written or photographed is refused with a toast, and the screen
        // stays open.
        correct.findViewById(R.id.submitAnswerBtn).performClick();
        assertEquals("请拍照或填写纠错内容", ShadowToast.getTextOfLatestToast());
        follow(CorrectAnswerActivity.class);
        text(correct, R.id.answerDetailEdit, "应为第一、二、三象限");
        correct.findViewById(R.id.submitAnswerBtn).performClick();
        follow(CorrectAnswerActivity.class);
        // The screen finishes only once the written correction has been accepted.
        assertTrue(correct.isFinishing());
        // A correction's id may be millisecond-sized, as the server's sample reply has it.
        server.records("corrections").get(0).addProperty("id", 1436999013527L);

        // Everything the test opened lies above the main screen, so it goes straight back there
        // before opening the corrections from the mine tab.
        back(mainScreen, false);
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.myCorrectLayout).performClick();
        Activity mine = follow(MyCorrectActivity.class);
        assertEquals(2, views(mine, R.id.correctTimeText).size());
        pick(mine, R.id.ctbPageContentContainer, 1);
        assertTrue(shows(follow(CorrectDetailActivity.class)).contains("[应为第一、二、三象限]"));
    }

    /** A subject's point in the statistics tab lists its wrong questions, which print as a PDF. */
    @Test
    public void aPointsQuestionsFromTheStatisticsTabPrint() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(1, false);
        follow(MainActivity.class);
        views(main, R.id.knowledgeNameText).get(1).performClick(); // 0 is the column's header
        Activity point = follow(PrintByKnowledgeActivity.class);
        assertTrue(shows(point).contains("[知识点：一次函数的图像]"));
        // Two wrong questions carry this point, the same two that the printed query must report.
        assertEquals(2, ((ListView) point.findViewById(R.id.questionList)).getCount());
        point.findViewById(R.id.knowledgePreviewBtn).performClick();
        yes();
        String printed = printed();
        // The escaped "\\(s\\)" matches backslashes that appear literally in the printed text;
        // printed is passed as the failure message, so a failed check shows the whole output.
        assertTrue(printed, printed.contains("knowledgID = 22") && printed.contains("2 record\\(s\\) of cts"));
    }

    /**
     * The daily-question wrong questions of a subject are listed for a range that ends today, not
     * for one that ends tomorrow.
     */
    @Test
    public void dailyQuestionWrongQuestionsOfASubjectAreListed() throws Exception {
        logIn();
        open(new Intent(RuntimeEnvironment.getApplication(), MrytActivity.class), MrytActivity.class)
                .findViewById(R.id.mrytCTBImageView).performClick();
        Activity query = follow(MrytCTBActivity.class);
        ((TabLayout) query.findViewById(R.id.tabs)).getTabAt(1).select();
        Calendar day = Calendar.getInstance();
        // day is shifted in place. If today is the 16th, the first pass sets the 17th, which is
        // refused, and the second pass, -1, goes back to the 16th and opens the list.
        for (int days : new int[]{1, -1}) {
            day.add(Calendar.DATE, days);
            query.findViewById(R.id.toTimeBtn).performClick();
            DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH and the date picker both count months from 0, so the month needs no
            // shift.
            to.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
            to.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            follow(MrytCTBActivity.class);
            query.findViewById(R.id.queryBtn).performClick();
            // Only the range that ends today leaves the query screen for the result list.
            follow(days > 0 ? MrytCTBActivity.class : CTMrytListActivity.class);
        }
        // The latest toast is still the refusal from the first pass, because the second pass went
        // on to the list.
        assertEquals("结束日期不能晚于今天", ShadowToast.getTextOfLatestToast());
        Activity list = screen.get();
        assertEquals(CTMrytListActivity.class, list.getClass());
        assertTrue(shows(list).contains("初二英语单元测验"));
        // Exactly one daily question is wrong in English for this range.
        assertEquals(1, ((ListView) list.findViewById(R.id.ctList)).getCount());
    }

    /**
     * An uploaded test's answer is asked for with authorization: without VIP days the pay panel
     * shows, after the test's own grant the answer.
     */
    @Test
    public void anAnswerAskedWithAuthorizationShowsThePayPanelUntilVipDaysAreGranted() throws Exception {
        logIn().findViewById(R.id.btnUpload).performClick();
        pick(follow(MyUploadTestActivity.class), R.id.ctbPageContentView, 1);
        Activity questions = follow(TestQuestionActivity.class);
        ActivityController<? extends Activity> questionsScreen = screen;
        views(questions, R.id.answerText).get(0).performClick();
        Activity answer = follow(AnswerActivity.class);
        // A visible auth-failed layout is the pay panel, shown while no VIP days are granted.
        assertEquals(View.VISIBLE, answer.findViewById(R.id.authFailedLayout).getVisibility());

        server.grantVipDays(1, 30);
        // The question list saved before is brought back, and the same question is asked again
        // after the grant.
        back(questionsScreen, false);
        views(questions, R.id.answerText).get(0).performClick();
        answer = follow(AnswerActivity.class);
        assertEquals(View.GONE, answer.findViewById(R.id.authFailedLayout).getVisibility());
        assertTrue(shows(answer), shows(answer).contains("[知识点：一次函数的图像]"));
    }

    /**
     * Scans the cts records in order and returns the first one with this questionId. An unknown id
     * gives null, so the chained get() in the callers would then fail with a NullPointerException.
     */
    private JsonObject ct(int questionId) {
        for (JsonObject ct : server.records("cts")) {
            if (ct.get("questionId").getAsInt() == questionId) {
                return ct;
            }
        }
        return null;
    }

    /**
     * The badge counts math's test not yet produced, which the list opens on; the produced tab
     * holds this term's book, and the search for an earlier term finds that term's book.
     */
    @Test
    public void aSubjectsBadgeOpensItsNewTestAndTheTermSearchFindsTheEarlierBook() throws Exception {
        Activity main = logIn();
        main.findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        // The 1 after 数学 is math's badge, the count of math tests not yet produced.
        assertTrue(shows(subjects), shows(subjects).contains("[数学] [1] [英语] [语文]"));
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        // A badge makes the job list open on tab 1, the not-produced tab, rather than tab 0.
        assertEquals(1, ((TabLayout) jobs.findViewById(R.id.tabs)).getSelectedTabPosition());
        String notProduced = shows(page(jobs, CTBUnProducedListFragment.class));
        // Chapter four is the test not yet produced; chapter three must not show here because it
        // is already produced.
        assertTrue(notProduced, notProduced.contains("初二数学第四章测验") && !notProduced.contains("第三章"));

        ((TabLayout) jobs.findViewById(R.id.tabs)).getTabAt(0).select();
        follow(CTBJobListActivity.class);
        String produced = shows(page(jobs, CTBListFragment.class));
        // Only this term's book shows; the earlier term's 初一 book must not show until it is
        // searched for.
        assertTrue(produced, produced.contains("初二数学第三章测验") && !produced.contains("第四章") && !produced.contains("初一"));
        jobs.findViewById(R.id.ctbTitleRightView).performClick();
        follow(CTBJobListActivity.class);
        // Choosing the earlier term replaces the produced list with that term's books, so the
        // current term's book is no longer listed.
        tap(jobs, "7年级下");
        follow(CTBJobListActivity.class);
        produced = shows(page(jobs, CTBListFragment.class));
        assertTrue(produced, produced.contains("初一数学期末测验") && !produced.contains("初二数学第三章测验"));
    }

    /**
     * A test's book shows each question's error count, or the advice to hide it; the reviewed VIP
     * upload opens its book too.
     */
    @Test
    public void aTestsBookAndAReviewedVipUploadShowTheirQuestions() throws Exception {
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        Activity cts = openTest(main, 0);
        // The question on 一次函数的图像 offers the advice to hide it instead of an error count, while
        // the one on 一次函数 shows a count of 2.
        assertTrue(shows(cts), shows(cts).contains("[知识点：一次函数的图像] [修改] [建议隐藏]"));
        assertTrue(shows(cts).contains("[知识点：一次函数] [错误次数：2]"));

        // The book screen is kept in the back stack and the main screen is brought back, as in the
        // hidden-question test.
        screen.pause().stop();
        screen = mainScreen;
        screen.restart().resume();
        main.findViewById(R.id.vipEntranceBtn).performClick();
        follow(VIPActivity.class).findViewById(R.id.vipUploadCtbText).performClick();
        Activity uploads = follow(MyUploadedCTBActivity.class);
        ListView list = uploads.findViewById(R.id.ctbPageContentView);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity vipCts = follow(CTListActivity.class);
        // The same point shows a count of 1 in the reviewed VIP upload, so each book counts its
        // own errors.
        assertTrue(shows(vipCts), shows(vipCts).contains("[知识点：一次函数的图像] [错误次数：1]"));
    }

    /**
     * Marking the new test's first question sends it to the stand-in, which produces the test's
     * book and gives its points; the not-produced list shows the points popup.
     */
    @Test
    public void markingANewTestsWrongQuestionProducesItsBookAndShowsThePoints() throws Exception {
        Activity main = logIn();
        main.findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        ActivityController<? extends Activity> jobsScreen = screen;
        // page() picks the not-produced fragment's view, so its row list is used and not the
        // produced tab's list, which has the same id.
        ListView notProduced = page(jobs, CTBUnProducedListFragment.class).findViewById(R.id.ctbPageContentContainer);
        notProduced.performItemClick(notProduced.getChildAt(1), 1, 0);
        Activity edit = follow(TestEditActivity.class);
        ActivityController<? extends Activity> editScreen = screen;
        edit.findViewById(R.id.checkChoosedCTBtn).performClick();
        // Checking the chosen questions with nothing ticked only shows this toast, and the screen
        // stays.
        assertEquals(edit.getString(R.string.tip_upload_empty_selected), ShadowToast.getTextOfLatestToast());
        ((CheckBox) views(edit, R.id.testTopicCheckBox).get(0)).setChecked(true);
        follow(TestEditActivity.class);
        edit.findViewById(R.id.checkChoosedCTBtn).performClick();
        Activity review = follow(TestCTReviewListActivity.class);
        review.findViewById(R.id.submitBtn).performClick();
        follow(TestCTReviewListActivity.class);
        assertTrue(review.isFinishing());
        // The edit screen and then the job list come back in the reverse order from how they were
        // opened, so the job list shows the result of the marking.
        back(editScreen, true);
        back(jobsScreen, true);

        assertTrue(shows(jobs), shows(jobs).contains("[+5 积分]"));
        // The +5 points for this test make up the whole total, which is 5.
        assertTrue(shows(jobs).contains("[总积分：5]"));
        // Record 3 of the jobs is the test just marked: a status of 1 means produced, and the same
        // ctbNum on question 1003 ties the question to the new book.
        JsonObject job = server.records("jobs").get(3);
        assertEquals(1, job.get("status").getAsInt());
        assertEquals(job.get("ctbNum").getAsString(), ct(1003).get("ctbNum").getAsString());
    }

    /**
     * With VIP days, a question of a test to mark (math, not produced) long-pressed opens its
     * answer.
     */
    @Test
    public void aLongPressedQuestionOfATestToMarkOpensItsAnswer() throws Exception {
        // The grant comes before logIn, so the answer is authorized from the start and the pay
        // panel never shows.
        server.grantVipDays(1, 30);
        logIn().findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        ((TabLayout) jobs.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(CTBJobListActivity.class);
        ListView notProduced = page(jobs, CTBUnProducedListFragment.class).findViewById(R.id.ctbPageContentContainer);
        notProduced.performItemClick(notProduced.getChildAt(1), 1, 0);
        Activity edit = follow(TestEditActivity.class);

        // A long press opens the answer, while a plain click on the checkbox would only tick the
        // question.
        views(edit, R.id.testTopicCheckBox).get(0).performLongClick();
        Activity answer = follow(AnswerActivity.class);
        assertEquals(AnswerActivity.class, answer.getClass());
        assertTrue(shows(answer), shows(answer).contains("[知识点：一次函数的图像]"));
    }
}
