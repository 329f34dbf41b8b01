/*
 * Home screen for printing that keeps a current subject and opens one print screen for each layout
 * button. The subject tabs are built from SubjectCache. The first subject is the default and tab
 * selection updates subjectId, which most buttons pass on as the "subjectId" extra. Every button
 * also logs a MobclickAgent event labelled with the current subject id. The right title button
 * asks HelpPresenter for a guide address, and onHelpLoaded opens it in MaterialsActivity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.HelpView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HelpPresenter;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_print)
public class PrintActivity extends BaseActivity implements HelpView {

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;

    private HelpPresenter presenter;

    /**
     * Stays 0 when the subject cache is null or empty, and that 0 is then what the buttons send.
     */
    private int subjectId;  // 当前的subjectId

    @Override
    public BasePresenter createPresenter() {
        presenter = new HelpPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        // With no cached subjects the method returns before any tab or listener is added, but the
        // buttons still work with subjectId 0.
        if (subjects == null) {
            return;
        }
        if(subjects.size() > 0) {
            // Sets the default directly, because selecting the first tab below happens before the
            // listener is attached and fires no callback.
            subjectId = subjects.get(0).getSubjectId();
        }
        for (int i = 0, count = subjects.size(); i < count; ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tabs were added in list order, so the tab position indexes the same subject,
                // for example tab 1 gives subjects.get(1).
                Subject subject = subjects.get(tab.getPosition());
                if(subject != null) {
                    subjectId = subject.getSubjectId();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print);
    }

    @Event(value = R.id.ctbRightTv, type = View.OnClickListener.class)
    private void onTitleRightViewClick(View v) {
         // The right title button loads the help page address, which onHelpLoaded opens.
         presenter.loadHelp();
    }

    @Event(value = R.id.ctbSetBtn, type = View.OnClickListener.class)
    private void printSetBtnOnClick(View view) {
        startActivity(new Intent(context, PrintSettingActivity.class));
    }

    @Event(value = R.id.ctbPrintLayout0, type = View.OnClickListener.class)
    private void orderPrintClick(View view) {
        Intent intent = new Intent(getContext(), PrintCTBByOrderActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_order", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout1, type = View.OnClickListener.class)
    private void typePrintClick(View view) {
        Intent intent = new Intent(getContext(), PrintCTBByKnowledgeTypeActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_kl_type", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout2, type = View.OnClickListener.class)
    private void againPrintClick(View view) {
        // This screen and the exercise and list screens get no subject extra, yet their analytics
        // events still carry the current subjectId.
        startActivity(new Intent(getContext(), PrintCTBAgainActivity.class));
        MobclickAgent.onEvent(context, "print_again", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout3, type = View.OnClickListener.class)
    private void errorReasonPrintClick(View view) {
        Intent intent = new Intent(getContext(), PrintCTBByErrorReasonActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_error_reason", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout4, type = View.OnClickListener.class)
    private void sameTypePrintClick(View view) {
        Intent intent = new Intent(getContext(), PrintCTBSameTypeQuestionActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_same", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout5, type = View.OnClickListener.class)
    private void reviewedPrintClick(View view) {
        Intent intent = new Intent(getContext(), PrintCTBByReviewActivity.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_review", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout6, type = View.OnClickListener.class)
    private void exercisePrintClick(View view) {
        Intent intent = new Intent(getContext(), MyExerciseActivity.class);
        // isFromPrint tells the opened screen that it was started from the print screen.
        // CTBDownloadActivity below gets the same flag.
        intent.putExtra("isFromPrint", true);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_exercise", "subjectId : " + subjectId);
    }

    @Event(value = R.id.ctbPrintLayout7, type = View.OnClickListener.class)
    private void ctbListClick(View view) {
        Intent intent = new Intent(getContext(), CTBDownloadActivity.class);
        intent.putExtra("isFromPrint", true);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_ctb_list", "subjectId : " + subjectId);
    }

    @Override
    public void onHelpLoaded(String url) {
        // A null or empty address opens nothing and gives the user no message.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, MaterialsActivity.class);
        intent.putExtra("materialsPageTitle", getString(R.string.wifi_print_guide));
        intent.putExtra("materialsPageUrl", url);
        startActivity(intent);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Any failed help request is only shown as a toast with the server message.
        UiUtils.showToast(message);
    }

}
