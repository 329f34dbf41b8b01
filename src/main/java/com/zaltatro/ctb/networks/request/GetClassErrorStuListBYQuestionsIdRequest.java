/*
 * Holds teacher, class, test and question ids plus a token for a request on the
 * ctbApp/getClassErrorStuListByQuestionsId path, with CTBParamsBuilder as the annotated builder.
 * The path string, not the differently capitalised class name, fixes the endpoint.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 针对测验中某个题目出错学生接口
 */
@HttpRequest(host = "", path = "ctbApp/getClassErrorStuListByQuestionsId?", builder = CTBParamsBuilder.class)
public class GetClassErrorStuListBYQuestionsIdRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
    private int testId;//测验id
    /**
     * The field is spelled questionsId, in the plural, matching the path's ByQuestionsId and the
     * getter and setter names.
     */
    private int questionsId;//题目id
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

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(int questionsId) {
        this.questionsId = questionsId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists the four ids unquoted in declaration order, then the quoted token, then the base
        // class's text after "} ".
        return "GetClassErrorStuListBYQuestionsIdRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", testId=" + testId +
                ", questionsId=" + questionsId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
