package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zaltatro.stuctb.activity.CTBDownloadActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MaterialsActivity;
import com.zaltatro.stuctb.activity.PrintActivity;
import com.zaltatro.stuctb.activity.PrintByCustomTestReviewActivity;
import com.zaltatro.stuctb.activity.PrintCTBAgainActivity;
import com.zaltatro.stuctb.activity.PrintCTBByErrorReasonActivity;
import com.zaltatro.stuctb.activity.PrintCTBByKnowledgeTypeActivity;
import com.zaltatro.stuctb.activity.PrintCTBByReviewActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.utils.SubjectCache;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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
        print.findViewById(R.id.ctbPrintLayout3).performClick();
        Activity reason = follow(PrintCTBByErrorReasonActivity.class);
        ListView reasons = reason.findViewById(R.id.listView);
        assertEquals(2, reasons.getCount());
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        follow(PrintCTBByErrorReasonActivity.class);
        reason.findViewById(R.id.printAgainItemBtn).performClick();
        yes();

        Activity review = follow(PrintReviewActivity.class);
        assertEquals(PrintReviewActivity.class, review.getClass());
        JsonObject pdf = server.records("pdfs").get(0);
        assertEquals(pdf.get("url").getAsString(), review.getIntent().getStringExtra("pdfURL"));
        String printed = read(pdf.get("url").getAsString());
        assertTrue(printed, printed.contains("eReasonId = 2") && printed.contains("subjectId = 2"));

        open(new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class), PrintActivity.class)
                .findViewById(R.id.ctbPrintLayout7).performClick();
        Activity list = follow(CTBDownloadActivity.class);
        assertTrue(shows(list).contains(pdf.get("pdfName").getAsString()));
    }

    @Test
    public void customTestReviewAfterARestartTakesTheSavedSubjectsAndPrintsTheChosenTest() throws Exception {
        Activity print = openPrint();
        // A new process starts with no subjects in memory: they come from the database the
        // launcher saved them in.
        Field subjects = SubjectCache.class.getDeclaredField("subjects");
        subjects.setAccessible(true);
        subjects.set(SubjectCache.getInstance(), null);

        print.findViewById(R.id.ctbPrintLayout5).performClick();
        Activity review = follow(PrintCTBByReviewActivity.class);
        ((TabLayout) review.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(PrintCTBByReviewActivity.class);
        View testReview = ((FragmentActivity) review).getSupportFragmentManager().getFragments().get(1).getView();
        testReview.findViewById(R.id.customReviewBtn).performClick();
        Activity custom = follow(PrintByCustomTestReviewActivity.class);
        assertTrue(shows(custom).contains("[数学] [英语] [语文]"));

        custom.findViewById(R.id.fromTimeBtn).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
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

    /** The title's help button opens the print help page the stand-in serves. */
    @Test
    public void thePrintMenusHelpOpensThePrintHelpPage() throws Exception {
        openPrint().findViewById(R.id.ctbRightTv).performClick();
        Activity help = follow(MaterialsActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.ctbPageContentContainer)).getLastLoadedUrl();
        assertTrue(new String(read(url).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).contains("如何打印"));
    }

    /**
     * No number is refused; a number that names no book answers the stand-in's error; a book's
     * number prints it.
     */
    @Test
    public void printAgainPrintsABookByItsNumberAndRefusesANumberOfNoBook() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout2).performClick();
        Activity again = follow(PrintCTBAgainActivity.class);
        again.findViewById(R.id.printAgainItemBtn).performClick();
        assertEquals(again.getString(R.string.tip_empty_ctb_num), ShadowToast.getTextOfLatestToast());
        follow(PrintCTBAgainActivity.class);

        text(again, R.id.printAgainItemEdit, "99");
        again.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        follow(PrintCTBAgainActivity.class);
        assertEquals("没有找到可打印的错题", ShadowToast.getTextOfLatestToast());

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
    public void printByKnowledgePointPrintsTheThirdLevelsQuestions() throws Exception {
        Activity print = openPrint();
        ((TabLayout) print.findViewById(R.id.tabs)).getTabAt(1).select();
        print.findViewById(R.id.ctbPrintLayout1).performClick();
        Activity points = follow(PrintCTBByKnowledgeTypeActivity.class);
        // the first point of each level picked, as the spinner tells its listener
        for (int level : new int[]{R.id.printKnowledge1Spinner, R.id.printKnowledge2Spinner}) {
            Spinner spinner = points.findViewById(level);
            spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), 0, 0);
            follow(PrintCTBByKnowledgeTypeActivity.class);
        }
        assertTrue(shows(points), shows(points).contains("[动词时态] [二级知识点] [过去时] [三级知识点] [一般过去时]"));
        points.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        assertEquals(PrintReviewActivity.class, follow(PrintReviewActivity.class).getClass());
        assertTrue(read(server.records("pdfs").get(0).get("url").getAsString()).contains("1 record\\(s\\) of cts"));
    }

    /**
     * Logs the seeded student in and taps the home tab's print button.
     */
    private Activity openPrint() throws Exception {
        Activity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.numInputText)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwdInputEdit)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        follow(MainActivity.class).findViewById(R.id.printBtn).performClick();
        return follow(PrintActivity.class);
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
