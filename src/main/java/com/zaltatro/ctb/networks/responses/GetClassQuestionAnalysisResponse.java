/*
 * Wraps a BaseCTBResponse whose payload is a list of WrongQuestion beans, and it overrides
 * toString so that logs show the payload together with the base fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.WrongQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetClassQuestionAnalysisResponse.class)
public class GetClassQuestionAnalysisResponse extends BaseCTBResponse {

    private List<WrongQuestion> datas;

    public List<WrongQuestion> getDatas() {
        return datas;
    }

    public void setDatas(List<WrongQuestion> datas) {
        this.datas = datas;
    }

    /**
     * String concatenation turns a null list into the text "null", so an unset payload prints as
     * GetClassQuestionAnalysisResponse{datas=null} followed by a space and the base class's own
     * text.
     */
    @Override
    public String toString() {
        return "GetClassQuestionAnalysisResponse{" +
                "datas=" + datas +
                "} " + super.toString();
    }
}
