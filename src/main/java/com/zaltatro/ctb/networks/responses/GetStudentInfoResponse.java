/*
 * Carries a single Student object in datas on top of BaseCTBResponse; the annotation names this
 * class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStudentInfoResponse.class)
public class GetStudentInfoResponse extends BaseCTBResponse {
    /**
     * Null until setDatas assigns it.
     */
    private Student datas;

    public Student getDatas() {
        return datas;
    }

    public void setDatas(Student datas) {
        this.datas = datas;
    }
}
