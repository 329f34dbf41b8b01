package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

/**
 * 修改考试基本信息的响应体
 */
@HttpResponse(parser = ModClassTestResponse.class)
public class ModClassTestResponse extends BaseCTBResponse{
}
