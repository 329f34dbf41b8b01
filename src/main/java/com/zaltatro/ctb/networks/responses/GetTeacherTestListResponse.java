/*
 * Carries a list of teacher tests. The annotation registers this class as the parser for its own
 * xUtils responses, using the parse method inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeacherTestListResponse.class)
public class GetTeacherTestListResponse extends BaseCTBResponse {

    private List<TeacherTest> datas;

    public List<TeacherTest> getDatas() {
        return datas;
    }

    public void setDatas(List<TeacherTest> datas) {
        this.datas = datas;
    }
}
