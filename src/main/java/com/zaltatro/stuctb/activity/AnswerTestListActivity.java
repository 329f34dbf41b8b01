/*
 * Hosts two homework lists, current and history, as fragments in a ViewPager, and keeps a
 * TabLayout and the pager on the same index in both directions. initData builds one tab for each
 * TAB_TITLES entry and attaches the tab listener. It then sets up the adapter and the page
 * listener. The adapter creates each fragment the first time it is asked for one and keeps it in a
 * field. Tab titles, tab count and page count all come from TAB_TITLES, so its order decides which
 * fragment sits at each index.
 */
package com.zaltatro.stuctb.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.CurrentWorkJobListFragment;
import com.zaltatro.stuctb.activity.fragment.HistoryWorkJobListFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 作业答题: two tabs, the current homework jobs and the homework history, each a fragment in a
 * ViewPager kept in step with the tabs.
 */
@ContentView(R.layout.activity_answer_test_list)
public class AnswerTestListActivity extends BaseFragmentActivity {

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.listViewPager)
    private ViewPager viewPager;

    private WorkPagerAdapter pagerAdapter;
    /**
     * Created lazily by getItem and kept here, so the same instance is returned if the pager asks
     * for that position again.
     */
    private CurrentWorkJobListFragment currentFragment;
    private HistoryWorkJobListFragment historyFragment;

    /**
     * The order here matches the adapter positions: 0 is current and 1 is history.
     */
    private static final int[] TAB_TITLES = {
            R.string.work_current,
            R.string.work_history
    };

    @Override
    public BasePresenter createPresenter() {
        // A plain presenter with nothing page-specific; the base class destroys it in onDestroy.
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        for (int i = 0, length = TAB_TITLES.length; i < length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(TAB_TITLES[i]);
            // Only the tab with i == 0 is added as selected, so the current-homework tab starts
            // highlighted.
            tabLayout.addTab(tab, i == 0);
        }
        // The listener is attached after the tabs are added, so selecting the first tab sends
        // nothing while the adapter is still null.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab count and page count both come from TAB_TITLES, so this holds for each tab.
                // It guards against a tab index that has no page.
                if (position < pagerAdapter.getCount()) {
                    // Moving the pager fires onPageSelected, which selects this same tab again. A
                    // tab that is already selected reaches onTabReselected, not this method, so
                    // the two listeners do not call each other in a loop.
                    viewPager.setCurrentItem(position, true);
                    // Fires for taps and also for swipes, because a swipe selects the tab through
                    // onPageSelected.
                    MobclickAgent.onEvent(context, position == 0 ? "work_current" : "work_history");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        pagerAdapter = new WorkPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments' views alive, so switching tabs
        // does not rebuild the other page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 让 tabLayout 选中项跟随 viewPager 当前页
                if (position < tabLayout.getTabCount()) {
                    // getTabAt returns null for an index past the tab count, and the check above
                    // rules that out.
                    tabLayout.getTabAt(position).select();
                }
            }
        });
        // Leaves the pager on page 0 without animation, matching the tab selected in the loop.
        viewPager.setCurrentItem(0, false);
    }

    class WorkPagerAdapter extends FragmentPagerAdapter {

        public WorkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (currentFragment == null) {
                        currentFragment = new CurrentWorkJobListFragment();
                    }
                    return currentFragment;
                case 1:
                    if (historyFragment == null) {
                        historyFragment = new HistoryWorkJobListFragment();
                    }
                    return historyFragment;
            }
            // Positions past 1 get null, so any new entry in TAB_TITLES needs a matching case
            // here.
            return null;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
