/*
 * Wraps a BaseCTBResponse carrying one CourseCount object rather than a list, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CourseCount;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCurrMonthCourseCountResponse.class)
public class GetCurrMonthCourseCountResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned, so check it before reading counts.
     */
    private CourseCount datas;

    public CourseCount getDatas() {
        return datas;
    }

    public void setDatas(CourseCount datas) {
        this.datas = datas;
    }
}
