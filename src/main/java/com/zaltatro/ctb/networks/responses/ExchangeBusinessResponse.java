package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 提交商务合作信息数据获取
 */
@HttpResponse(parser = ExchangeBusinessResponse.class)
public class ExchangeBusinessResponse extends BaseCTBResponse {
}
