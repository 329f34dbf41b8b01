/*
 * Response carrying a list of ScoreChangeInfo items in datas, null until set. Because this class
 * is named as parser, what fills it comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetScoreIncomeInfoResponse.class)
public class GetScoreIncomeInfoResponse extends BaseCTBResponse {
    private List<ScoreChangeInfo> datas;

    public List<ScoreChangeInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ScoreChangeInfo> datas) {
        this.datas = datas;
    }
}
