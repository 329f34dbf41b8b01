package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 隐藏智辅包的响应体
 */
@HttpResponse(parser = HideCTResponse.class)
public class HideCTResponse extends BaseCTBResponse{
}
