/*
 * Shows three tab pages for printing same-type questions, by test, by knowledge point and by
 * question, for the subject given in the intent. It needs a logged-in student with a token, or it
 * closes. A tab listener moves the ViewPager, and a page listener moves the tab indicator and
 * selection back, so either control drives the other. The adapter builds each fragment on first
 * request and caches it: the test fragment gets subjectId, the knowledge fragment gets it as a
 * book id, and the question fragment gets neither.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.PrintByKnowledgeSTQFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByQuestionSTQFragment;
import com.zaltatro.stuctb.activity.fragment.PrintByTestSTQFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_print_ctb_same_type_question)
public class PrintCTBSameTypeQuestionActivity extends BaseFragmentActivity {

    private TabPagerAdapter pagerAdapter;

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.listViewPager)
    private ViewPager viewPager;

    /**
     * Order must match getItem: test at 0, knowledge at 1, question at 2.
     */
    private static final int [] TAB_TITLES = new int[]{
            R.string.print_test,
            R.string.print_knowledge,
            R.string.print_question
    };

    /**
     * -1 when the extra is missing; read before the adapter is created.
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
            // The first tab is selected before the listener exists, so that selection does not
            // call setCurrentItem.
            if(i == 0)
                tabLayout.addTab(tab, true);
            else
                tabLayout.addTab(tab);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // pagerAdapter is set later in initViews but before any user tap can reach this
                // listener.
                if (position <= pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(position, true);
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
        // A limit of one keeps only the pages next to the current one ready, so page 2's view is
        // not prepared while page 0 shows.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new TabPageListener());
        // Starts on page 0 without animation, matching the tab selected above.
        viewPager.setCurrentItem(0, false);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Cached instances so repeated getItem calls return the same fragment; arguments are set
         * only on creation.
         */
        private PrintByTestSTQFragment testFragment;
        private PrintByKnowledgeSTQFragment knowledgeFragment;
        private PrintByQuestionSTQFragment questionFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    if(testFragment == null) {
                        testFragment = new PrintByTestSTQFragment();
                        testFragment.setSubjectId(subjectId);
                    }
                    return testFragment;
                case 1:
                    if(knowledgeFragment == null){
                        knowledgeFragment = new PrintByKnowledgeSTQFragment();
                        // The subject id is passed in as the book id.
                        knowledgeFragment.setBookId(subjectId);
                    }
                    return knowledgeFragment;
                // 按题组合
                case 2:
                    if(questionFragment == null){
                        // This fragment is given no subject or book id.
                        questionFragment = new PrintByQuestionSTQFragment();
                    }
                    return questionFragment;
            }

            // Positions outside 0–2 give null.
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
                // Moves the indicator fully onto the page, with zero offset, and updates tab state
                // before select() marks it chosen.
                tabLayout.setScrollPosition(position, 0f, true);
                tabLayout.getTabAt(position).select();
            }
        }
    }
}
