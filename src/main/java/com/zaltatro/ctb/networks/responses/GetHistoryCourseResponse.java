/*
 * Response carrying a list of Course items in datas, null until set. Parsing comes from
 * BaseCTBResponse, since the annotation names this class.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Course;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetHistoryCourseResponse.class)
public class GetHistoryCourseResponse extends BaseCTBResponse {
    private List<Course> datas;

    public List<Course> getDatas() {
        return datas;
    }

    public void setDatas(List<Course> datas) {
        this.datas = datas;
    }
}
