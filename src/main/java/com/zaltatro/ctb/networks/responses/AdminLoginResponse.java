/*
 * Login response carrying a String token and a CTBUser in datas. Both stay null if never set. The
 * annotation names this class itself as parser, leaving parsing to what BaseCTBResponse provides.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBUser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = AdminLoginResponse.class)
public class AdminLoginResponse extends BaseCTBResponse {
    private String token;
    private CTBUser datas;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CTBUser getDatas() {
        return datas;
    }

    public void setDatas(CTBUser datas) {
        this.datas = datas;
    }
}
