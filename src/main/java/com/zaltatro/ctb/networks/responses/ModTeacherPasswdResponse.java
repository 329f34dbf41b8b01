package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//修改老师端密码

@HttpResponse(parser = ModTeacherPasswdResponse.class)
public class ModTeacherPasswdResponse extends BaseCTBResponse {
}
