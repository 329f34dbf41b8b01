/*
 * Carries the goods list as a list of Good items. The annotation makes this class its own xUtils
 * response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Good;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

//查询商品列表

@HttpResponse(parser = QueryGoodsResponse.class)
public class QueryGoodsResponse extends BaseCTBResponse{

    private List<Good> datas;

    public List<Good> getDatas() {
        return datas;
    }

    public void setDatas(List<Good> datas) {
        this.datas = datas;
    }
}
