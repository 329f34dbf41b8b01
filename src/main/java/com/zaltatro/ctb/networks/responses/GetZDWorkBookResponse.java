/*
 * Carries question bank content as a list of Exercise items, the same element type that
 * GetWorkBookResponse holds. The annotation names this class as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Exercise;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 获取题库内容的响应体
 */
@HttpResponse(parser = GetZDWorkBookResponse.class)
public class GetZDWorkBookResponse extends BaseCTBResponse {
    private List<Exercise> datas;

    public List<Exercise> getDatas() {
        return datas;
    }

    public void setDatas(List<Exercise> datas) {
        this.datas = datas;
    }
}
