/*
 * Carries a list of SystemParam entries in datas and a separate sType string, both on top of
 * BaseCTBResponse; the class is its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetSystemParamResponse.class)
public class GetSystemParamResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; callers receive this same list.
     */
    private List<SystemParam> datas;
    /**
     * Read and written through getSType and setSType; null until set.
     */
    private String sType;

    public List<SystemParam> getDatas() {
        return datas;
    }

    public void setDatas(List<SystemParam> datas) {
        this.datas = datas;
    }

    public String getSType() {
        return sType;
    }

    public void setSType(String sType) {
        this.sType = sType;
    }
}
