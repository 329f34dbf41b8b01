/*
 * Carries a single Teacher in datas after teacher info is edited. The annotation names this class
 * as its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Teacher;

import org.xutils.http.annotation.HttpResponse;

//编辑老师信息

@HttpResponse(parser = ModTeacherUserInfoResponse.class)
public class ModTeacherUserInfoResponse extends BaseCTBResponse {

    private Teacher datas;

    public Teacher getDatas() {
        return datas;
    }

    public void setDatas(Teacher datas) {
        this.datas = datas;
    }
}
