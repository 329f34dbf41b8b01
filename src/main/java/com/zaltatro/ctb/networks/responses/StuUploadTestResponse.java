/*
 * Carries a single int testID beside the BaseCTBResponse fields; the annotation names this class
 * as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StuUploadTestResponse.class)
public class StuUploadTestResponse extends BaseCTBResponse {
    /**
     * Stays 0 until setTestID runs, so an unset id reads as 0.
     */
    private int testID;

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }
}
