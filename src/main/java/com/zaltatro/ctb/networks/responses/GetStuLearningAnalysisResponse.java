/*
 * Wraps a list of StuLearningAnalysis entries in datas, on top of BaseCTBResponse; the annotation
 * points parsing at this same class.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StuLearningAnalysis;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuLearningAnalysisResponse.class)
public class GetStuLearningAnalysisResponse extends BaseCTBResponse {
    /**
     * Null until set; getDatas returns the stored list, so edits by callers are visible here.
     */
    private List<StuLearningAnalysis> datas;

    public List<StuLearningAnalysis> getDatas() {
        return datas;
    }

    public void setDatas(List<StuLearningAnalysis> datas) {
        this.datas = datas;
    }
}
