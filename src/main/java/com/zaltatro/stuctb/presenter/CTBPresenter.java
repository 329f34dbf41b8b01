/*
 * Sends two kinds of request: fetching entries by number and hiding entries. Each typed response
 * is routed to its own pair of view callbacks. A request is added to the inherited requests
 * collection, and its response arrives in onEventMainThread. There, ret 0 calls the success
 * callback and any other ret passes ret and retInfo to the matching error callback.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetCTByNumResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTBView;

/**
 * Loads entries by number, and hides selected entries.
 */
public class CTBPresenter extends BasePresenter {

    private CTBView view;

    public CTBPresenter(CTBView view) {
        super(view);
        this.view = view;
    }

    /**
     * All four arguments go to the service unchanged.
     */
    public void loadCTByNum(String ctbNum, int studentId, int queryType, String token) {
        requests.add(StudentCTBService.getInstance()
                .getCTByNum(ctbNum, studentId, queryType, token));
    }

    /**
     * ctbNum is sent as one string. The first two service arguments are always 0 and null.
     */
    public void hideCT(int studentId, String ctbNum, String ctNum, int hideTag, String token) {
        requests.add(StudentCTBService.getInstance().hideCT(0, null, studentId, hideTag, ctbNum, ctNum, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        // The base handler runs before the null check, so it also receives null objects.
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        // Only GetCTByNumResponse and HideCTResponse are handled here; any other object falls
        // through with no view call.
        if (object instanceof GetCTByNumResponse) {
            GetCTByNumResponse response = (GetCTByNumResponse) object;
            if (response.getRet() == 0) {
                view.showCTB(response.getDatas());
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof HideCTResponse) {
            HideCTResponse response = (HideCTResponse) object;
            if (response.getRet() == 0) {
                view.onHideCTSuccess();
            } else {
                view.onHideCTError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
