/*
 * Shows two tab pages, daily review and test review, for the subject given in the intent, and
 * needs a logged-in student with a token or it closes. The TabLayout and ViewPager are kept in
 * step by two listeners: picking a tab moves the pager and logs an analytics event, and swiping a
 * page selects its tab. The pager adapter creates each fragment once, on first request, and passes
 * it the subjectId read in initViews.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.PrintDailyReviewFragment;
import com.zaltatro.stuctb.activity.fragment.PrintTestReviewFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_print_ctb_by_review)
public class PrintCTBByReviewActivity extends BaseFragmentActivity {

    private TabPagerAdapter pagerAdapter;

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.listViewPager)
    private ViewPager viewPager;

    /**
     * Order must match getItem: position 0 is daily and 1 is test; getCount uses this array's
     * length.
     */
    private static final int [] TAB_TITLES = new int[]{
            R.string.print_review_daily,
            R.string.print_review_test
    };

    /**
     * -1 when the extra is missing; it is read before the adapter is made, so fragments get the
     * value from the intent.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null || TextUtils.isEmpty(student.getToken())){
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }

        subjectId = intent.getIntExtra("subjectId", -1);
        for(int i = 0, length = TAB_TITLES.length; i < length; i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(TAB_TITLES[i]);
            // The first tab is added as selected before the listener is attached, so this
            // selection neither moves the pager nor logs an event.
            if(i == 0)
                tabLayout.addTab(tab, true);
            else
                tabLayout.addTab(tab);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // pagerAdapter is assigned further down in initViews; this listener only runs on
                // later selections, by which time it is set.
                if (position <= pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(position, true);

                    // Position 0 logs the daily event and any other position logs the test event.
                    String label = (position == 0 ? "print_review_daily" : "print_review_test");
                    MobclickAgent.onEvent(context, label);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With two pages and a limit of one, both pages stay alive next to each other.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new TabPageListener());
        // Starts on page 0 without animation, matching the tab already selected.
        viewPager.setCurrentItem(0, false);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Cached so getItem returns the same instance; subjectId is set only when a fragment is
         * first made.
         */
        private PrintDailyReviewFragment dailyFragment;
        private PrintTestReviewFragment testFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                // 日常 记录
                case 0:
                    if(dailyFragment == null) {
                        dailyFragment = new PrintDailyReviewFragment();
                        dailyFragment.setSubjectId(subjectId);
                    }
                    return dailyFragment;
                // 考试记录
                case 1:
                    if(testFragment == null){
                        testFragment = new PrintTestReviewFragment();
                        testFragment.setSubjectId(subjectId);
                    }
                    return testFragment;
            }

            // Positions other than 0 and 1 give null.
            return null;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }

    class TabPageListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // 让 tabLayout 选中项跟随 viewPager 当前页
            if (position < tabLayout.getTabCount()) {
                // Keeps the tab highlight on the page reached by swiping; the bounds check guards
                // getTabAt.
                tabLayout.getTabAt(position).select();
            }
        }
    }
}
