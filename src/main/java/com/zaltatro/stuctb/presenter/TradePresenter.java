/*
 * Queries a student's trade records for a date range, page by page, and hands the result to the
 * trade view. A ret of 0 passes the reply's data to onQueryTradeSuccess; any other ret reports the
 * code and message through onQueryTradeFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.QueryStuTradeResponse;
import com.zaltatro.ctb.networks.service.OAService;
import com.zaltatro.stuctb.activity.view.StudentTradeView;

public class TradePresenter extends BasePresenter {
   private StudentTradeView view;

    public TradePresenter(StudentTradeView view) {
        super(view);
        this.view = view;
    }

    /**
     * The dates are passed as strings without any parsing or checking here, and curPage and
     * pageSize go straight through unchanged.
     */
    public void queryStuTrade2(int stuId,String beginDate,String endDate,int curPage,int pageSize,String token) {
        // The first and third arguments are fixed at 0 and "". Only the student, date range,
        // curPage, pageSize and token come from the caller.
        requests.add(OAService.getInstance().queryStuTrade(0,stuId,"",beginDate,endDate,curPage,pageSize,token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof QueryStuTradeResponse) {
            QueryStuTradeResponse response = (QueryStuTradeResponse) event;
            if (response.getRet() == 0) {
                view.onQueryTradeSuccess(response.getDatas());
            } else {
                view.onQueryTradeFailed(response.getRet(), response.getRetInfo());
            }

        }
    }
}
