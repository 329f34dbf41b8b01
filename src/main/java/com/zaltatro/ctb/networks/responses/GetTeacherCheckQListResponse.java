/*
 * Carries a list of TeacherTask entries in datas with the BaseCTBResponse fields; the annotation
 * names this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherTask;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeacherCheckQListResponse.class)
public class GetTeacherCheckQListResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; getDatas returns this exact list.
     */
    private List<TeacherTask> datas;

    public List<TeacherTask> getDatas() {
        return datas;
    }

    public void setDatas(List<TeacherTask> datas) {
        this.datas = datas;
    }
}
