package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 删除备课列表
 */
@HttpResponse(parser = DelTeachPlanResponse.class)
public class DelTeachPlanResponse extends BaseCTBResponse {
}
