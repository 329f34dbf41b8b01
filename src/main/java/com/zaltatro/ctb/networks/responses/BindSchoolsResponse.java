package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//学校绑定数据
@HttpResponse(parser = BindSchoolsResponse.class)
public class BindSchoolsResponse extends BaseCTBResponse {
}
