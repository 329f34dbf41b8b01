/*
 * Response carrying a list of CTBPDF items in datas, null until set. The annotation names this
 * class as parser, relying on BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBPDF;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetPDFDownListResponse.class)
public class GetPDFDownListResponse extends BaseCTBResponse {
    private List<CTBPDF> datas;

    public List<CTBPDF> getDatas() {
        return datas;
    }

    public void setDatas(List<CTBPDF> datas) {
        this.datas = datas;
    }
}
