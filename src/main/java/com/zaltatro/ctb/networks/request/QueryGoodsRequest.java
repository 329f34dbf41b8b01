/*
 * Holds one value, a goods type, for the ctbApp/queryGoods? endpoint. Unlike its siblings, it has
 * no token field. Its only state is the int set through setType.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取有效商品列表
 */
@HttpRequest(host = "", path = "ctbApp/queryGoods?", builder = CTBParamsBuilder.class)
public class QueryGoodsRequest extends BaseCTBRequest {

    private int type;//获取商品类型，0代表天呈币查询，1代表体验卡查询,2代表校通宝购买

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Example: type 2 gives "QueryGoodsRequest{type=2} " followed by the base text.
     */
    @Override
    public String toString() {
        return "QueryGoodsRequest{" +
                "type=" + type +
                "} " + super.toString();
    }
}
