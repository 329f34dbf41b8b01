package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zaltatro.stuctb.activity.AddSelectCTActivity;
import com.zaltatro.stuctb.activity.AnswerActivity;
import com.zaltatro.stuctb.activity.CTBJobListActivity;
import com.zaltatro.stuctb.activity.CTBTestActivity;
import com.zaltatro.stuctb.activity.CTListActivity;
import com.zaltatro.stuctb.activity.HiddenCTListActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MyHiddenCTActivity;
import com.zaltatro.stuctb.activity.MySelectedCTActivity;
import com.zaltatro.stuctb.activity.SelectCTActivity;
import com.zaltatro.stuctb.activity.TestEditActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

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
        Activity main = logIn();
        ActivityController<? extends Activity> mainScreen = screen;
        main.findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(1).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        ListView jobList = jobs.findViewById(R.id.ctbListViewPager).findViewById(R.id.ctbPageContentContainer);
        assertTrue(shows(jobs).contains("初二英语单元测验"));
        jobList.performItemClick(jobList.getChildAt(1), 1, 0);
        Activity cts = follow(CTListActivity.class);
        ((ListView) cts.findViewById(R.id.ctList)).getChildAt(0).findViewById(R.id.hideText).performClick();
        follow(CTListActivity.class);
        assertEquals(0, ct(2001).get("isHid").getAsInt());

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
        ActivityController<? extends Activity> reviewsScreen = screen;
        reviews.findViewById(R.id.ctbTitleRightIV).performClick();
        Activity add = follow(AddSelectCTActivity.class);
        add.findViewById(R.id.timeNearAMonthText).performClick();
        follow(AddSelectCTActivity.class);
        ((CheckBox) add.findViewById(R.id.selectAllCheckBox)).setChecked(true);
        ((EditText) add.findViewById(R.id.selectCTNameEditText)).setText("复习一");
        add.findViewById(R.id.addSubmitBtn).performClick();
        follow(AddSelectCTActivity.class);
        assertTrue(add.isFinishing());

        screen.pause().stop().destroy();
        screen = reviewsScreen;
        screen.restart().resume();
        follow(MySelectedCTActivity.class);
        ListView list = reviews.findViewById(R.id.ctbPageContentView);
        assertTrue(shows(reviews).contains("复习一"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity review = follow(SelectCTActivity.class);
        assertTrue(shows(review).contains("一次函数的图像"));
        assertTrue(shows(review).contains("知识点：一次函数]"));
    }

    /**
     * With VIP days, a question of a test to mark (math, not produced) long-pressed opens its
     * answer.
     */
    @Test
    public void aLongPressedQuestionOfATestToMarkOpensItsAnswer() throws Exception {
        server.grantVipDays(1, 30);
        logIn().findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        ((TabLayout) jobs.findViewById(R.id.tabs)).getTabAt(1).select();
        follow(CTBJobListActivity.class);
        ViewGroup pages = jobs.findViewById(R.id.ctbListViewPager);
        ListView notProduced = pages.getChildAt(1).findViewById(R.id.ctbPageContentContainer);
        notProduced.performItemClick(notProduced.getChildAt(1), 1, 0);
        Activity edit = follow(TestEditActivity.class);

        views(edit, R.id.testTopicCheckBox).get(0).performLongClick();
        Activity answer = follow(AnswerActivity.class);
        assertEquals(AnswerActivity.class, answer.getClass());
        assertTrue(shows(answer), shows(answer).contains("[知识点：一次函数的图像]"));
    }

    private JsonObject ct(int questionId) {
        for (JsonObject ct : server.records("cts")) {
            if (ct.get("questionId").getAsInt() == questionId) {
                return ct;
            }
        }
        return null;
    }
}
