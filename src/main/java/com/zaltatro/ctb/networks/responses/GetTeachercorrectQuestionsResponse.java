/*
 * Carries, as a list in datas, the correction records from a teacher marking homework. The
 * annotation makes this class its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 老师批改作业的响应体
 */
@HttpResponse(parser = GetTeachercorrectQuestionsResponse.class)
public class GetTeachercorrectQuestionsResponse extends BaseCTBResponse {
    private List<CorrectRecord> datas;

    public List<CorrectRecord> getDatas() {
        return datas;
    }

    public void setDatas(List<CorrectRecord> datas) {
        this.datas = datas;
    }
}
