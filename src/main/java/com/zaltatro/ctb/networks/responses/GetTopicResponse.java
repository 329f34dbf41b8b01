/*
 * Holds an ArrayList of Topic entries in datas with the inherited BaseCTBResponse fields; the
 * class is its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTopicResponse.class)
public class GetTopicResponse extends BaseCTBResponse {
    /**
     * Declared as ArrayList, not List; null until set and returned without copying.
     */
    private ArrayList<Topic> datas;

    public ArrayList<Topic> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Topic> datas) {
        this.datas = datas;
    }
}
