/*
 * Adds no fields, so only the common result fields are read by the inherited Gson parse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UploadTeacherQuesResponse.class)
public class UploadTeacherQuesResponse extends BaseCTBResponse {
}
