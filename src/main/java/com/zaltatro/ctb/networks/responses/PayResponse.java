/*
 * Carries the WeChat payment information as one PayWeiXin object. The annotation makes this class
 * its own xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.PayWeiXin;

import org.xutils.http.annotation.HttpResponse;

//获取微信支付信息

@HttpResponse(parser = PayResponse.class)
public class PayResponse extends BaseCTBResponse {

    private PayWeiXin datas;

    public PayWeiXin getDatas() {
        return datas;
    }

    public void setDatas(PayWeiXin datas) {
        this.datas = datas;
    }
}
