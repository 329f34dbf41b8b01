/*
 * Wraps a BaseCTBResponse whose payload is a list of ImageAnswer beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ImageAnswer;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetAnswerImgListResponse.class)
public class GetAnswerImgListResponse extends BaseCTBResponse {

    /**
     * Starts as null and stays so until setDatas runs, so check for null before iterating.
     */
    private List<ImageAnswer> datas;

    public List<ImageAnswer> getDatas() {
        return datas;
    }

    public void setDatas(List<ImageAnswer> datas) {
        this.datas = datas;
    }
}
