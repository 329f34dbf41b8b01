/*
 * Carries a teacher id, a test id and a token for a call to ctbApp/delClassTest, with
 * CTBParamsBuilder named as the builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/delClassTest?", builder = CTBParamsBuilder.class)
public class DelClassTestRequest extends BaseCTBRequest{

    private int teacherid;
    private int testid;
    private String token;

    public int getTeacherid() {
        return teacherid;
    }

    public int getTestid() {
        return testid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public void setTestid(int testid) {
        this.testid = testid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Unlike the String fields of most sibling requests, the token is printed without quotes,
        // so an unset token shows as the bare word null.
        return "DelClassTestRequest{" +
                "teacherid=" + teacherid +
                ", testid=" + testid +
                ", token=" + token +
                "} " + super.toString();
    }
}
