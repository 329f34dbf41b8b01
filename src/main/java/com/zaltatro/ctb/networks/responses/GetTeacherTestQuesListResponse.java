/*
 * Holds a list of Topic entries in datas, beside the inherited BaseCTBResponse fields; named as
 * its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeacherTestQuesListResponse.class)
public class GetTeacherTestQuesListResponse extends BaseCTBResponse {
    /**
     * Null until set; the same list reaches every caller.
     */
    private List<Topic> datas;

    public List<Topic> getDatas() {
        return datas;
    }

    public void setDatas(List<Topic> datas) {
        this.datas = datas;
    }
}
