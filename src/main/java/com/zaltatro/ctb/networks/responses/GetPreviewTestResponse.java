/*
 * Response carrying a list of Test items in datas, null until set. Because this class is named as
 * parser, parsing relies on BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Test;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetPreviewTestResponse.class)
public class GetPreviewTestResponse extends BaseCTBResponse {
    private List<Test> datas;

    public List<Test> getDatas() {
        return datas;
    }

    public void setDatas(List<Test> datas) {
        this.datas = datas;
    }
}
