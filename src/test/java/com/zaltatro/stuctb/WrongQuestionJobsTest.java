package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zaltatro.stuctb.activity.AddSelectCTActivity;
import com.zaltatro.stuctb.activity.CTBJobListActivity;
import com.zaltatro.stuctb.activity.CTBTestActivity;
import com.zaltatro.stuctb.activity.CTListActivity;
import com.zaltatro.stuctb.activity.HiddenCTListActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MyHiddenCTActivity;
import com.zaltatro.stuctb.activity.MySelectedCTActivity;
import com.zaltatro.stuctb.activity.MyUploadedCTBActivity;
import com.zaltatro.stuctb.activity.SelectCTActivity;
import com.zaltatro.stuctb.activity.TestCTReviewListActivity;
import com.zaltatro.stuctb.activity.TestEditActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.activity.fragment.CTBListFragment;
import com.zaltatro.stuctb.activity.fragment.CTBUnProducedListFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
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
        assertFalse(shows(hiddenCts).contains("现在进行时"));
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
        assertTrue(shows(subjects), shows(subjects).contains("[数学] [1] [英语] [语文]"));
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        assertEquals(1, ((TabLayout) jobs.findViewById(R.id.tabs)).getSelectedTabPosition());
        String notProduced = shows(tab(jobs, CTBUnProducedListFragment.class));
        assertTrue(notProduced, notProduced.contains("初二数学第四章测验") && !notProduced.contains("第三章"));

        ((TabLayout) jobs.findViewById(R.id.tabs)).getTabAt(0).select();
        follow(CTBJobListActivity.class);
        String produced = shows(tab(jobs, CTBListFragment.class));
        assertTrue(produced, produced.contains("初二数学第三章测验") && !produced.contains("第四章") && !produced.contains("初一"));
        jobs.findViewById(R.id.ctbTitleRightView).performClick();
        follow(CTBJobListActivity.class);
        tap(jobs, "7年级下");
        follow(CTBJobListActivity.class);
        produced = shows(tab(jobs, CTBListFragment.class));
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
        main.findViewById(R.id.btnTest).performClick();
        Activity subjects = follow(CTBTestActivity.class);
        ((ListView) subjects.findViewById(R.id.ctbPageContentContainer)).getChildAt(0).performClick();
        Activity jobs = follow(CTBJobListActivity.class);
        ((TabLayout) jobs.findViewById(R.id.tabs)).getTabAt(0).select();
        follow(CTBJobListActivity.class);
        ListView produced = tab(jobs, CTBListFragment.class).findViewById(R.id.ctbPageContentContainer);
        produced.performItemClick(produced.getChildAt(1), 1, 0);
        Activity cts = follow(CTListActivity.class);
        assertTrue(shows(cts), shows(cts).contains("[知识点：一次函数的图像] [修改] [建议隐藏]"));
        assertTrue(shows(cts).contains("[知识点：一次函数] [错误次数：2]"));

        screen.pause().stop();
        screen = mainScreen;
        screen.restart().resume();
        main.findViewById(R.id.vipEntranceBtn).performClick();
        follow(VIPActivity.class).findViewById(R.id.vipUploadCtbText).performClick();
        Activity uploads = follow(MyUploadedCTBActivity.class);
        ListView list = uploads.findViewById(R.id.ctbPageContentView);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity vipCts = follow(CTListActivity.class);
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
        ListView notProduced = tab(jobs, CTBUnProducedListFragment.class).findViewById(R.id.ctbPageContentContainer);
        notProduced.performItemClick(notProduced.getChildAt(1), 1, 0);
        Activity edit = follow(TestEditActivity.class);
        ActivityController<? extends Activity> editScreen = screen;
        edit.findViewById(R.id.checkChoosedCTBtn).performClick();
        assertEquals(edit.getString(R.string.tip_upload_empty_selected), ShadowToast.getTextOfLatestToast());
        ((CheckBox) views(edit, R.id.testTopicCheckBox).get(0)).setChecked(true);
        follow(TestEditActivity.class);
        edit.findViewById(R.id.checkChoosedCTBtn).performClick();
        Activity review = follow(TestCTReviewListActivity.class);
        review.findViewById(R.id.submitBtn).performClick();
        follow(TestCTReviewListActivity.class);
        assertTrue(review.isFinishing());
        back(editScreen, true);
        back(jobsScreen, true);

        assertTrue(shows(jobs), shows(jobs).contains("[+5 积分]"));
        assertTrue(shows(jobs).contains("[总积分：5]"));
        JsonObject job = server.records("jobs").get(3);
        assertEquals(1, job.get("status").getAsInt());
        assertEquals(job.get("ctbNum").getAsString(), ct(1003).get("ctbNum").getAsString());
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

    /** The view of the list screen's tab of the given fragment. */
    private static View tab(Activity jobs, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) jobs).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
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
