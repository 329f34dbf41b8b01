package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//删除备课内题目
@HttpResponse(parser = DelTeachPlanQueResponse.class)
public class DelTeachPlanQueResponse extends BaseCTBResponse {
}
