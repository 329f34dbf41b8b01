/*
 * Loads a student's score total and score-change history. The history is rewritten before display:
 * each record's date becomes month-day, the record keeps its year-month, and only the first record
 * in each run of the same month is flagged to show a header. Both loads add their call to the
 * inherited requests collection.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.GetScoreIncomeInfoResponse;
import com.zaltatro.ctb.networks.responses.GetScoreResponse;
import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.stuctb.activity.view.BoundsView;
import com.zaltatro.stuctb.utils.DateUtil;

import java.util.List;

public class ScorePresenter extends BasePresenter {
    private BoundsView view;

    public ScorePresenter(BoundsView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetScoreResponse) {
            GetScoreResponse response = (GetScoreResponse) o;
            if (response.getRet() == 0) {
                view.onGetScoreSuccess(response.getTscore());
            } else {
                view.onGetScoreFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof GetScoreIncomeInfoResponse) {
            GetScoreIncomeInfoResponse response = (GetScoreIncomeInfoResponse) o;
            if (response.getRet() == 0) {
                List<ScoreChangeInfo> list = response.getDatas();
                // If any date step throws, the loop stops, the records from that point on keep
                // their original date, and the list is still sent to the view.
                try {
                    String currentDate = "";
                    // the month header is shown only on the first record of each month
                    for (ScoreChangeInfo scoreChangeInfo : list) {
                        String date = scoreChangeInfo.getDate();
                        // For example, a date whose DateUtil year is Y and whose month value is 2
                        // gives a monthDate of "Y-3", because one is added to the month.
                        String monthDate = DateUtil.getYear(date) + "-" + (DateUtil.getMonth(date) + 1);
                        // Each record is compared only with the month of the record before it, so
                        // records must arrive grouped by month; if months alternate, the same
                        // month gets several headers. The empty check makes the first record
                        // always open a header.
                        if (!TextUtils.isEmpty(currentDate) && currentDate.equals(monthDate)) {
                            scoreChangeInfo.isShowDealTime(false);
                        } else {
                            scoreChangeInfo.isShowDealTime(true);
                            currentDate = monthDate;
                        }
                        // This overwrites the original date, which is why date is read first;
                        // later code sees only the month-day form.
                        scoreChangeInfo.setDate((DateUtil.getMonth(date) + 1) + "-" + DateUtil.getDayOfMonth(date));
                        scoreChangeInfo.setMonthDate(monthDate);
                    }
                } catch (Exception e) {
                }
                view.onGetScoreIncomeSuccess(list);
            } else {
                view.onGetScoreIncomeFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadScore(int studentId, String token) {
        requests.add(ScoreService.getInstance().getScore(studentId, token));
    }

    public void loadScoreIncome(int studentId, String token) {
        // Asks for page 1 with up to 1000 records in one request.
        requests.add(ScoreService.getInstance().getScoreIncomeInfo(studentId, 1, 1000, token));
    }

}
