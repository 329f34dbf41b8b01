/*
 * Wraps a server reply carrying a list of StudentCourseCT entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentCourseCT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStudentCTBByCourseResponse.class)
public class QueryStudentCTBByCourseResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<StudentCourseCT> datas;

    public List<StudentCourseCT> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentCourseCT> datas) {
        this.datas = datas;
    }
}
