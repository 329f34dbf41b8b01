/*
 * Shows one subject's question notes on two swipeable pages, produced and not produced, with a tab
 * bar kept in step with the pager, a grade/term search panel that can be toggled, and a title
 * button that can switch into a "not enough tests" tip mode. initData checks the logged-in
 * student, seeds the search panel, reads the subject id and new-job flag from the Intent, builds
 * the tabs and only then attaches the pager adapter. The adapter stores the two fragments in
 * activity fields, and onSearch forwards the grade term and keyword to whichever page's tab is
 * selected. The public methods restoreTitle and showNotEnoughState set notEnoughTests, which
 * decides what a tap on the title button does.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.CTBSearchView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.CTBListFragment;
import com.zaltatro.stuctb.activity.fragment.CTBUnProducedListFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_ctb_job_list)
public class CTBJobListActivity extends BaseFragmentActivity implements CTBSearchView.OnSearchListener {

    @ViewInject(R.id.ctbListViewPager)
    private ViewPager viewPager;

    @ViewInject(R.id.searchTermText)
    private TextView searchTermText;

    @ViewInject(R.id.testTipLayout)
    private View testTipLayout;
    @ViewInject(R.id.testTip1)
    private ImageView testTip1Image;
    @ViewInject(R.id.testTip)
    private View    testTipView;

    /**
     * Read from the Intent extra "subjectId" (0 when absent), then passed to both fragments and
     * appended to the tab analytics events.
     */
    private int subjectId;

    private SubjectPagerAdapter pagerAdapter;
    /**
     * Set both in getItem and in instantiateItem, so they also point at fragments the
     * FragmentManager restores; they stay null until the pager creates that page, which onSearch
     * checks.
     */
    private CTBListFragment myListFragment;
    private CTBUnProducedListFragment unProducedFragment;

    /**
     * True sends title-button taps to the test tip layout instead of toggling the search panel;
     * set by showNotEnoughState, cleared by restoreTitle.
     */
    private boolean notEnoughTests;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        StudentSession session = StudentSession.getInstance();
        final Student student = session.getStudent();
        // Without a student there is no grade and term to seed the search panel, so the session is
        // logged out and the page closes; the return skips all later setup.
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // Seeds the panel before getSearchCondition reads it, so the first label shows the
        // student's own grade and term.
        searchView.setGradeAndTerm(student.getGrade(), student.getTerm());
        searchView.setOnSearch(this);
        String gradeAndTerm = "";
        CTBSearchView.GradeTerm gradeTerm = getSearchCondition();
        if (gradeTerm != null) {
            gradeAndTerm = gradeTerm.getUiName();
        }
        if (!TextUtils.isEmpty(gradeAndTerm)) {
            String text = String.format(getString(R.string.search_term), gradeAndTerm);
            searchTermText.setText(text);
            searchTermText.setVisibility(View.VISIBLE);
        }
        else {
            searchTermText.setVisibility(View.GONE);
        }

        final Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra("subjectId", 0);
            Subject subject = SubjectCache.getInstance().findSubjectById(subjectId);
            if (subject != null) {
                pageLayout.setTitleText(subject.getSubjectName());
            }

            boolean hasNewJob = intent.getBooleanExtra("hasNewJob", false);
            // 有新作业时默认选中第二个面板
            int defPos = hasNewJob ? 1 : 0;
            final int len = tabTitleResIds.length;
            for (int i = 0; i < len; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitleResIds[i]);
                // Tabs are selected while being added, before the listener below exists, so this
                // first selection sends no analytics event and never touches pagerAdapter, which
                // is still null here.
                if (i == defPos) {
                    tabLayout.addTab(tab, true);
                }
                else {
                    tabLayout.addTab(tab, false);
                }
            }
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    if (index <= pagerAdapter.getCount()) {
                        viewPager.setCurrentItem(index, true);
                        // Page 0's fragment takes a grade term, while page 1's only takes a
                        // keyword through setKeyword, so grade levels are hidden there.
                        if (index == 0) {
                            searchView.showGradeLevels();
                            MobclickAgent.onEvent(context, "ctb_my_ctb", "subjectId : " + subjectId);
                        }
                        else if (1 == index) {
                            searchView.hideGradeLevels();
                            MobclickAgent.onEvent(context, "ctb_unProduced_ctb", "subjectId : " + subjectId);
                        }
                    }
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {
                }
            });
            pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 1 keeps both fragments alive while the user switches
            // between them.
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(new PageChangeListener());
            // Passing false jumps to the default page without a scroll animation.
            viewPager.setCurrentItem(defPos, false);
        }
    }

    /**
     * Copies swipes into the tab bar. When a tap started the change, select() hits the tab that is
     * already selected, which goes to the empty onTabReselected, so the two listeners do not loop.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            if (position < tabLayout.getTabCount()) {
                tabLayout.getTabAt(position).select();
            }
            // Back on page 0 the label is rebuilt from the grade term alone. Any keyword typed
            // earlier is not part of it.
            if (position == 0) {
                String gradeAndTerm = "";
                CTBSearchView.GradeTerm gradeTerm = getSearchCondition();
                if (gradeTerm != null) {
                    gradeAndTerm = gradeTerm.getUiName();
                    if (!TextUtils.isEmpty(gradeAndTerm)) {
                        String text = String.format(getString(R.string.search_term), gradeAndTerm);
                        searchTermText.setText(text);
                        searchTermText.setVisibility(View.VISIBLE);
                    }
                    else {
                        searchTermText.setVisibility(View.GONE);
                    }
                }
                searchView.showGradeLevels();
            }
            else if (1 == position) {
                searchView.hideGradeLevels();
                searchTermText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by initData, the page listener and the adapter, so all of them read the grade term
     * currently selected in the panel.
     */
    public CTBSearchView.GradeTerm getSearchCondition() {
        return searchView.getSelectedGradeTerm();
    }

    @Event(type = View.OnClickListener.class, value = R.id.ctbTitleRightView)
    private void ctbTitleRightViewOnClick(View view) {
        if (notEnoughTests) {
            //显示提示
            testTipLayout.setVisibility(View.VISIBLE);
        }
        else {
            if (searchView.getVisibility() == View.VISIBLE) {
                searchView.setVisibility(View.GONE);
            }
            else {
                searchView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Event(type = View.OnClickListener.class, value = R.id.closeTipBtnImg)
    private void closeTipBtnImgOnClick(View view) {
        //隐藏提示
        testTipLayout.setVisibility(View.GONE);
    }

    @Event(type = View.OnClickListener.class, value = R.id.testTip1)
    private void testTip1OnClick(View view) {
        Intent intent = new Intent(context, InviteActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "ctb_less_than_5_invite");
    }

    @Event(type = View.OnClickListener.class, value = R.id.testTip2)
    private void testTip2OnClick(View view) {
        //进入身份认证
        testTipLayout.setVisibility(View.GONE);
        Intent intent = new Intent(context, IdentityCheckActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "ctb_less_identity");
    }

    @Event(type = View.OnClickListener.class, value = R.id.testTip3)
    private void testTip3OnClick(View view) {
        testTipLayout.setVisibility(View.GONE);
        Intent intent = new Intent(context, AddOrEditTestActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(context, "ctb_less_upload_test");
    }


    /**
     * The order fixes the page indexes: 0 is the produced list (CTBListFragment) and 1 is the
     * not-produced list. The length gives both the tab count and the adapter's count.
     */
    private static final int[] tabTitleResIds = {
            R.string.test_note_has_produced,
            R.string.test_note_has_not_produced,
    };

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbSearchView)
    private CTBSearchView searchView;

    @ViewInject(R.id.ctbTitleRightView)
    private TextView titleRightView;

    /**
     * 恢复Title为搜索模式
     */
    public void restoreTitle() {
        // Clears the tip mode and puts the search icon back with empty text, so the next title tap
        // toggles the search panel again.
        notEnoughTests = false;
        titleRightView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_search));
        titleRightView.setText("");
    }

    /**
     * 显示Title为试卷不够的提示模式
     */
    public void showNotEnoughState(boolean needShowInvite) {
        // Hides the search panel and swaps the icon for text. needShowInvite true shows
        // testTipView and hides testTip1Image, and false does the reverse.
        notEnoughTests = true;
        searchView.setVisibility(View.GONE);
        titleRightView.setBackgroundDrawable(null);
        titleRightView.setText(R.string.test_note_not_enough);
        if (needShowInvite) {
            testTipView.setVisibility(View.VISIBLE);
            testTip1Image.setVisibility(View.GONE);
        }
        else {
            testTipView.setVisibility(View.GONE);
            testTip1Image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearch(final CTBSearchView.GradeTerm gradeTerm, final String keyword) {
        // A null grade term leaves both names empty, so the search runs on the keyword alone.
        String gradeAndTerm = "";
        String netName = "";
        if (gradeTerm != null) {
            gradeAndTerm = gradeTerm.getUiName();
            netName = gradeTerm.getNetName();
        }
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (myListFragment == null) {
                return;
            }
            // The list fragment gets the network name, while the label below shows the UI name.
            myListFragment.search(netName, keyword);

            if (TextUtils.isEmpty(gradeAndTerm) && TextUtils.isEmpty(keyword)) {
                searchTermText.setVisibility(View.GONE);
            }
            else {
                // Example: UI name "G" and keyword "k" put "G k" into the search_term format; when
                // both are empty the label is hidden instead.
                String text = String.format(getString(R.string.search_term), gradeAndTerm + " " + keyword);
                searchTermText.setText(text);
                searchTermText.setVisibility(View.VISIBLE);
            }
        }
        else {
            // On the second tab only the keyword takes part in the search and the label.
            String text = String.format(getString(R.string.search_term), keyword);
            if (unProducedFragment == null) {
                finish();
                return;
            }
            unProducedFragment.setKeyword(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                searchTermText.setText(text);
                searchTermText.setVisibility(View.VISIBLE);
            }
            else {
                searchTermText.setVisibility(View.GONE);
            }
        }
    }

    class SubjectPagerAdapter extends FragmentPagerAdapter {

        public SubjectPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int i) {
            switch (i) {
                case 0:
                    // Reuses the stored fragment and reapplies the current grade term and subject
                    // id every time the adapter asks for the page.
                    if (myListFragment == null) {
                        myListFragment = new CTBListFragment();
                    }
                    myListFragment.setGradeTerm(getSearchCondition());
                    myListFragment.setSubjectId(subjectId);
                    return myListFragment;
                case 1:
                    if (unProducedFragment == null) {
                        unProducedFragment = new CTBUnProducedListFragment();
                    }
                    unProducedFragment.setSubjectId(subjectId);
                    return unProducedFragment;
            }
            // getCount is 2, so the pager never requests any position other than 0 or 1.
            return null;
        }

        @Override
        public int getCount() {
            return tabTitleResIds.length;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // When the FragmentManager already holds a fragment for this position, for example
            // after the activity is recreated, super returns it without calling getItem, so the
            // fields are refreshed here.
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof CTBListFragment) {
                myListFragment = (CTBListFragment) item;
            }
            else if (position == 1 && item instanceof CTBUnProducedListFragment) {
                unProducedFragment = (CTBUnProducedListFragment) item;
            }
            return item;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open search panel, and a later one leaves the page.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();
        }
    }
}
