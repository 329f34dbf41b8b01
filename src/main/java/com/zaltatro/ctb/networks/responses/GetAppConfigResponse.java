/*
 * Wraps a BaseCTBResponse whose payload is a list of ConfigBean entries, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ConfigBean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetAppConfigResponse.class)
public class GetAppConfigResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned; an empty list and an absent list are different states for
     * callers.
     */
    private List<ConfigBean> datas;

    public List<ConfigBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ConfigBean> datas) {
        this.datas = datas;
    }
}
