/*
 * Response carrying a list of SimpleStudent items in datas, null until set. The annotation names
 * this class as parser, so parsing behaviour comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetNotDoHomeworkStuListResponse.class)
public class GetNotDoHomeworkStuListResponse extends BaseCTBResponse {
    private List<SimpleStudent> datas;

    public List<SimpleStudent> getDatas() {
        return datas;
    }

    public void setDatas(List<SimpleStudent> datas) {
        this.datas = datas;
    }
}
