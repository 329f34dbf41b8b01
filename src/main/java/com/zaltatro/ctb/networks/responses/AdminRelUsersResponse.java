/*
 * Holds a token and a list of CTBUser entries, with this class named as the xUtils parser.
 * toString prints both fields and then the BaseCTBResponse text.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBUser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = AdminRelUsersResponse.class)
public class AdminRelUsersResponse extends BaseCTBResponse {
    private String token;
    /**
     * The list is null until it is set, because no empty list is created here, so check it before
     * iterating.
     */
    private List<CTBUser> datas;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<CTBUser> getDatas() {
        return datas;
    }

    public void setDatas(List<CTBUser> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        // The list is printed through List.toString, which calls toString on each CTBUser it
        // contains.
        return "AdminRelUsersResponse{" +
                "token='" + token + '\'' +
                ", datas=" + datas +
                "} " + super.toString();
    }
}
