/*
 * Carries a single Student in datas after student info is edited. The annotation names this class
 * as its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;

import org.xutils.http.annotation.HttpResponse;

//编辑学生信息

@HttpResponse(parser = ModStudentUserInfoResponse.class)
public class ModStudentUserInfoResponse extends BaseCTBResponse {

    private Student datas;

    public Student getDatas() {
        return datas;
    }

    public void setDatas(Student datas) {
        this.datas = datas;
    }
}
