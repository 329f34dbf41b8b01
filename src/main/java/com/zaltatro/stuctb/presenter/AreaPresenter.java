/*
 * Loads the area list through CommonService and passes the reply from the event bus to a
 * ChooseAreaView. The request handle joins the inherited list so destroy can cancel it.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetAreasResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.ChooseAreaView;

import org.xutils.common.Callback.Cancelable;

public class AreaPresenter extends BasePresenter {

    private ChooseAreaView view;

    public AreaPresenter(ChooseAreaView view) {
        super(view);
        this.view = view;
    }

    public void loadAreas(){
        Cancelable areasRequest = CommonService.getInstance().getAreas();
        requests.add(areasRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A null event is reported as onError(-1, "") before any type check, so it reaches the
        // view even though the base class ignores null.
        if (object == null) {
            view.onError(-1,"");
            return;
        }

        if(object instanceof GetAreasResponse){
            GetAreasResponse response = (GetAreasResponse) object;
            if (response.getRet() == 0) {
                view.showAreas(response.getDatas());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
