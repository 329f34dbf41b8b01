/*
 * Holds the CorrectRecord list sent back in datas, plus the inherited BaseCTBResponse fields; the
 * class is its own annotated parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuCorrectResponse.class)
public class GetStuCorrectResponse extends BaseCTBResponse {
    /**
     * Null until set; the getter hands out the stored list itself.
     */
    private List<CorrectRecord> datas;

    public List<CorrectRecord> getDatas() {
        return datas;
    }

    public void setDatas(List<CorrectRecord> datas) {
        this.datas = datas;
    }
}
