/*
 * Response carrying a list of CTBWorkJob items in datas, null until set. The annotation names this
 * class itself as parser, leaving parsing to BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMyUploadCTBResponse.class)
public class GetMyUploadCTBResponse extends BaseCTBResponse {
    private List<CTBWorkJob> datas;

    public List<CTBWorkJob> getDatas() {
        return datas;
    }

    public void setDatas(List<CTBWorkJob> datas) {
        this.datas = datas;
    }
}
