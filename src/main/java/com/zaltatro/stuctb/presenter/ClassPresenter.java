/*
 * Fetches the classes of a school and grade through StudentAccountService and passes the reply to
 * a ChooseClassView. The request handle joins the inherited list, and the reply comes back on the
 * event bus after the base class has dealt with shared codes.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetClassBySchoolIDResponse;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ChooseClassView;

import org.xutils.common.Callback.Cancelable;

public class ClassPresenter extends BasePresenter {

    private ChooseClassView view;

    public ClassPresenter(ChooseClassView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取班级列表
     */
	public void loadClassesBySchool(int schoolId , int grade) {
        // grade is forwarded unchanged. The handle is kept so destroy can cancel it.
        Cancelable getClassRequest = StudentAccountService.getInstance().getClassBySchoolID(schoolId, grade);
        requests.add(getClassRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Unlike AreaPresenter, a null event is dropped silently here.
        if (object == null) {
            return;
        }

        // Other presenters' responses also arrive here and are ignored by this type check.
        if(object instanceof GetClassBySchoolIDResponse){
            GetClassBySchoolIDResponse response = (GetClassBySchoolIDResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showClasses(response.getDatas());
            } else{
                view.onError(response.getRet() , response.getRetInfo());
            } 
        }
    }

}
