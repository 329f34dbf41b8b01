/*
 * Carries teacher, class and knowledge ids plus a token for one call to
 * ctbApp/getSingleKnowledgeByClassId?, bound to CTBParamsBuilder by the annotation. The teacher
 * and class ids are ints, while the knowledge id is a String.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 针对具体知识点分析
 */
@HttpRequest(host = "", path = "ctbApp/getSingleKnowledgeByClassId?", builder = CTBParamsBuilder.class)
public class GetSingleKnowledgeByClassIdRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
    /**
     * The spelling knowledgId carries into getKnowledgId and setKnowledgId, so callers must use
     * that spelling.
     */
    private String knowledgId;//知识点id
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getKnowledgId() {
        return knowledgId;
    }

    public void setKnowledgId(String knowledgId) {
        this.knowledgId = knowledgId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Quotes knowledgId and token as strings, while teacherId and classId print as bare
        // numbers.
        return "GetSingleKnowledgeByClassIdRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", knowledgId='" + knowledgId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
