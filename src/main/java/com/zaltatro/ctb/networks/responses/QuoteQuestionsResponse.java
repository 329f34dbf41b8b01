/*
 * Carries one int, type, on top of BaseCTBResponse; the class is its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QuoteQuestionsResponse.class)
public class QuoteQuestionsResponse extends BaseCTBResponse {
    /**
     * Stays 0 until setType runs.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
