package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 修改学生登录信息
 */
@HttpResponse(parser = ModSUserLoginInfoResponse.class)
public class ModSUserLoginInfoResponse extends BaseCTBResponse{
}
