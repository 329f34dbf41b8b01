/*
 * Wraps a server reply carrying a list of StudentCourseCT entries, the same element type
 * QueryStudentCTBByCourseResponse uses, plus BaseCTBResponse fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentCourseCT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStudentCTBByTestResponse.class)
public class QueryStudentCTBByTestResponse extends BaseCTBResponse {

    /**
     * Null until setDatas runs; getDatas returns this same list reference unchanged.
     */
    private List<StudentCourseCT> datas;

    public List<StudentCourseCT> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentCourseCT> datas) {
        this.datas = datas;
    }
}
