/*
 * Response carrying a list of ExerciseQuestion items in datas, null until set. Because the
 * annotation names this class as parser, parsing comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetChapterQuestionResponse.class)
public class GetChapterQuestionResponse extends BaseCTBResponse {
    private List<ExerciseQuestion> datas;

    public List<ExerciseQuestion> getDatas() {
        return datas;
    }

    public void setDatas(List<ExerciseQuestion> datas) {
        this.datas = datas;
    }
}
