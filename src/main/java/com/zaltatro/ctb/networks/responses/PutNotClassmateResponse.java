package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//拒绝成为同班同学

@HttpResponse(parser = PutNotClassmateResponse.class)
public class PutNotClassmateResponse extends BaseCTBResponse {

}
