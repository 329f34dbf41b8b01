/*
 * Nothing is declared here beyond BaseCTBResponse; this class is its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = DelCTTestResponse.class)
public class DelCTTestResponse extends BaseCTBResponse {
}
