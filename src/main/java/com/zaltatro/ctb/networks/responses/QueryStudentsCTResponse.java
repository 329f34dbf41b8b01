/*
 * Wraps a server reply whose payload is a list of StudentReviewCT entries, on top of the fields
 * inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentReviewCT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStudentsCTResponse.class)
public class QueryStudentsCTResponse extends BaseCTBResponse {

    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<StudentReviewCT> datas;

    public List<StudentReviewCT> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentReviewCT> datas) {
        this.datas = datas;
    }
}
