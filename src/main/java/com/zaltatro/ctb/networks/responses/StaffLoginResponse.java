/*
 * Wraps a login reply with two independent parts, a token string and a StaffTeacher object, next
 * to the fields inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StaffTeacher;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StaffLoginResponse.class)
public class StaffLoginResponse extends BaseCTBResponse {
    /**
     * Set separately from datas, so either one can be null while the other is filled.
     */
    private String token;
    /**
     * Null until setDatas runs; getDatas returns this same reference.
     */
    private StaffTeacher datas;

    public String getToken() {
        return token;
    }

    public StaffTeacher getDatas() {
        return datas;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDatas(StaffTeacher datas) {
        this.datas = datas;
    }
}
