/*
 * Adds no fields. The annotation makes this class its own xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ModStudentClassInfoResponse.class)
public class ModStudentClassInfoResponse extends BaseCTBResponse{
}
