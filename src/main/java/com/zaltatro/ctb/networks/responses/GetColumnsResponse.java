/*
 * Response carrying a list of Column items in datas, null until set. The annotation points the
 * parser at this class, so BaseCTBResponse supplies the parsing.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Column;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetColumnsResponse.class)
public class GetColumnsResponse extends BaseCTBResponse {
    private List<Column> datas;

    public List<Column> getDatas() {
        return datas;
    }

    public void setDatas(List<Column> datas) {
        this.datas = datas;
    }
}
