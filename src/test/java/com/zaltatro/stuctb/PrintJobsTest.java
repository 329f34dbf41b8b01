package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.joanzapata.pdfview.PDFView;
import com.zaltatro.stuctb.activity.CTBDownloadActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.PrintActivity;
import com.zaltatro.stuctb.activity.PrintByCustomTestReviewActivity;
import com.zaltatro.stuctb.activity.PrintCTBByKnowledgeTypeActivity;
import com.zaltatro.stuctb.activity.PrintCTBByErrorReasonActivity;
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
        assertEquals(1, ((PDFView) review.findViewById(R.id.printReviewView)).getPageCount());
        JsonObject pdf = server.records("pdfs").get(0);
        assertEquals(pdf.get("url").getAsString(), review.getIntent().getStringExtra("pdfURL"));
        String printed = read(pdf.get("url").getAsString());
        assertTrue(printed, printed.contains("eReasonId = 2") && printed.contains("subjectId = 2"));

        open(new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class), PrintActivity.class)
                .findViewById(R.id.ctbPrintLayout7).performClick();
        Activity list = follow(CTBDownloadActivity.class);
        assertTrue(shows(list).contains(pdf.get("pdfName").getAsString()));

        // the earlier PDF opens in a second preview of the same run, downloaded to the same path
        ((View) views(list, R.id.ctbNameText).get(0).getParent()).performClick();
        review = follow(PrintReviewActivity.class);
        assertEquals(1, ((PDFView) review.findViewById(R.id.printReviewView)).getPageCount());
    }

    @Test
    public void printByKnowledgePointFillsEachLevelAndPrintsTheDeepest() throws Exception {
        openPrint().findViewById(R.id.ctbPrintLayout1).performClick();
        Activity points = follow(PrintCTBByKnowledgeTypeActivity.class);
        assertTrue(shows(points), shows(points).contains("[函数] [二级知识点] [一次函数] [三级知识点] [一次函数的图像]"));

        points.findViewById(R.id.printAgainItemBtn).performClick();
        yes();
        assertEquals(PrintReviewActivity.class, follow(PrintReviewActivity.class).getClass());
        String printed = read(server.records("pdfs").get(0).get("url").getAsString());
        assertTrue(printed, printed.contains("knowledgID = 22"));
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
        assertTrue(printed, printed.contains("filterJson = [{\"id\":\"1\",\"type\":\"1\"}]")
                && printed.contains("startTime = 2000-01-01 00:00:00"));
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
