package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStaffUploadTestInfoListResponse.class)
public class GetStaffUploadTestInfoListResponse extends BaseCTBResponse {
}
