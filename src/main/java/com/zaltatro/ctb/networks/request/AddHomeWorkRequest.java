package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 布置作业
 */
@HttpRequest(host = "", path = "ctbApp/addHomeWork?", builder = CTBParamsBuilder.class)
public class AddHomeWorkRequest extends BaseCTBRequest {

    /**
     * Unset ints stay 0 and unset Strings stay null, and no setter below checks or changes its
     * value.
     */
    private int teacherID;//教师id
    private int testID;//测验试卷主表id
    private String testName;//测验名称
    private int num;//数量
    private String taskName;//作业名称
    private int subjectID;//科目id
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists every field of this class, then appends BaseCTBRequest's own toString after "} ".
     */
    @Override
    public String toString() {
        return "AddHomeWorkRequest{" +
                "teacherID=" + teacherID +
                ", testID=" + testID +
                ", testName='" + testName + '\'' +
                ", num=" + num +
                ", taskName='" + taskName + '\'' +
                ", subjectID=" + subjectID +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
