/*
 * Carries a teacher's test review information as a list of ReviewExecTest items. The annotation
 * names this class as its own xUtils parser, built by the parse method it inherits.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ReviewExecTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 教师端获取试卷评讲信息的响应体
 */
@HttpResponse(parser = PrintTestReviewFilterResponse.class)
public class PrintTestReviewFilterResponse extends BaseCTBResponse {
    private List<ReviewExecTest> datas;

    public List<ReviewExecTest> getDatas() {
        return datas;
    }

    public void setDatas(List<ReviewExecTest> datas) {
        this.datas = datas;
    }
}
