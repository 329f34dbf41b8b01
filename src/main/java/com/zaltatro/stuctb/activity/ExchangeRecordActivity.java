/*
 * Shows the logged-in student's score exchange records as a list. initViews checks the session,
 * creates the adapter and asks ScoreConsumePresenter for the records with the student's id and
 * token. The presenter calls back showScoreChangeInfos with the list or onRequestFailed with an
 * error. RecordAdapter draws each ScoreChangeInfo, with a month header only on the rows marked for
 * one.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ExchangeRecordView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ScoreConsumePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 兑换记录
 */
@ContentView(R.layout.activity_bounds_exchange_record)
public class ExchangeRecordActivity extends BaseActivity implements ExchangeRecordView {

    @ViewInject(R.id.ctbPageContentView)
    private ListView recordList;

    private RecordAdapter adapter;
    /**
     * Set in createPresenter, which has to run before initViews uses it.
     */
    private ScoreConsumePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ScoreConsumePresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        // A missing student or an empty token counts as logged out. The page closes before the
        // adapter is created and before any request is sent.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        adapter = new RecordAdapter(context);
        recordList.setAdapter(adapter);
        presenter.queryScoreConsumeInfo(student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.bounds_exchange_record);
    }

    @Override
    public void showScoreChangeInfos(List<ScoreChangeInfo> changeInfoList) {
        // A null or empty list shows the "no exchange record" image and text in place of the list,
        // and the adapter is left as it was.
        if (changeInfoList == null || changeInfoList.size() < 1) {
            pageLayout.showTip(context, getResources().getDrawable(R.drawable
                    .tip_no_exchange_record), getString(R.string.tip_no_exchange_record));
        } else {
            adapter.setData(changeInfoList);
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Shows the server's message as-is. There is no default text here, unlike the other
        // screens.
        UiUtils.showToast(message);
    }

    public final class RecordViewHolder {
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
     * Fills rows from the ScoreChangeInfo items given by setData. Each row reuses a
     * RecordViewHolder stored in the view's tag.
     */
    private class RecordAdapter extends BaseListAdapter {

        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_score_income_info, null);
                viewHolder = new RecordViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RecordViewHolder) convertView.getTag();
            }

            ScoreChangeInfo info = (ScoreChangeInfo) getItemAt(position);
            // Visibility is set in both branches because rows are recycled. Without the GONE
            // branch, a reused row could keep the month header from an earlier item.
            if (info.isShowDealTime()) {
                viewHolder.monthText.setText(info.getMonthDate());
                viewHolder.monthText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.monthText.setVisibility(View.GONE);
            }
            viewHolder.dateText.setText(info.getDate());
            viewHolder.contentText.setText(info.getContent());
            viewHolder.scoreMsgText.setText(info.getScoreMsg());
            return convertView;
        }

    }

}
