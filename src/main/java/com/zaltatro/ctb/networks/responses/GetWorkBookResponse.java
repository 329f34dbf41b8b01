/*
 * Carries the question banks for photo-based question answering as a list of Exercise items. The
 * annotation makes the class its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Exercise;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 拍照答疑 获取题库的响应体
 */
@HttpResponse(parser = GetWorkBookResponse.class)
public class GetWorkBookResponse extends BaseCTBResponse {

    private List<Exercise> datas;

    public List<Exercise> getDatas() {
        return datas;
    }

    public void setDatas(List<Exercise> datas) {
        this.datas = datas;
    }
}
