/*
 * Loads a page of a student's tests, filtered by subject, test type and title, through
 * StudentCTBService. It delivers the GetMyTestResponse to MyTestView2: the data on ret 0, or the
 * code and message otherwise.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyTestResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.MyTestView2;

public class MyTestPresenter2 extends BasePresenter {

    private MyTestView2 view;

    public MyTestPresenter2(MyTestView2 view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取我的试卷
     *
     * @param studentId：                   学生id
     * @param subjectId：                   学科
     * @param testTypeId：                  试卷类型id
     * @param title：                       标题
     * @param nowpage：                     当前页码
     * @param pagesize：                    每页的数据
     */
    public void loadMyTests(int studentId, int subjectId, int testTypeId, String title, int nowpage,
                                      int pagesize, String token) {
        // The fourth argument, between testTypeId and title, is always an empty string here.
        // nowpage and pagesize pass through without any check.
        requests.add(StudentCTBService.getInstance().getMyTest(studentId, subjectId, testTypeId, "", title,
                nowpage, pagesize, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // Only GetMyTestResponse is handled here, and other events are left to the base class.
        if (event instanceof GetMyTestResponse) {
            GetMyTestResponse response = (GetMyTestResponse) event;
            if (response.getRet() == 0) {
                view.onGetMyTestSuccess(response.getDatas());
            } else {
                view.onGetMyTestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
