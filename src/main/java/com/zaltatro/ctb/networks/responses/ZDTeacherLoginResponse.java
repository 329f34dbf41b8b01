/*
 * Holds a token string and a ZDTeacher parsed from the datas key, next to the common result fields
 * filled by the inherited Gson parse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ZDTeacher;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ZDTeacherLoginResponse.class)
public class ZDTeacherLoginResponse extends BaseCTBResponse {
    /**
     * The inherited parse logs only the body length, so this value is not written to the debug log
     * there.
     */
    private String token;
    private ZDTeacher datas;

    public String getToken() {
        return token;
    }

    public ZDTeacher getDatas() {
        return datas;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDatas(ZDTeacher datas) {
        this.datas = datas;
    }
}
