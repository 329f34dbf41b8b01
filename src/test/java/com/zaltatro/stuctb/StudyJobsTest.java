package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AddOrEditTestActivity;
import com.zaltatro.stuctb.activity.AnswerActivity;
import com.zaltatro.stuctb.activity.AnswerAnalysisActivity;
import com.zaltatro.stuctb.activity.AnswerTestListActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.SubmitHomeWorkActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The study jobs of the home tab, from login against the server stand-in.
 */
public class StudyJobsTest extends AppHost {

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
        pick(history, R.id.ctbPageContentView, 1);
        Activity analysis = follow(AnswerAnalysisActivity.class);
        assertEquals(AnswerAnalysisActivity.class, analysis.getClass());
        assertTrue(shows(analysis), shows(analysis).contains("[1-1 正确] [查看答案] [2-2 错误]"));
        views(analysis, R.id.clickForAnswer).get(0).performClick();
        follow(AnswerAnalysisActivity.class);
        assertTrue(shows(analysis), shows(analysis).contains("[知识点：一次函数的图像]"));
    }

    @Test
    public void aRejectedTestOpensForEditingWithItsSubjectChosen() throws Exception {
        logIn().findViewById(R.id.btnUpload).performClick();
        pick(follow(MyUploadTestActivity.class), R.id.ctbPageContentView, 2);
        Activity edit = follow(AddOrEditTestActivity.class);

        assertEquals("第二章小测", ((EditText) edit.findViewById(R.id.inputPageItemEdit)).getText().toString());
        assertTrue(shows(edit), shows(edit).contains("[照片不清晰，请重拍]"));
        assertEquals("数学", checked(edit, R.id.subjectRadioGroup));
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

        // the picture chooser (camera) saves a photo where it is told and returns OK
        while (shadowOf(add).getNextStartedActivityForResult() != null) {
            continue;
        }
        add.findViewById(R.id.testImg).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(chooser.getStringExtra("saveFilePath"), chooser.getStringExtra("saveFileName"));
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent());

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
}
