/*
 * Holds a student id, class id, subject id, term, test name, paging values and a token for the
 * xUtils request bound to ctbApp/getMyTest, built through CTBParamsBuilder. It carries the same
 * term, name and paging filters as GetMyTestCTBRequest and adds a classId. The casing also
 * differs, with Id here where that class uses ID, so the getter names are not interchangeable.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取我的试卷
 */
@HttpRequest(host = "", path = "ctbApp/getMyTest?", builder = CTBParamsBuilder.class)
public class GetMyTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Defaults to 0 and is stored unchecked, so an object never given setClassId holds classId 0.
     */
    private int classId;
    private int subjectId;
    private String term;
    /**
     * Null until set; setTestName stores the string as is, without trimming or an empty check.
     */
    private String testName;
    private int curPage;
    private int pageSize;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The eight fields print in declared order, with the two strings and the token in single
        // quotes, then super.toString() follows after "} ".
        return "GetMyTestRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", subjectId=" + subjectId +
                ", term='" + term + '\'' +
                ", testName='" + testName + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
