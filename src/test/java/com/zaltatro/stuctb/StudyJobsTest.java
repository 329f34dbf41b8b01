package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaltatro.stuctb.activity.AddOrEditTestActivity;
import com.zaltatro.stuctb.activity.AnswerTestListActivity;
import com.zaltatro.stuctb.activity.ExerciseSearchActivity;
import com.zaltatro.stuctb.activity.ExercisesActivity;
import com.zaltatro.stuctb.activity.MyExerciseActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.SubmitHomeWorkActivity;


import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The study jobs of the home tab, from login against the server stand-in.
 */
public class StudyJobsTest extends AppHost {

    @Test
    public void aSubmittedHomeworkIsMarkedAndShowsItsRateInTheHistory() throws Exception {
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

        // the marked homework shows its rate in the history list
        main.findViewById(R.id.answerBtn).performClick();
        assertTrue(shows(follow(AnswerTestListActivity.class)).contains("[50%]"));
    }

    @Test
    public void anUploadedTestReachesTheServerAndShowsInTheUploadList() throws Exception {
        Activity main = logIn();

        main.findViewById(R.id.btnUpload).performClick();
        Activity uploads = follow(MyUploadTestActivity.class);
        ActivityController<? extends Activity> uploadsScreen = screen;
        uploads.findViewById(R.id.ctbTitleRightIV).performClick();
        Activity add = follow(AddOrEditTestActivity.class);
        ((EditText) add.findViewById(R.id.inputPageItemEdit)).setText("期中测验");

        photo(add, add.findViewById(R.id.testImg));

        add.findViewById(R.id.submit).performClick();
        follow(AddOrEditTestActivity.class);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // back on the list, which reloads and shows the new test under review first
        screen = uploadsScreen;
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
        ActivityController<? extends Activity> mineScreen = screen;
        assertTrue(shows(mine).contains("[数学同步练习 八年级上]"));
        mine.findViewById(R.id.titleAddImage).performClick();
        Activity add = follow(ExercisesActivity.class);
        add.findViewById(R.id.scanBarCodeBtn).performClick();
        Activity scanner = follow(CaptureActivity.class);
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("9787000000028");
        form.getChildAt(1).performClick();
        shadowOf(add).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity search = follow(ExerciseSearchActivity.class);
        assertTrue(shows(search), shows(search).contains("[英语同步练习 八年级上]") && !shows(search).contains("数学"));
        search.findViewById(R.id.addExerciseCommitBtn).performClick();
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
}
