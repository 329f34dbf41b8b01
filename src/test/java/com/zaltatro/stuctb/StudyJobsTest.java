package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AddOrEditTestActivity;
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
