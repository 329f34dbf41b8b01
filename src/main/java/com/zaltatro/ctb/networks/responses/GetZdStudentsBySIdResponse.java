/*
 * Carries the simple student entries a teacher fetches to get student names, as a list. xUtils
 * uses this class itself as the parser named in the annotation.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 老师端获取学生名称的响应体
 */
@HttpResponse(parser = GetZdStudentsBySIdResponse.class)
public class GetZdStudentsBySIdResponse extends BaseCTBResponse {
    private List<SimpleStudent> datas;

    public List<SimpleStudent> getDatas() {
        return datas;
    }

    public void setDatas(List<SimpleStudent> datas) {
        this.datas = datas;
    }
}
