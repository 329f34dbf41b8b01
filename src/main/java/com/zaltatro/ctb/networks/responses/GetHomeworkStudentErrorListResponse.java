/*
 * Wraps a BaseCTBResponse whose payload is a list of StudentErrorRate beans, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentErrorRate;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetHomeworkStudentErrorListResponse.class)
public class GetHomeworkStudentErrorListResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check before reading rate entries.
     */
    private List<StudentErrorRate> datas;

    public List<StudentErrorRate> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentErrorRate> datas) {
        this.datas = datas;
    }
}
