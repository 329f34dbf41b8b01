/*
 * Holds the parameters for uploading one consolidation-book entry from the home page: a name,
 * student, subject, image list, question id, token and staff id. The class annotation maps it to
 * ctbApp/uploadMyCTB? with an empty host, leaving the base address to CTBParamsBuilder. Callers
 * fill the fields through the setters before sending. No field is checked, so unset ints go out as
 * their default of 0 and unset objects as null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 首页上传巩固本数据接口
 */
@HttpRequest(host = "", path = "ctbApp/uploadMyCTB?", builder = CTBParamsBuilder.class)
public class UploadMyCTBRequest extends BaseCTBRequest {

    private String ctbName;
    private int studentId;
    private int subjectId;
    /**
     * The setter stores the caller's list object itself, so later changes made to that list
     * through the caller's reference show up here.
     */
    private List<String> ctbImg;
    private String questionId;
    private String token;
    private int staffId;

    public String getCtbName() {
        return ctbName;
    }

    public void setCtbName(String ctbName) {
        this.ctbName = ctbName;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public List<String> getCtbImg() {
        return ctbImg;
    }

    public void setCtbImg(List<String> ctbImg) {
        this.ctbImg = ctbImg;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    @Override
    public String toString() {
        // The image list is printed through its own toString, for example [a.jpg, b.jpg], and
        // prints as null if it was never set.
        return "UploadMyCTBRequest{" +
                "ctbName='" + ctbName + '\'' +
                ", studentId=" + studentId +
                ", subjectId=" + subjectId +
                ", ctbImg=" + ctbImg +
                ", questionId='" + questionId + '\'' +
                ", token='" + token + '\'' +
                ", staffId=" + staffId +
                "} " + super.toString();
    }
}
