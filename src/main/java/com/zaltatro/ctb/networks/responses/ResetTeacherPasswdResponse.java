/*
 * Adds no fields to BaseCTBResponse; the xUtils annotation names this class as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ResetTeacherPasswdResponse.class)
public class ResetTeacherPasswdResponse extends BaseCTBResponse {
}
