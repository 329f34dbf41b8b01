/*
 * Holds a token string and a Student in datas, the same shape as the SF login response, on top of
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StudentLoginResponse.class)
public class StudentLoginResponse extends BaseCTBResponse {
    /**
     * Null until setToken is called.
     */
    private String token;
    /**
     * Null until setDatas runs; it is assigned apart from token, so one may be set while the other
     * is still null.
     */
    private Student datas;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Student getDatas() {
        return datas;
    }

    public void setDatas(Student datas) {
        this.datas = datas;
    }
}
