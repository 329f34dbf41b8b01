/*
 * Wraps a BaseCTBResponse whose payload is a list of UploadedTest beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.UploadedTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetClassHisUploadTestResponse.class)
public class GetClassHisUploadTestResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check before iterating the uploaded tests.
     */
    private List<UploadedTest> datas;

    public List<UploadedTest> getDatas() {
        return datas;
    }

    public void setDatas(List<UploadedTest> datas) {
        this.datas = datas;
    }
}
