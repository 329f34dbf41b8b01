/*
 * Loads a student's history of uploaded tests page by page and deletes an uploaded test, both
 * through StudentCTBService, then sends each reply to HistoryTestView. Replies are told apart by
 * type. Ret 0 goes to the success callback, and any other ret goes with its code and message to
 * the failed one.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.StuDelTestResponse;
import com.zaltatro.ctb.networks.responses.StuGetHisUploadTestResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HistoryTestView;

/** 历史上传试卷
 */

public class HistoryTestPresenter extends BasePresenter {

    private HistoryTestView view;

    public HistoryTestPresenter(HistoryTestView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取历史上传记录
     *
     * @param studentId：                   学生id
     * @param subjectId：                   学科
     * @param nowpage：                     当前页码
     * @param pagesize：                    每页的数据
     */
    public void loadHistory(int studentId, int subjectId, int nowpage, int pagesize, String userToken) {
        // The third and fourth arguments are always empty strings here. Only studentId, subjectId,
        // nowpage, pagesize and userToken vary between calls.
        requests.add(StudentCTBService.getInstance().stuGetHisUploadTest(
                studentId, subjectId, "", "", nowpage, pagesize, userToken
        ));
    }

    /**
     * 删除上传的试卷
     * @param studentId
     * @param testID
     * @param token
     */
    public void deleteTest(int studentId,  int testID, String token) {
        // testID is forwarded as an int, and the outcome comes back as a StuDelTestResponse.
        requests.add(StudentCTBService.getInstance().stuDelTest(studentId,testID,token));
    }

    @Override
    public void onEventMainThread(Object event) {
        // This handler does not pass events to the base class's onEventMainThread before checking
        // them.
        if (event == null) {
            return;
        }
        if (event instanceof StuGetHisUploadTestResponse) {
            StuGetHisUploadTestResponse response = (StuGetHisUploadTestResponse) event;
            if (response.getRet() == 0) {
                view.onGetHistorySuccess(response.getDatas());
            } else {
                view.onGetHistoryFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof StuDelTestResponse) {
            StuDelTestResponse response = (StuDelTestResponse) event;
            if (response.getRet() == 0) {
                // A successful delete carries no data to the view.
                view.onDeleteTestSuccess();
            } else {
                view.onDeleteTestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
