/*
 * Wraps a login reply with two independent parts, a token string and a Teacher object, next to the
 * fields inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Teacher;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = TeacherLoginResponse.class)
public class TeacherLoginResponse extends BaseCTBResponse {

    /**
     * Set separately from datas, so either one can be null while the other is filled.
     */
    private String token;
    /**
     * Null until setDatas runs; getDatas returns this same reference.
     */
    private Teacher datas;

    public String getToken() {
        return token;
    }

    public Teacher getDatas() {
        return datas;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDatas(Teacher datas) {
        this.datas = datas;
    }
}
