/*
 * Loads one page of the student's test mistakes through StudentCTBService, filtered by subject,
 * term and test name, and passes the reply to a CtbListView. The handle joins the inherited list
 * for cancelling on destroy.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyTestCTBResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CtbListView;

import org.xutils.common.Callback.Cancelable;

public class MyTestCtbPresenter2 extends BasePresenter {

    private CtbListView view;

    public MyTestCtbPresenter2(CtbListView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取我的测试错题本
     */
    public void loadMyTestCtb(int studentId, int subjectId ,String term , String testName, int curPage, int pageSize , String token) {
        // curPage and pageSize are forwarded as given; paging is done by the service, not here.
        Cancelable getMyTestCTBRequest = StudentCTBService.getInstance().getMyTestCTB(studentId, subjectId, term, testName, curPage, pageSize , token);
        requests.add(getMyTestCTBRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        if (object instanceof GetMyTestCTBResponse) {
            GetMyTestCTBResponse myTestCTBResponse = (GetMyTestCTBResponse) object;
            // 返回成功
            if (myTestCTBResponse.getRet() == 0) {
                // Only ret 0 reaches showMyTestCtb; every other code reaches onError.
                view.showMyTestCtb(myTestCTBResponse.getDatas());
            }  else{
                view.onError(myTestCTBResponse.getRet() , myTestCTBResponse.getRetInfo());
            } 
        } 
    }

}
