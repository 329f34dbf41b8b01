/*
 * Response whose only payload of its own is an int test id, which stays 0 if never set. The
 * annotation names this class as its own parser, so parsing behaviour comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = AddTeacherTestFavoritesResponse.class)
public class AddTeacherTestFavoritesResponse extends BaseCTBResponse {
    private int testId;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }
}
