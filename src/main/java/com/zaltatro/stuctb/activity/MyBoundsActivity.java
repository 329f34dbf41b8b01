/*
 * Shows the student's score total and a list of score-income entries, with links to the detail and
 * exchange screens. initData only attaches the adapter. Each onResume checks the login and asks
 * ScorePresenter for both the total and the income list, so coming back from another screen
 * reloads them. The two results come through separate BoundsView callbacks: a score of 0 or an
 * empty income list puts a tip on the page whose tap opens BoundsDetailActivity, and otherwise the
 * number and rows are shown.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.BoundsView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ScorePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_bounds)
public class MyBoundsActivity extends BaseActivity implements BoundsView {

    @ViewInject(R.id.scoreText)
    private TextView scoreText;

    @ViewInject(R.id.ctbPageContentView)
    private ListView listView;

    private ScorePresenter presenter;

    private ScoreChangeAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ScorePresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // The adapter is created once here; its rows arrive later through onGetScoreIncomeSuccess.
        adapter = new ScoreChangeAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Loading here rather than in initData refreshes the page every time the screen returns to
        // the front, for example after coming back from BoundsExchangeActivity.
        super.onResume();

        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The two loads report through different callbacks, and each callback updates only its own
        // part of the page.
        presenter.loadScore(student.getId(), student.getToken());

        presenter.loadScoreIncome(student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_bounds);
    }

    @Event(value = 2131230889, type = View.OnClickListener.class)
    private void boundsDetailTextOnClick(View view) {
        Intent intent = new Intent(context, BoundsDetailActivity.class);
        startActivity(intent);

        MobclickAgent.onEvent(context, "my_bounds_detail");
    }

    @Event(value = R.id.exchangeBtn, type = View.OnClickListener.class)
    private void exchangeBtnOnClick(View view) {
        Intent intent = new Intent(context, BoundsExchangeActivity.class);
        startActivity(intent);

        MobclickAgent.onEvent(context, "my_bounds_detail");
    }

    @Override
    public void onGetScoreSuccess(int integral) {
        // The number is always written; only a total of exactly 0 adds the tip and its click
        // listener.
        scoreText.setText(String.valueOf(integral));
        if (integral == 0) {
            pageLayout.showTip(context, getResources().getDrawable(R.drawable.text_how_to_get_score), getString(R.string.tip_no_bounds));
            // The listener is set on the view with id ctbTipView, looked up after showTip has been
            // called, so a tap there opens the detail screen.
            findViewById(R.id.ctbTipView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BoundsDetailActivity.class);
                    startActivity(intent);

                    MobclickAgent.onEvent(context, "my_bounds_no_score");
                }
            });
        }
    }

    @Override
    public void onGetScoreFail(int code, String msg) {
        // On failure the total reads 0, but unlike a real zero from onGetScoreSuccess, no tip is
        // shown, only a toast with msg.
        scoreText.setText(String.valueOf(0));
        UiUtils.showToast(msg);
    }

    @Override
    public void onGetScoreIncomeSuccess(List<ScoreChangeInfo> scoreChangeInfo) {
        // An empty list shows the tip and is not passed to the adapter, so any rows the adapter
        // already holds stay on screen.
        if (scoreChangeInfo.size() < 1) {
            pageLayout.showTip(context, getResources().getDrawable(R.drawable.text_how_to_get_score), getString(R.string.tip_no_bounds_income));
            findViewById(R.id.ctbTipView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BoundsDetailActivity.class);
                    startActivity(intent);

                    MobclickAgent.onEvent(context, "my_bounds_no_score_income");
                }
            });
        } else {
            adapter.setData(scoreChangeInfo);
        }
    }

    @Override
    public void onGetScoreIncomeFail(int code, String message) {

    }

    public final class ScoreInfoHolder {

        @ViewInject(R.id.monthText)
        public TextView monthText;

        @ViewInject(R.id.dateText)
        public TextView dateText;

        @ViewInject(R.id.contentText)
        public TextView contentText;

        @ViewInject(R.id.scoreMsgText)
        public TextView scoreMsgText;
    }

    /**
     * Binds ScoreChangeInfo items to rows, keeping a ScoreInfoHolder in each view's tag so
     * recycled rows skip the injection.
     */
    private class ScoreChangeAdapter extends BaseListAdapter {

        public ScoreChangeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScoreInfoHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_list_score_income_info, null);
                holder = new ScoreInfoHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ScoreInfoHolder) convertView.getTag();
            }

            ScoreChangeInfo item = (ScoreChangeInfo) getItemAt(position);

            // 是否显示日期
            if (item.isShowDealTime()) {
                holder.monthText.setText(item.getMonthDate());
                holder.monthText.setVisibility(View.VISIBLE);
            } else {
                holder.monthText.setVisibility(View.GONE);
            }

            holder.dateText.setText(item.getDate());

            holder.contentText.setText(item.getContent());

            holder.scoreMsgText.setText(item.getScoreMsg());

            return convertView;
        }
    }
}
