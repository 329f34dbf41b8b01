/*
 * Wraps a BaseCTBResponse whose payload is a list of StudentStatus beans, the same shape as
 * GetCtbStuListResponse, and the annotation names this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentStatus;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCtbStuListForPrintResponse.class)
public class GetCtbStuListForPrintResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it.
     */
    private List<StudentStatus> datas;

    public List<StudentStatus> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentStatus> datas) {
        this.datas = datas;
    }
}
