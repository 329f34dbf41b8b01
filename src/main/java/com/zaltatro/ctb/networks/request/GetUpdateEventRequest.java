package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *获取终端升版信息
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getUpdateEvent?")
public class GetUpdateEventRequest extends BaseCTBRequest {
}
