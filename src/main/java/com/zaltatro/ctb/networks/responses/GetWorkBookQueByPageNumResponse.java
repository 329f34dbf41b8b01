/*
 * Carries a list of ExerciseQuestion items in datas. The annotation makes this class its own
 * xUtils response parser, built by the parse method it inherits.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetWorkBookQueByPageNumResponse.class)
public class GetWorkBookQueByPageNumResponse extends BaseCTBResponse {

    private List<ExerciseQuestion> datas;

    public List<ExerciseQuestion> getDatas() {
        return datas;
    }

    public void setDatas(List<ExerciseQuestion> datas) {
        this.datas = datas;
    }
}
