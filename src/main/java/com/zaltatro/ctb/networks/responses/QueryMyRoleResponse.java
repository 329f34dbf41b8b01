/*
 * Holds a list of Role entries in datas with the inherited BaseCTBResponse fields; this class
 * names itself as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Role;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryMyRoleResponse.class)
public class QueryMyRoleResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; callers share this list.
     */
    private List<Role> datas;

    public List<Role> getDatas() {
        return datas;
    }

    public void setDatas(List<Role> datas) {
        this.datas = datas;
    }
}
