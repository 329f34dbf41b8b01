/*
 * Carries the knowledge points of a teacher's question bank as a list. The annotation makes this
 * class its own xUtils parser, using the parse method it inherits.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherQueKnowledge;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 获取老师题库知识点的响应体
 */
@HttpResponse(parser = GetTeacherQueKnowledgeResponse.class)
public class GetTeacherQueKnowledgeResponse extends BaseCTBResponse {
    private List<TeacherQueKnowledge> datas;

    public List<TeacherQueKnowledge> getDatas() {
        return datas;
    }

    public void setDatas(List<TeacherQueKnowledge> datas) {
        this.datas = datas;
    }
}
