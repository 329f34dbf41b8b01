/*
 * Response carrying a list of Poster items in datas, null until set. The annotation names this
 * class as parser, so parsing comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Poster;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetPosterResponse.class)
public class GetPosterResponse extends BaseCTBResponse {
    private List<Poster> datas;

    public List<Poster> getDatas() {
        return datas;
    }

    public void setDatas(List<Poster> datas) {
        this.datas = datas;
    }
}
