/*
 * Fetches the help text, which is stored as a system parameter, and hands it to HelpView. loadHelp
 * queues a parameter request. onEventMainThread accepts only GetSystemParamResponse objects whose
 * sType is "phelp", and then looks for the entry with key "2".
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.HelpView;

/**
 * 帮助Presenter
 */
public class HelpPresenter extends BasePresenter {
    private HelpView view;
    public HelpPresenter(HelpView view) {
        super(view);
        this.view = view;
    }

    public void loadHelp() {
        // Loads system parameters of the "phelp" kind. The result arrives as a
        // GetSystemParamResponse, the same type ReasonPresenter handles; only the "phelp" one is
        // taken here.
        requests.add(CommonService.getInstance().getSysParam("phelp", 1, 100));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        // The sType check keeps replies for other parameter kinds, such as the "ereason" list,
        // from being treated as help.
        if (object instanceof GetSystemParamResponse
                && "phelp".equals(((GetSystemParamResponse) object).getSType())) {
            GetSystemParamResponse response = (GetSystemParamResponse) object;
            if (response.getRet() == 0) {
                for(SystemParam param : response.getDatas()) {
                    // Each entry with key "2" is sent to the view. Duplicates therefore cause
                    // several calls, and a reply with no such entry causes no call at all.
                    if (param.getSkey().equals("2")) {
                        view.onHelpLoaded(param.getSvalue());
                    }
                }
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
