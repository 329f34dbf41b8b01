/*
 * Holds an ArrayList of Topic entries in datas and an int testID, plus the BaseCTBResponse fields;
 * the class names itself as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTopicByTestIDResponse.class)
public class GetTopicByTestIDResponse extends BaseCTBResponse {
    /**
     * Typed as ArrayList rather than List, so callers get ArrayList methods; null until set.
     */
    private ArrayList<Topic> datas;
    /**
     * Stays 0 until setTestID runs, so an unset id reads as 0.
     */
    private int testID;

    public ArrayList<Topic> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Topic> datas) {
        this.datas = datas;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }
}
