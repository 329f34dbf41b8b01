/*
 * Carries a list of ZhidouTrade records in datas. The annotation registers this class as its own
 * xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ZhidouTrade;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetZdTeacherScoreTradeResponse.class)
public class GetZdTeacherScoreTradeResponse extends BaseCTBResponse
{
    /**
     * This field stays null until it is assigned; check it before iterating.
     */
    private List<ZhidouTrade> datas;

    public void setDatas(List<ZhidouTrade> datas)
    {
        this.datas = datas;
    }

    public List<ZhidouTrade> getDatas()
    {
        return datas;
    }
}
