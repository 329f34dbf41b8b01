/*
 * Wraps a list of TeaTheme entries in datas beside the BaseCTBResponse fields; this class names
 * itself as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeaTheme;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeaThemeResponse.class)
public class GetTeaThemeResponse extends BaseCTBResponse {
    /**
     * Null until set; callers share this list.
     */
    private List<TeaTheme> datas;

    public List<TeaTheme> getDatas() {
        return datas;
    }

    public void setDatas(List<TeaTheme> datas) {
        this.datas = datas;
    }
}
