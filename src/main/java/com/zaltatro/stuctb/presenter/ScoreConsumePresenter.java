/*
 * Loads a student's score consumption records and reshapes their dates before handing them to an
 * ExchangeRecordView. queryScoreConsumeInfo queues one request for page 1 with size 1000 in the
 * inherited requests collection. On a successful GetScoreConsumeInfoResponse, onEventMainThread
 * groups the records by year and month and marks the first record of each group to show its
 * heading. It also rewrites each record's date as month-day, then shows the list.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.GetScoreConsumeInfoResponse;
import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.stuctb.activity.view.ExchangeRecordView;
import com.zaltatro.stuctb.utils.DateUtil;

import java.util.List;

/**
 * 兑换记录
 */
public class ScoreConsumePresenter extends BasePresenter {

    private ExchangeRecordView view;

    public ScoreConsumePresenter(ExchangeRecordView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取积分消费信息
     */
    public void queryScoreConsumeInfo(int studentId, String token) {
        requests.add(ScoreService.getInstance().getScoreConsumeInfo(studentId, 1, 1000, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetScoreConsumeInfoResponse) {
            GetScoreConsumeInfoResponse rsp = (GetScoreConsumeInfoResponse) response;
            if (0 == rsp.getRet()) {
                // 按年月分组，每组第一条显示年月
                List<ScoreChangeInfo> list = rsp.getDatas();
                try {
                    // temp holds the last year-month seen, and each record is compared only with
                    // the one before it, so the grouping depends on the order the list arrives in.
                    // For example, records in months 3, 3 and 4 show the heading on the first and
                    // third records but not the second.
                    String temp = "";
                    for (ScoreChangeInfo info : list) {
                        String fullTime = info.getDate();
                        //年月
                        String ym = DateUtil.getYear(fullTime) + "-" + (DateUtil.getMonth(fullTime) + 1);
                        if (!TextUtils.isEmpty(temp) && temp.equals(ym)) {
                            info.isShowDealTime(false);
                        } else {
                            info.isShowDealTime(true);
                            temp = ym;
                        }
                        // 设置日期格式
                        info.setDate((DateUtil.getMonth(fullTime) + 1) + "-" + DateUtil.getDayOfMonth(fullTime));
                        info.setMonthDate(ym);
                    }
                } catch (Exception e) {
                }
                // If DateUtil throws, the loop stops at that record: earlier records keep their
                // new dates, later ones keep their original values, and the list is shown either
                // way.
                view.showScoreChangeInfos(list);
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }

        }
    }
}
