/*
 * Carries the finished tests across the whole school for the teacher side, as a list of TpTest.
 * The annotation names this class as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TpTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 教师端获取全校已完成的考试的响应体
 */
@HttpResponse(parser = JoinGetStaffFinishedTestInfoResponse.class)
public class JoinGetStaffFinishedTestInfoResponse extends BaseCTBResponse {
    private List<TpTest> datas;

    public List<TpTest> getDatas() {
        return datas;
    }

    public void setDatas(List<TpTest> datas) {
        this.datas = datas;
    }
}
