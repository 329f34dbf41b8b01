/*
 * Drives each print route, from the print menu to a PDF preview, against the test server, and
 * checks the request the server turned into a PDF. A test logs in, reaches PrintActivity through
 * openPrint or an intent, fills a screen, taps its preview or print button, confirms with yes
 * where a dialog asks, and calls follow with the activity expected next. The printed text, taken
 * from printed() or read of a PDF's url, carries the request's parameters, such as subjectId = 2,
 * and how many records were found; assertions match those lines. Tests keep screen, the current
 * activity's controller, so that back can return to a screen before the next route.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.joanzapata.pdfview.PDFView;
import com.zaltatro.stuctb.activity.AnswerAnalysisActivity;
import com.zaltatro.stuctb.activity.AnswerTestListActivity;
import com.zaltatro.stuctb.activity.CTBDownloadActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MaterialsActivity;
import com.zaltatro.stuctb.activity.MrytActivity;
import com.zaltatro.stuctb.activity.MyExerciseActivity;
import com.zaltatro.stuctb.activity.MySelectedCTActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.PrintActivity;
import com.zaltatro.stuctb.activity.PrintByCustomTestReviewActivity;
import com.zaltatro.stuctb.activity.PrintCTBAgainActivity;
import com.zaltatro.stuctb.activity.PrintCTBByErrorReasonActivity;
import com.zaltatro.stuctb.activity.PrintCTBByExerciseActivity;
import com.zaltatro.stuctb.activity.PrintCTBByKnowledgeTypeActivity;
import com.zaltatro.stuctb.activity.PrintCTBByOrderActivity;
import com.zaltatro.stuctb.activity.PrintCTBByReviewActivity;
import com.zaltatro.stuctb.activity.PrintCTBSameTypeQuestionActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.SelectCTActivity;
import com.zaltatro.stuctb.activity.TestQuestionActivity;
import com.zaltatro.stuctb.activity.fragment.HistoryWorkJobListFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByExerciseChapterFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByKnowledgeSTQFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByQuestionSTQFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByTestSTQFragment;
import com.zaltatro.stuctb.activity.fragment.PrintExerciseAreaFragment;
import com.zaltatro.stuctb.utils.SubjectCache;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The print jobs, from the home tab's print button against the server stand-in. Between two taps
 * the tests follow the screen a moment, since xUtils drops a tap that comes within 300 ms of the
 * one before.
 */
public class PrintJobsTest extends AppHost {

    @Test
    public void printByErrorReasonShowsTheStandInsPdfAndTheDownloadListHoldsIt() throws Exception {
        Activity print = openPrint();
        // ctbPrintLayout3 opens the print-by-error-reason screen.
        print.findViewById(R.id.ctbPrintLayout3).performClick();
        Activity reason = follow(PrintCTBByErrorReasonActivity.class);
        ListView reasons = reason.findViewById(R.id.listView);
        // The list holds two reasons. Tapping row 1 chooses the second, which the print records as
        // eReasonId = 2.
        assertEquals(2, reasons.getCount());
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        follow(PrintCTBByErrorReasonActivity.class);
        reason.findViewById(R.id.printAgainItemBtn).performClick();
        // yes confirms the print dialog. The preview then loads the PDF the server made.
        yes();

        Activity review = follow(PrintReviewActivity.class);
        assertEquals(PrintReviewActivity.class, review.getClass());
        // The preview holds a one-page PDF, and the intent's pdfURL equals the url of the first
        // pdfs record.
        assertEquals(1, ((PDFView) review.findViewById(R.id.printReviewView)).getPageCount());
        JsonObject pdf = server.records("pdfs").get(0);
        assertEquals(pdf.get("url").getAsString(), review.getIntent().getStringExtra("pdfURL"));
        String printed = read(pdf.get("url").getAsString());
        // The print carries both the chosen reason and subject 2.
        assertTrue(printed, printed.contains("eReasonId = 2") && printed.contains("subjectId = 2"));

        // A fresh PrintActivity is opened by intent. Its ctbPrintLayout7 leads to the download
        // list, which must name the PDF just made.
        open(new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class), PrintActivity.class)
                .findViewById(R.id.ctbPrintLayout7).performClick();
        Activity list = follow(CTBDownloadActivity.class);
        assertTrue(shows(list).contains(pdf.get("pdfName").getAsString()));

        // the earlier PDF opens in a second preview of the same run, downloaded to the same path
        ((View) views(list, R.id.ctbNameText).get(0).getParent()).performClick();
        // The second preview must load that PDF again with its one page.
        review = follow(PrintReviewActivity.class);
        assertEquals(1, ((PDFView) review.findViewById(R.id.printReviewView)).getPageCount());
    }

    @Test
    public void customTestReviewAfterARestartTakesTheSavedSubjectsAndPrintsTheChosenTest() throws Exception {
        Activity print = openPrint();
        // A new process starts with no subjects in memory: they come from the database the
        // launcher saved them in.
        Field subjects = SubjectCache.class.getDeclaredField("subjects");
        // Setting the private subjects field to null empties SubjectCache, so the custom review
        // has to get its subjects elsewhere.
        subjects.setAccessible(true);
        subjects.set(SubjectCache.getInstance(), null);

        print.findViewById(R.id.ctbPrintLayout5).performClick();
        Activity review = follow(PrintCTBByReviewActivity.class);
        ((TabLayout) review.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(PrintCTBByReviewActivity.class);
        View testReview = ((FragmentActivity) review).getSupportFragmentManager().getFragments().get(1).getView();
        testReview.findViewById(R.id.customReviewBtn).performClick();
        Activity custom = follow(PrintByCustomTestReviewActivity.class);
        // All three subjects are listed even though the cache was cleared.
        assertTrue(shows(custom).contains("[数学] [英语] [语文]"));

        custom.findViewById(R.id.fromTimeBtn).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the range starts at 2000-01-01. The print echoes it as startTime
        // 2000-01-01 00:00:00.
        from.updateDate(2000, 0, 1);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(PrintByCustomTestReviewActivity.class);
        custom.findViewById(R.id.searchBtn).performClick();
        follow(PrintByCustomTestReviewActivity.class);
        assertTrue(shows(custom).contains("初二数学第三章测验"));
        ((CheckBox) custom.findViewById(R.id.selectAllCheckBox)).setChecked(true);
        custom.findViewById(R.id.printSelectCtBtn).performClick();
        yes();

        assertEquals(PrintReviewActivity.class, follow(PrintReviewActivity.class).getClass());
        String printed = read(server.records("pdfs").get(0).get("url").getAsString());
        assertTrue(printed, printed.contains("filterJson = [{\"id\":\"1\",\"type\":\"1\"}")
                && printed.contains("startTime = 2000-01-01 00:00:00"));
    }

    /** One test, chosen from the list (not before), prints its wrong questions. */
    @Test
    public void oneTestChosenFromTheListPrintsItsWrongQuestions() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout0).performClick();
        Activity order = follow(PrintCTBByOrderActivity.class);
        assertTrue(shows(order).contains("[初二数学第三章测验]"));
        order.findViewById(R.id.printPreviewBtn).performClick();
        // The 请选择试卷 toast is read right after the tap, before follow runs the screen on.
        assertEquals("请选择试卷", ShadowToast.getTextOfLatestToast());
        follow(PrintCTBByOrderActivity.class);
        // pick chooses row 1, the seeded test. The print then carries ctbNUM = 1 and two wrong
        // questions.
        pick(order, R.id.ctbPageContentView, 1);
        follow(PrintCTBByOrderActivity.class);
        order.findViewById(R.id.printPreviewBtn).performClick();
        yes();
        String printed = printed();
        // The backslashes belong to the expected text: PDF literal strings escape each parenthesis
        // with a backslash.
        assertTrue(printed, printed.contains("ctbNUM = 1") && printed.contains("2 record\\(s\\) of cts"));
    }

    /**
     * Similar questions print by test (not before a number is chosen), by point and by question (not
     * the question of an earlier number).
     */
    @Test
    public void similarQuestionsPrintByTestByPointAndByQuestion() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout4).performClick();
        Activity same = follow(PrintCTBSameTypeQuestionActivity.class);
        ActivityController<? extends Activity> sameScreen = screen;
        // page returns the view of the given fragment class within the activity.
        View byTest = page(same, PrintByTestSTQFragment.class);
        byTest.findViewById(R.id.printPreviewBtn).performClick();
        // With no number chosen, preview is refused with 请选择题目数量.
        assertEquals("请选择题目数量", ShadowToast.getTextOfLatestToast());
        follow(PrintCTBSameTypeQuestionActivity.class);
        ((RadioGroup) byTest.findViewById(R.id.numRadioGroup)).getChildAt(1).performClick();
        byTest.findViewById(R.id.printPreviewBtn).performClick();
        String printed = printed();
        assertTrue(printed, printed.contains("testID = 11") && printed.contains("2 record\\(s\\) of topics"));

        // Going back to the similar-question screen comes before each further tab is tried.
        back(sameScreen, false);
        ((TabLayout) same.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(PrintCTBSameTypeQuestionActivity.class);
        View byPoint = page(same, PrintByKnowledgeSTQFragment.class);
        ((RadioGroup) byPoint.findViewById(R.id.numRadioGroup)).getChildAt(0).performClick();
        byPoint.findViewById(R.id.printPreviewBtn).performClick();
        printed = printed();
        assertTrue(printed, printed.contains("knowledgID = 22") && printed.contains("2 record\\(s\\) of topics"));

        back(sameScreen, false);
        ((TabLayout) same.findViewById(R.id.tabs)).getTabAt(2).select();
        follow(PrintCTBSameTypeQuestionActivity.class);
        View byQuestion = page(same, PrintByQuestionSTQFragment.class);
        ((EditText) byQuestion.findViewById(R.id.ctbNumEdit)).setText("1");
        byQuestion.findViewById(R.id.editCommitBtn).performClick();
        follow(PrintCTBSameTypeQuestionActivity.class);
        ((CheckBox) ((ViewGroup) byQuestion.findViewById(R.id.editCTContainer)).getChildAt(0).findViewById(R.id.testTopicCheckBox)).setChecked(true);
        ((RadioGroup) byQuestion.findViewById(R.id.numRadioGroup)).getChildAt(0).performClick();
        byQuestion.findViewById(R.id.printPreviewBtn).performClick();
        printed = printed();
        assertTrue(printed, printed.contains("CTBPrintNum = T11-1"));

        back(sameScreen, false);
        ((EditText) byQuestion.findViewById(R.id.ctbNumEdit)).setText("9");
        byQuestion.findViewById(R.id.editCommitBtn).performClick();
        follow(PrintCTBSameTypeQuestionActivity.class);
        byQuestion.findViewById(R.id.printPreviewBtn).performClick();
        assertEquals(same.getString(R.string.tip_no_choosed_topic), ShadowToast.getTextOfLatestToast());
    }

    /** A work book prints its wrong questions of a page range (not a reversed one) and of a chapter. */
    @Test
    public void aWorkBookPrintsByPagesAndByChapter() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout6).performClick();
        pick(follow(MyExerciseActivity.class), R.id.ctbPageContentView, 1);
        Activity book = follow(PrintCTBByExerciseActivity.class);
        ActivityController<? extends Activity> bookScreen = screen;
        View pages = page(book, PrintExerciseAreaFragment.class);
        ((EditText) pages.findViewById(R.id.startPageEdit)).setText("20");
        ((EditText) pages.findViewById(R.id.endPageEdit)).setText("10");
        pages.findViewById(R.id.printPreviewBtn).performClick();
        assertEquals("页码范围不正确", ShadowToast.getTextOfLatestToast());
        follow(PrintCTBByExerciseActivity.class);
        ((EditText) pages.findViewById(R.id.startPageEdit)).setText("10");
        ((EditText) pages.findViewById(R.id.endPageEdit)).setText("20");
        // Pages 10 to 20 print two work-book questions.
        pages.findViewById(R.id.printPreviewBtn).performClick();
        String printed = printed();
        assertTrue(printed, printed.contains("2 record\\(s\\) of wbquestions"));

        back(bookScreen, false);
        ((TabLayout) book.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(PrintCTBByExerciseActivity.class);
        View chapters = page(book, PrintByExerciseChapterFragment.class);
        ListView tree = chapters.findViewById(R.id.chapterListView);
        // Rows 0 and 1 of the chapter list are tapped in turn, with follow between them. The print
        // then names chapterId = 2.
        for (int row = 0; row < 2; row++) {
            tree.performItemClick(tree.getChildAt(row), row, row);
            follow(PrintCTBByExerciseActivity.class);
        }
        chapters.findViewById(R.id.printPreviewBtn).performClick();
        printed = printed();
        assertTrue(printed, printed.contains("chapterId = 2") && printed.contains("2 record\\(s\\) of wbquestions"));
    }

    /**
     * The lists print what they show: a test's wrong questions, a review set (not before some are
     * chosen), an uploaded test, a homework and (for a VIP) the daily question.
     */
    @Test
    public void theListsPrintWhatTheyShow() throws Exception {
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        // Printing the test openTest opens at index 0 carries ctbNUM = 1.
        openTest(main, 0).findViewById(R.id.printPreviewBtn).performClick();
        yes();
        assertTrue(printed().contains("ctbNUM = 1"));

        back(mainScreen, false);
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class).findViewById(R.id.myReviewLayout).performClick();
        pick(follow(MySelectedCTActivity.class), R.id.ctbPageContentView, 1);
        Activity review = follow(SelectCTActivity.class);
        review.findViewById(R.id.printSelectCtBtn).performClick();
        // Printing with nothing checked shows the empty print-list tip.
        assertEquals(review.getString(R.string.tip_empty_select_print_list), ShadowToast.getTextOfLatestToast());
        follow(SelectCTActivity.class);
        ((CheckBox) review.findViewById(R.id.selectAllCheckBox)).setChecked(true);
        review.findViewById(R.id.printSelectCtBtn).performClick();
        // Select all sends both questions as qids 1001,1002.
        assertTrue(printed().contains("qids = 1001,1002"));

        back(mainScreen, false);
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(0, false);
        follow(MainActivity.class).findViewById(R.id.btnUpload).performClick();
        pick(follow(MyUploadTestActivity.class), R.id.ctbPageContentView, 1);
        follow(TestQuestionActivity.class).findViewById(R.id.printTestBtn).performClick();
        yes();
        assertTrue(printed().contains("testId = 11"));

        back(mainScreen, false);
        main.findViewById(R.id.answerBtn).performClick();
        Activity homework = follow(AnswerTestListActivity.class);
        ((TabLayout) homework.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(AnswerTestListActivity.class);
        ListView history = page(homework, HistoryWorkJobListFragment.class).findViewById(R.id.ctbPageContentView);
        history.performItemClick(history.getChildAt(1), 1, 1);
        follow(AnswerAnalysisActivity.class).findViewById(R.id.toPrintHomeWorkBtn).performClick();
        assertTrue(printed().contains("homeWorkID = 3"));

        // The daily question prints only for a VIP, so user 1 is granted 30 days before
        // MrytActivity is opened by intent.
        server.grantVipDays(1, 30);
        open(new Intent(RuntimeEnvironment.getApplication(), MrytActivity.class), MrytActivity.class)
                .findViewById(R.id.mrytPrintBtn).performClick();
        assertTrue(printed().contains("questionId = 1001"));
    }

    /** Logs the seeded student in and taps the home tab's print button. */
    private Activity openPrint() throws Exception {
        // The returned activity is the print menu that most tests here start from.
        logIn().findViewById(R.id.printBtn).performClick();
        return follow(PrintActivity.class);
    }

    /** The title's help button opens the print help page the stand-in serves. */
    @Test
    public void thePrintMenusHelpOpensThePrintHelpPage() throws Exception {
        // ctbRightTv, on the title bar, opens the help page in MaterialsActivity. webPage reads
        // that page's text.
        openPrint().findViewById(R.id.ctbRightTv).performClick();
        Activity help = follow(MaterialsActivity.class);
        assertTrue(webPage(help).contains("如何打印"));
    }

    /**
     * No number is refused; a number that names no book answers the stand-in's error; a book's
     * number prints it.
     */
    @Test
    public void printAgainPrintsABookByItsNumberAndRefusesANumberOfNoBook() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout2).performClick();
        Activity again = follow(PrintCTBAgainActivity.class);
        // An empty number is refused with the empty-number tip.
        again.findViewById(R.id.printAgainItemBtn).performClick();
        assertEquals(again.getString(R.string.tip_empty_ctb_num), ShadowToast.getTextOfLatestToast());
        follow(PrintCTBAgainActivity.class);

        // 99 names no book. After yes, the server's error comes back as the toast and no preview
        // opens.
        text(again, R.id.printAgainItemEdit, "99");
        again.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        follow(PrintCTBAgainActivity.class);
        assertEquals("没有找到可打印的错题", ShadowToast.getTextOfLatestToast());

        // 2 names a book. Its PDF lists two wrong-question records.
        text(again, R.id.printAgainItemEdit, "2");
        again.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        assertEquals(PrintReviewActivity.class, follow(PrintReviewActivity.class).getClass());
        assertTrue(read(server.records("pdfs").get(0).get("url").getAsString()).contains("(2 record\\(s\\) of cts:)"));
    }

    /**
     * English's points come in the three levels the screen asks; the deepest point's questions
     * print.
     */
    @Test
    public void printByKnowledgePointFillsEachLevelAndPrintsTheDeepest() throws Exception {
        Activity print = openPrint();
        ((TabLayout) print.findViewById(R.id.tabs)).getTabAt(1).select();
        print.findViewById(R.id.ctbPrintLayout1).performClick();
        Activity points = follow(PrintCTBByKnowledgeTypeActivity.class);
        // Each level's chosen point follows its level label. The deepest point, 一般过去时, is the one
        // that prints.
        assertTrue(shows(points), shows(points).contains("[动词时态] [二级知识点] [过去时] [三级知识点] [一般过去时]"));

        points.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        String printed = printed();
        // The print holds the single wrong question of that point.
        assertTrue(printed, printed.contains("1 record\\(s\\) of cts"));
    }
}
