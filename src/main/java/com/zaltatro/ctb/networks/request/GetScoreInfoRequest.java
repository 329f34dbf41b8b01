package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取成绩信息
 */

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/sc/getscoreInfo?")
public class GetScoreInfoRequest extends BaseCTBRequest {
}
