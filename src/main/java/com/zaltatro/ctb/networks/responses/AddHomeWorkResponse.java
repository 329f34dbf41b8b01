/*
 * Adds one int, homeWorkID, to the BaseCTBResponse members and names this class as its own xUtils
 * parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = AddHomeWorkResponse.class)
public class AddHomeWorkResponse extends BaseCTBResponse {
    /**
     * The field stays 0 when nothing sets it, so a 0 cannot be told apart from a missing value.
     */
    private int homeWorkID;

    public int getHomeWorkID() {
        return homeWorkID;
    }

    public void setHomeWorkID(int homeWorkID) {
        this.homeWorkID = homeWorkID;
    }
}
