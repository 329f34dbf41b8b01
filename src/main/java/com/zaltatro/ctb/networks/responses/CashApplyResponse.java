package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 提现申请返回数据
 */
@HttpResponse(parser = CashApplyResponse.class)
public class CashApplyResponse extends BaseCTBResponse {
}
