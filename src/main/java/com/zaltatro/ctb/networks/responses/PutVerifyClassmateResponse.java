package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//审核同班同学

@HttpResponse(parser = PutVerifyClassmateResponse.class)
public class PutVerifyClassmateResponse extends BaseCTBResponse {

}
