/*
 * Hosts two tabbed pages for the exercise given in the "exerciseId" extra: an area page at
 * position 0 and a chapter page at position 1, each fragment handed that id. The TabLayout and
 * ViewPager are kept in step by hand, a tab selection moving the pager and a swipe selecting the
 * tab. The pager adapter caches both fragments in activity fields, and the page listener calls
 * onPageUnselected on the area fragment whenever another page becomes current. Login and intent
 * checks run first in initViews and close the page before any tab or adapter is set up.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.PrintByExerciseChapterFragment;
import com.zaltatro.stuctb.activity.fragment.PrintExerciseAreaFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description: 按练习打印错题本
 */
@ContentView(R.layout.activity_print_ctb_by_exercise)
public class PrintCTBByExerciseActivity extends BaseFragmentActivity {
    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.listViewPager)
    private ViewPager viewPager;

    private ExercisePagerAdapter pagerAdapter;
    private PrintExerciseAreaFragment areaFragment;
    private PrintByExerciseChapterFragment chapterFragment;

    /**
     * -1 when the extra is missing; each fragment receives it once, when the adapter first creates
     * that fragment.
     */
    private int exerciseId;

    /**
     * Tab order matches the page positions in ExercisePagerAdapter.getItem: index 0 is the area
     * page, index 1 the chapter page, and getCount uses this array's length.
     */
    private static final int[] tabTitles = {
        R.string.print_exercise_area,
        R.string.print_exercise_chapter
    };

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        exerciseId = intent.getIntExtra("exerciseId", -1);
        TabLayout.Tab tab;
        final int length = tabTitles.length;
        for (int i = 0; i < length; i++) {
            tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            if (i == 0) {
                // Only the first tab is added as selected, matching the pager's start at page 0.
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (index <= pagerAdapter.getCount()) {
                    // Moving the pager fires onPageSelected, which selects the tab that is already
                    // current; that only reaches the empty onTabReselected, so the two listeners
                    // do not call each other in a loop.
                    viewPager.setCurrentItem(index, true);
                    if (index == 0) {
                        MobclickAgent.onEvent(context, "print_exercise_area");
                    } else {
                        MobclickAgent.onEvent(context, "print_exercise_chapter");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the neighbouring page alive; with two pages, both fragments stay
        // attached.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(0, false);
    }

    //练习区域/章节页面适配器
    class ExercisePagerAdapter extends FragmentPagerAdapter {

        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each fragment is created once, given exerciseId before it is returned, and
                    // cached in the activity field for later calls.
                    if (areaFragment == null) {
                        areaFragment = new PrintExerciseAreaFragment();
                        areaFragment.setExerciseId(exerciseId);
                    }
                    return areaFragment;
                case 1:
                    if (chapterFragment == null) {
                        chapterFragment = new PrintByExerciseChapterFragment();
                        chapterFragment.setExerciseId(exerciseId);
                    }
                    return chapterFragment;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, as after the
            // activity is recreated, super returns that instance without calling getItem; storing
            // it keeps areaFragment pointing at the fragment on screen, which onPageSelected calls
            // into.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                areaFragment = (PrintExerciseAreaFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    //左右滑动，page切换监听事件
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swiping to a page selects the matching tab.
            if (position < tabLayout.getTabCount()) {
                tabLayout.getTabAt(position).select();
            }

            // Any position other than 0 means the area page has been left, so it is told through
            // onPageUnselected.
            if (position != 0) {
                areaFragment.onPageUnselected();
            }
        }
    }
}
