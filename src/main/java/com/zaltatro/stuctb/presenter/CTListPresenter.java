/*
 * Queries a student's CT list and creates a CT practice test from chosen CTs, both through
 * StudentCTBService, and routes each reply to CTListView. The query forwards its filters and
 * paging unchanged. The create call first joins the chosen questions' ids into one comma-separated
 * string. onEventMainThread tells the two reply types apart, sending ret 0 to the matching success
 * callback and any other ret, with its message, to the failed one.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.CreateCTTestResponse;
import com.zaltatro.ctb.networks.responses.QueryCTListResponse;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTListView;

import java.util.List;

public class CTListPresenter extends BasePresenter {

    private CTListView view;

    public CTListPresenter(CTListView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询CT列表
     *
     * @param studentId              学生id
     * @param ctType                 查询类型
     * @param subjectId              科目id
     * @param startTime              开始时间
     * @param endTime                结束时间
     * @param keyword                关键词搜索
     */
    public void queryCTList2(int studentId, int ctType, int subjectId, String startTime,
                               String endTime, String keyword, int pageNum, int pageSize, String token) {
        requests.add(StudentCTBService.getInstance().queryCTList(studentId, ctType, subjectId,
                startTime, endTime, keyword, pageNum, pageSize, token));
    }

    /**
     * 提交CT练习
     *
     * @param studentId              学生id
     * @param subjectId              科目id
     * @param title                  试卷标题
     * @param questions              CT列表
     * @param token                  token
     */
    public void createCTTest2(int studentId, int subjectId, String title, List<CT> questions, String token) {
        // Starts empty, so an empty questions list sends an empty id string. A null list throws at
        // questions.size() before any request is made.
        String ids = "";
        // Every id but the last gets a trailing comma, so questions with ids 12, 5 and 30 give
        // "12,5,30". Each step builds a new string from the whole text so far.
        for(int i = 0; i < questions.size(); i++){
            ids = i != questions.size() - 1 ? ids + questions.get(i).getQuestionId() + "," : ids + questions.get(i).getQuestionId();
        }
        requests.add(StudentCTBService.getInstance().createCTTest(studentId, subjectId, title, ids, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // Only these two reply types are handled, and other events are left to the base class.
        if (event instanceof QueryCTListResponse) {
            QueryCTListResponse response = (QueryCTListResponse) event;
            if (response.getRet() == 0) {
                view.onQueryCTListSuccess(response.getDatas());
            } else {
                view.onQueryCTListFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof CreateCTTestResponse) {
            CreateCTTestResponse response = (CreateCTTestResponse) event;
            if (response.getRet() == 0) {
                // A successful create passes nothing from the response to the view.
                view.onCreateCTTestSuccess();
            } else {
                view.onCreateCTTestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
