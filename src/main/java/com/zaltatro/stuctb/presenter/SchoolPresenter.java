/*
 * Loads the schools of an area through CommonService and shows them on a ChooseSchoolView. The
 * reply arrives through the event bus after the base class has run.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSchoolListResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.ChooseSchoolView;

import org.xutils.common.Callback.Cancelable;

public class SchoolPresenter extends BasePresenter {

    private ChooseSchoolView view;

    public SchoolPresenter(ChooseSchoolView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取当前区域所有的学校
     * @param areaId
     */
    public void loadSchools(int areaId , int segmentation , String schoolType) {
        // segmentation and schoolType are forwarded unchanged.
        Cancelable getSchoolRequest = CommonService.getInstance().getSchoolList(areaId, segmentation, schoolType);
        requests.add(getSchoolRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // The null check and the type check share one condition here, so anything failing either
        // falls to the else branch.
        if(object != null && object instanceof GetSchoolListResponse){
            GetSchoolListResponse response = (GetSchoolListResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showSchools(response.getDatas());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        } else {
            // Every other event, null or any other response type, is reported as onError(-1, "").
            view.onError(-1,"");
        }
    }

}
