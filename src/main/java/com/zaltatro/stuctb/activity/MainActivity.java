/*
 * Hosts the four main pages in a ViewPager tied to a TabLayout. The tab-selected listener moves
 * the pager, and PageChangeListener selects the matching tab after a swipe, so the two stay in
 * step. onCreate registers a receiver that finishes the page on an "action.exit" broadcast, and
 * can overlay a score popup built from intent extras. onResume closes the page when the intent
 * carries exitApp, and otherwise sends the user to login if the session has no student. Leaving
 * with back takes two presses within one second, tracked by lastBackTime and a Timer.
 */
package com.zaltatro.stuctb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.ScoreInfoView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.MainDiscoveryFragment;
import com.zaltatro.stuctb.activity.fragment.MainHomeFragment;
import com.zaltatro.stuctb.activity.fragment.MainMineFragment;
import com.zaltatro.stuctb.activity.fragment.MainStatisticsFragment;
import com.zaltatro.stuctb.activity.view.AutoLoginView;
import com.zaltatro.stuctb.presenter.AutoLoginPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 *
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends
        BaseFragmentActivity implements
        AutoLoginView {
    /**
     * Matches tabTitles and getItem's switch by index. Both the tab count and the pager count come
     * from this array's length, so all three must change together.
     */
    private static final int[] tabIcons = new int[]{
            R.drawable.main_tab_icon_home,
            R.drawable.main_tab_icon_statistic,
            R.drawable.main_tab_icon_discovery,
            R.drawable.main_tab_icon_mine,
    };

    private static final int[] tabTitles = new int[]{
            R.string.home
            , R.string.statistics
            , R.string.discovery
            , R.string.mine
    };

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;

    @ViewInject(R.id.mainPageViewPager)
    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;


    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ExitReceiver exitReceiver = new ExitReceiver();

    private int selectedTab;

    /**
     * Volatile because the timer thread resets it to 0 while back presses read it on the main
     * thread.
     */
    private volatile long lastBackTime = 0L;

    /**
     * The timer currently waiting to end the one-second back window; it is cancelled before a new
     * one is made or when the page exits.
     */
    private Timer exitTimer;

    private AutoLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any sender of the "action.exit" broadcast can close this page through ExitReceiver.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("action.exit");
        registerReceiver(exitReceiver, iFilter);

        Intent intent = getIntent();
        if (null != intent) {
            int aScore = intent.getIntExtra("ascore", 0);
            // The popup appears only when the "ascore" extra is positive; a missing extra defaults
            // to 0 and shows nothing. On dismiss, the popup removes itself from the root view.
            if (aScore > 0) {
                int tScore = intent.getIntExtra("tscore", 0);
                String tips = intent.getStringExtra("tips");
                ScoreInfoView infoView = new ScoreInfoView(context, aScore, tips, tScore, new ScoreInfoView.ScoreDismissListener() {
                    @Override
                    public void onDismiss(ScoreInfoView view) {
                        getRootView().removeView(view);
                    }
                });
                getRootView().addView(infoView);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new AutoLoginPresenter(this);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The exitApp extra takes priority: the page closes without checking the session.
        if (intent.getBooleanExtra("exitApp", false)) {
            finish();
        } else {
            if (StudentSession.getInstance().getStudent() == null) {
                gotoLogin();
                finish();
            }
        }
    }

    @Override
    protected void initViews() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        int tabCount = tabIcons.length;
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab uses a custom view whose text has the icon drawn above it as its top
            // compound drawable.
            View customTab = getLayoutInflater().inflate(R.layout.view_main_page_tab, null);
            TextView tabContent = (TextView) customTab.findViewById(android.R.id.text1);
            tabContent.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(tabIcons[i]), null, null);
            tab.setCustomView(customTab);
            tab.setText(tabTitles[i]);
            // The first tab is added already selected, matching the pager's start at item 0.
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's page with a smooth scroll.
                int pos = tab.getPosition();
                if (pos <= pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(pos, true);
                }
            }
        });

        viewPager.setCurrentItem(0);
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    // 一秒内连续按两次返回键退出
    @Override
    public void onBackPressed() {
        // A zero value means no recent press. The first press stores the time, shows the hint and
        // arms a one-second timer that resets the value to 0. A second press before that reset
        // leaves the page.
        if (0 == lastBackTime) {
            lastBackTime = System.currentTimeMillis();

            UiUtils.showToastRes(R.string.tip_click_again_for_exit, true);

            if (null != exitTimer) {
                exitTimer.cancel();
            }
            // The task captures this local timer, so it cancels the timer that ran it even after
            // exitTimer is replaced.
            final Timer timer = new Timer();
            exitTimer = timer;
            exitTimerTask = new TimerTask() {
                @Override
                public void run() {
                    lastBackTime = 0;

                    timer.cancel();
                }
            };
            timer.schedule(exitTimerTask, 1000);
        } else {
            if (null != exitTimer) {
                exitTimer.cancel();
                exitTimer = null;
            }
            // A non-zero ADMIN_ID causes the session to be logged out and the ID reset to 0 before
            // the page exits.
            if (NetWorkLibConfig.ADMIN_ID != 0) {
                StudentSession.getInstance().logout();
                NetWorkLibConfig.ADMIN_ID = 0;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitReceiver);
    }

    TimerTask exitTimerTask = new TimerTask() {
        @Override
        public void run() {
            lastBackTime = 0;

            exitTimer.cancel();
        }
    };

    class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.exit".equals(intent.getAction())) {
                finish();
            }
        }

    }

    /**
     * Supplies one fragment per tab position; FragmentPagerAdapter calls getItem only when no
     * fragment exists yet for that position.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            switch (position) {
                case 0:
                    f = new MainHomeFragment();
                    break;
                case 1:
                    f = new MainStatisticsFragment();
                    break;
                case 2:
                    f = new MainDiscoveryFragment();
                    break;
                case 3:
                    f = new MainMineFragment();
                    break;
                // Positions outside 0 to 3 produce null.
                default:
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return tabIcons.length;
        }

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        /**
         * Selects the tab for the page the user swiped to. getTabAt can return null, so the
         * selection is skipped in that case.
         */
        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }

    }

    /**
     * Index 2 is the discovery page; the page-change listener then selects its tab.
     */
    public void selectDiscoveryTab() {
        viewPager.setCurrentItem(2);
    }

    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(R.id.mainRootView);
    }

    /**
     * Opens login with request code 5 and closes this page.
     */
    public void gotoLogin() {
        startActivityForResult(new Intent(getContext(),
                LoginActivity.class), 5);
        finish();
    }

    @Override
    public void onAutoLoginSuccess(Student student) {

    }

    public void onWarning(int i, String s) {

    }

    /**
     * Logs the message only when one is present, then marks the session as not logged in.
     */
    @Override
    public void onAutoLoginError(int code, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            LogUtil.d(errMsg);
        }
        StudentSession.getInstance().setLoggedIn(false);
    }

    public void onSyncComplete() {

    }
}
