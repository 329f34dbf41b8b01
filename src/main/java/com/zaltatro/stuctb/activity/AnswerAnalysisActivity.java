package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.fragment.HomeWorkAnswerFragment;
import com.zaltatro.stuctb.activity.fragment.HomeWorkDetailFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.view.annotation.ContentView;

/**
 * 作业答案解析: hosts the homework result (the questions with their right or wrong state) and the
 * answer of the question tapped there, in one container, switching between them.
 */
@ContentView(R.layout.activity_answer_analysis)
public class AnswerAnalysisActivity extends BaseFragmentActivity {
    public static final String TAG_DETAIL_FRAGMENT = "homeWorkDetailFragment";
    public static final String TAG_ANSWER_FRAGMENT = "homeWorkAnswerFragment";

    private BaseFragment currentFragment;
    private HomeWorkDetailFragment detailFragment;
    private HomeWorkAnswerFragment answerFragment;

    private int subjectId;
    private int homeWorkId;
    /**
     * The question whose answer the answer fragment shows, set by the detail fragment's rows.
     */
    private String questionId;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        subjectId = intent.getIntExtra("subjectId", 0);
        homeWorkId = intent.getIntExtra("homeWorkID", -1);
        showFragment(TAG_DETAIL_FRAGMENT);
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * An empty tag falls back to the detail fragment. Each fragment is created once and reused,
     * and the page title follows the fragment shown. The detail fragment is reloaded once its
     * view (and with it its presenter) exists again. The answer fragment asks for the topic of the
     * question set by setQuestionId: the topic query takes the subject first and the question id
     * as its source.
     */
    public void showFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG_DETAIL_FRAGMENT;
        }
        if (tag.equals(TAG_DETAIL_FRAGMENT)) {
            if (null == detailFragment) {
                detailFragment = new HomeWorkDetailFragment();
            }
            detailFragment.setWorkId(homeWorkId);
            currentFragment = detailFragment;
            pageLayout.setTitleText(R.string.work_result_page_name);
        } else if (tag.equals(TAG_ANSWER_FRAGMENT)) {
            if (null == answerFragment) {
                answerFragment = new HomeWorkAnswerFragment();
            }
            answerFragment.setPosition(subjectId);
            answerFragment.setHomeWorkId(questionId);
            currentFragment = answerFragment;
            pageLayout.setTitleText(R.string.work_find_answer_and_analysis);
        } else {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.answerAnalysisContainer, currentFragment, tag);
        transaction.commit();
        if (currentFragment == detailFragment) {
            getSupportFragmentManager().executePendingTransactions();
            detailFragment.reloadData();
        }
    }

    /**
     * From the answer, back returns to the homework result; from the result it leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof HomeWorkAnswerFragment) {
            showFragment(TAG_DETAIL_FRAGMENT);
        } else {
            super.onBackPressed();
        }
    }
}
