/*
 * Holds a ctbId string on top of the common result fields of BaseCTBResponse, whose inherited Gson
 * parse fills it from the body.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UpdateUploadMyCTBResponse.class)
public class UpdateUploadMyCTBResponse extends BaseCTBResponse {

    /**
     * Gson with default settings matches this field only to a JSON key spelled exactly ctbId.
     */
    private String ctbId;

    public String getCtbId() {
        return ctbId;
    }

    public void setCtbId(String ctbId) {
        this.ctbId = ctbId;
    }
}
