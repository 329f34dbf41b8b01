/*
 * Response with four payload fields: a list of CTBWorkJob in datas, an int verifyTag, a
 * String-to-String map in extra and an int subjectId. The annotation names this class as its own
 * parser, so filling these depends on BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.HashMap;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetJobResponse.class)
public class GetJobResponse extends BaseCTBResponse {
    private List<CTBWorkJob> datas;
    /**
     * An int, so an absent value and 0 look the same to callers.
     */
    private int verifyTag;
    /**
     * The map is null until set, and the setter keeps the caller's map object itself.
     */
    private HashMap<String, String> extra;
    private int subjectId;

    public List<CTBWorkJob> getDatas() {
        return datas;
    }

    public void setDatas(List<CTBWorkJob> datas) {
        this.datas = datas;
    }

    public int getVerifyTag() {
        return verifyTag;
    }

    public void setVerifyTag(int verifyTag) {
        this.verifyTag = verifyTag;
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
