/*
 * Shows the student's score and a two-tab gift list: one tab with all gifts and one with only the
 * gifts the score covers. initData checks the session, requests the score and sets up a ViewPager
 * of two BoundsExchangeFragment pages, with a TabLayout kept in step with the pager in both
 * directions. Loading is chained: showScore stores the score and then requests goods, and
 * showGoods hands the full list and a filtered list to the two fragments. The fragment fields are
 * filled by the pager adapter, so they must exist before goods arrive.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.BoundsExchangeFragment;
import com.zaltatro.stuctb.activity.view.BoundsExchangeView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ScorePresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 积分兑换
 */
@ContentView(R.layout.activity_bounds_exchange)
public class BoundsExchangeActivity extends BaseFragmentActivity implements BoundsExchangeView {
    /**
     * This array sets both the tab order and the page count. Index 0 is all gifts and index 1 is
     * exchangeable gifts, matching the cases in getItem.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.bounds_all_gift,R.string.bounds_gift_can_exchange};

    @ViewInject(R.id.boundsNumText)
    private TextView boundsNumText;
    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.pageViewPager)
    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    private BoundsExchangeFragment allGiftFragment;     // 所有礼品
    private BoundsExchangeFragment exchangeableFragment;// 可以兑换的礼品

    private ScorePresenter2 presenter;
    /**
     * Starts at 0 and is changed only by showScore. onError shows 0 but neither changes this field
     * nor requests goods.
     */
    private int score;   // 当前积分

    @Override
    public BasePresenter createPresenter() {
        presenter = new ScorePresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())){
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // Goods are requested only after this score comes back, so by then the pager set up below
        // has normally attached both fragments.
        presenter.loadScore(student.getId(),student.getToken());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // With two pages and a limit of 1, both fragments are created at once. onGoodsLoaded
        // relies on instantiateItem having set both fields.
        viewPager.setOffscreenPageLimit(1);
        // The first tab is added already selected so that the tab highlight and page 0 start out
        // in step.
        for(int i = 0, size = TAB_TITLES.length; i < size; i++){
            TabLayout.Tab titleTab = tabLayout.newTab();
            titleTab.setText(TAB_TITLES[i]);
            if(i == 0){
                tabLayout.addTab(titleTab,true);
            }else{
                tabLayout.addTab(titleTab);
            }
        }
        // Handles tab-to-page changes, while PageChangeListener handles page-to-tab. The two don't
        // loop, because selecting the tab that is already selected only reaches onTabReselected,
        // which does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if(position <= pagerAdapter.getCount()){
                    viewPager.setCurrentItem(position,true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setCurrentItem(0);
    }

    @Event(type = View.OnClickListener.class,value = {R.id.exchangeRecordText})
    private void exchangeRecordTextOnClick(View view){
        startActivity(new Intent(context, ExchangeRecordActivity.class));
        MobclickAgent.onEvent(context,"bounds_exchange_record");
    }

    /**
     * Goes through showScore, so a new score also reloads the goods and refilters both lists.
     */
    public void refreshScore(int score) {
        showScore(score);
    }

    @Override
    public void showScore(int score) {
        this.score = score;
        boundsNumText.setText(String.valueOf(score));
        // The goods request is tied to each score update, so the exchangeable list is always
        // filtered against the latest score.
        presenter.loadGoods();
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Only the displayed text is reset; the score field and the fragments keep their earlier
        // state.
        boundsNumText.setText(String.valueOf(0));
    }

    /**
     * Example: with a score of 100 and gifts priced 50, 100 and 150, all three go to the first tab
     * and 50 and 100 to the second, because the test is <=.
     */
    @Override
    public void showGoods(List<Good> goods) {
        allGiftFragment.setUserScore(score);
        allGiftFragment.showGoods(goods);
        List<Good> filteredList = new ArrayList<>();
        for(Good onSaleGood : goods){
            if(onSaleGood.getScore() <= score){
                filteredList.add(onSaleGood);
            }
        }

        exchangeableFragment.showGoods(filteredList);
    }

    /**
     * Does nothing; both fragments keep whatever they last showed.
     */
    @Override
    public void onGoodsError(int errorCode, String msg) {
    }

    /**
     * Makes the tab highlight follow swipes between pages.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if(null != tab){
                tab.select();
            }
        }
    }
    /**
     * FragmentPagerAdapter keeps its fragments in the FragmentManager and calls getItem only when
     * no fragment exists yet for a position.
     */
    class TabPagerAdapter extends FragmentPagerAdapter{

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 fall through and return null; getCount keeps the pager
            // to two pages.
            Fragment fragment = null;
            switch (position){
                case 0:
                    allGiftFragment = new BoundsExchangeFragment();
                    // The first page's fragment gets true and the second's false. instantiateItem
                    // applies the same flags again to fragments that were restored.
                    allGiftFragment.setCanExchange(true);
                    fragment = allGiftFragment;
                    break;
                case 1:
                    exchangeableFragment = new BoundsExchangeFragment();
                    exchangeableFragment.setCanExchange(false);
                    fragment = exchangeableFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fragment newly made by getItem or one the FragmentManager
            // already holds.
            Object item = super.instantiateItem(container, position);
            // A fragment restored after a restart skips getItem, so its field and flag are set here.
            if(position == 0){
                allGiftFragment = (BoundsExchangeFragment) item;
                allGiftFragment.setCanExchange(true);
            }else if(position == 1){
                exchangeableFragment = (BoundsExchangeFragment) item;
                exchangeableFragment.setCanExchange(false);
            }
            return item;
        }
    }

}
