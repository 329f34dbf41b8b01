/*
 * Wraps a BaseCTBResponse carrying one TaskNumAndIncome object rather than a list, and the
 * annotation names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TaskNumAndIncome;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetJoinTeacherTaskNumAndIncomeResponse.class)
public class GetJoinTeacherTaskNumAndIncomeResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned, so check it before reading any figures.
     */
    private TaskNumAndIncome datas;

    public TaskNumAndIncome getDatas() {
        return datas;
    }

    public void setDatas(TaskNumAndIncome datas) {
        this.datas = datas;
    }
}
