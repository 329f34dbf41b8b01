/*
 * Loads one page of a student's homework list for a subject and hands it to a HistoryWorkJobView.
 * queryHomeWorkList queues the request in the inherited requests collection, passing the paging
 * values unchanged. onEventMainThread passes the response to the base class, then shows the list
 * on ret 0, or otherwise reports the code and message through onRequestFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetHomeWorkListResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HistoryWorkJobView;

/**
 * 作业
 */
public class HomeWorkListPresenter extends BasePresenter {

    private HistoryWorkJobView view;

    public HomeWorkListPresenter(HistoryWorkJobView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询作业列表
     *
     * @param studentId 学生id
     * @param subjectId 科目id
     * @param pageNum   页码
     * @param pageSize  每页数据量
     * @param token     token
     */
    public void queryHomeWorkList(int studentId, int subjectId, int pageNum, int pageSize, String token) {
        requests.add(StudentCTBService.getInstance().getHomeWorkList(studentId, subjectId, pageNum, pageSize, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetHomeWorkListResponse) {
            GetHomeWorkListResponse rsp = (GetHomeWorkListResponse) response;
            // The view receives the page as returned; no pages are merged here.
            if (0 == rsp.getRet()) {
                view.showHomeWorkList(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
