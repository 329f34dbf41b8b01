/*
 * Loads and saves two per-user print settings, the blank-print flag and the template type, through
 * CommonService, and turns the replies into AppConfigView callbacks. Each load or save call only
 * queues a request in the inherited requests list. The answer later reaches onEventMainThread as a
 * response object, which is sorted first by type and then by ret, where 0 means success.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.request.bean.Config;
import com.zaltatro.ctb.networks.responses.AppConfigResponse;
import com.zaltatro.ctb.networks.responses.GetAppConfigResponse;
import com.zaltatro.ctb.networks.responses.bean.ConfigBean;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.AppConfigView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置Presenter
 */
public class AppConfigPresenter extends BasePresenter {
    private AppConfigView view;
    public AppConfigPresenter(AppConfigView view) {
        super(view);
        this.view = view;
    }

    public void loadAppConfig(int userId){
        // The first argument is fixed at 1 here, and saveAppConfig passes the same 1.
        requests.add(CommonService.getInstance().getAppConfig(1, userId));
    }

    public void saveAppConfig(int userId, boolean printblank, boolean templatetype){
        List<Config> configs = new ArrayList<>();

        Config param = new Config();
        param.setKey("printBlank");
        // The two flags map in opposite directions. A true printblank is sent as "0" and a false
        // one as "1", while a true templatetype is sent as "1". So saving (true, true) sends
        // printBlank "0" and templateType "1".
        param.setValue(printblank ? "0" : "1");
        configs.add(param);

        param = new Config();
        param.setKey("templateType");
        param.setValue(templatetype ? "1" : "0");
        configs.add(param);

        requests.add(CommonService.getInstance().appConfig(1, userId, configs));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof GetAppConfigResponse) {
            GetAppConfigResponse response = (GetAppConfigResponse) object;
            if (response.getRet() == 0) {
                // Both settings start at 0. A key missing from the reply, or a value that is not a
                // number, therefore reaches the view as 0. The server's number is passed on as is
                // and is not turned back into a boolean.
                int printblank = 0;
                int temptype = 0;
                for(ConfigBean bean : response.getDatas()) {
                    // Both spellings of the key are accepted, and saveAppConfig writes the
                    // camel-case one.
                    if(bean.getAkey().equals("printblank") || bean.getAkey().equals("printBlank")){
                        try{
                            printblank = Integer.parseInt(bean.getAvalue());
                        }catch (Exception e){
                            // 非数字时保留原值
                        }
                    }else if(bean.getAkey().equals("templatetype") || bean.getAkey().equals("templateType")){
                        try{
                            temptype = Integer.parseInt(bean.getAvalue());
                        }catch (Exception e){
                            // 非数字时保留原值
                        }
                    }
                }
                view.onAppConfigLoaded(printblank, temptype);
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof AppConfigResponse) {
            AppConfigResponse response = (AppConfigResponse) object;
            if (response.getRet() == 0) {
                view.onAppConfigSaved();
            } else {
                view.onSaveConfigFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
