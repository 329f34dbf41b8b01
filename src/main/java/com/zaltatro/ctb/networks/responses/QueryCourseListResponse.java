/*
 * Carries the textbook query result as a list of CourseList items. The annotation names this class
 * as its own xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CourseList;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

//查询教材ID

@HttpResponse(parser = QueryCourseListResponse.class)
public class QueryCourseListResponse extends BaseCTBResponse{

    private List<CourseList> datas;

    public List<CourseList> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseList> datas) {
        this.datas = datas;
    }
}
