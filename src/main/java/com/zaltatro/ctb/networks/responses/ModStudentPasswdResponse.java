package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//修改学生密码

@HttpResponse(parser = ModStudentPasswdResponse.class)
public class ModStudentPasswdResponse extends BaseCTBResponse{
}
