package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//提交信息返回数据
@HttpResponse(parser = FeedbackResponse.class)
public class FeedbackResponse extends BaseCTBResponse {
}
