package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetOneSubjectTaskResponse.class)
public class GetOneSubjectTaskResponse extends BaseCTBResponse {
}
