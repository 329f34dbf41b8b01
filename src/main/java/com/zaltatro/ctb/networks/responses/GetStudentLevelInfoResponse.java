/*
 * Wraps a list of StudentLevelInfo entries in datas, alongside the BaseCTBResponse fields; the
 * class is its own annotated parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStudentLevelInfoResponse.class)
public class GetStudentLevelInfoResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; callers share this list instance.
     */
    private List<StudentLevelInfo> datas;

    public List<StudentLevelInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentLevelInfo> datas) {
        this.datas = datas;
    }
}
