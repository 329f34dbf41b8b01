package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetQuestionsByKnowLedgeResponse.class)
public class GetQuestionsByKnowLedgeResponse extends BaseCTBResponse {
}
