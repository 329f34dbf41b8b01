package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//编辑班级信息

@HttpResponse(parser = ModTeacherClassInfoResponse.class)
public class ModTeacherClassInfoResponse extends BaseCTBResponse {
}
