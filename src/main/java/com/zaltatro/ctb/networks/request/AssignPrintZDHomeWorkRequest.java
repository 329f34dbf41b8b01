/*
 * Collects teacher, student, question and knowledge-point ids plus a token for
 * ctbApp/assignPrintZDHomeWork. Student and question ids are Strings, while the teacher and
 * knowledge-point ids are ints, so the string fields carry whatever text the caller builds.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 布置打印作业
 */
@HttpRequest(host = "", path = "ctbApp/assignPrintZDHomeWork?", builder = CTBParamsBuilder.class)
public class AssignPrintZDHomeWorkRequest extends BaseCTBRequest {

    private int teacherId;//老师 ID
    /**
     * studentId and qids are taken as finished strings; this class neither parses nor checks them.
     */
    private String studentId;//学生 ID
    private String qids;//习题 ID
    private int knowledgeId;//知识点ID
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getQids() {
        return qids;
    }

    public void setQids(String qids) {
        this.qids = qids;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Quotes the String fields and prints the ints bare, so a fresh object shows teacherId=0 and
     * studentId='null'.
     */
    @Override
    public String toString() {
        return "AssignPrintZDHomeWorkRequest{" +
                "teacherId=" + teacherId +
                ", studentId='" + studentId + '\'' +
                ", qids='" + qids + '\'' +
                ", knowledgeId=" + knowledgeId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
