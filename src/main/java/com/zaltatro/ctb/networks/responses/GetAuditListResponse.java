/*
 * Wraps a BaseCTBResponse whose payload is a list of MasterPayAudit records, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.MasterPayAudit;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetAuditListResponse.class)
public class GetAuditListResponse extends BaseCTBResponse {
    /**
     * Starts as null until setDatas assigns it, so callers should check before reading entries.
     */
    private List<MasterPayAudit> datas;

    public List<MasterPayAudit> getDatas() {
        return datas;
    }

    public void setDatas(List<MasterPayAudit> datas) {
        this.datas = datas;
    }
}
