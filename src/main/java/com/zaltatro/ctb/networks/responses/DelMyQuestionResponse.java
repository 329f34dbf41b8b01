/*
 * Adds one untyped field, deleted, to the BaseCTBResponse members, with this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = DelMyQuestionResponse.class)
public class DelMyQuestionResponse extends BaseCTBResponse {
    /**
     * Declared as Object, so callers must check its runtime type with instanceof before casting.
     */
    private Object deleted;

    public Object getDeleted() {
        return deleted;
    }

    public void setDeleted(Object deleted) {
        this.deleted = deleted;
    }
}
