/*
 * Adds no fields, so any result comes only through what it inherits from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ModStaffPasswdResponse.class)
public class ModStaffPasswdResponse extends BaseCTBResponse{
}
