package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//修改教师登录信息

@HttpResponse(parser = ModTUserLoginInfoResponse.class)
public class ModTUserLoginInfoResponse extends BaseCTBResponse {
}
