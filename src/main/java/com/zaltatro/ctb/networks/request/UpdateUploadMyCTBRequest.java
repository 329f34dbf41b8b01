/*
 * Updates an uploaded mistake book through "ctbApp/updateUploadMyCTB?", which CTBParamsBuilder
 * sends under the xUtils annotation. The caller supplies the book id, its name, the student, the
 * subject, the image list and the token. Unlike the string-only requests, the images are held as a
 * List<String>, so how they are encoded depends on the builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/updateUploadMyCTB?")
public class UpdateUploadMyCTBRequest extends BaseCTBRequest {
    private String ctbName;//: 错题本名称
    private int studentId;//: 用户ID
    private int subjectId;//: 科目ID
    /**
     * The caller's list is kept as the same object, not copied.
     */
    private List<String> ctbImg;//: 错题本图片集合
    /**
     * Selects the book being updated; it stays 0 if not set.
     */
    private int ctbId;//：ctbId
    private String token;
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

    /**
     * Stores the reference itself, so later changes to the caller's list appear in this request.
     */
    public void setCtbImg(List<String> ctbImg) {
        this.ctbImg = ctbImg;
    }

    public int getCtbId() {
        return ctbId;
    }

    public void setCtbId(int ctbId) {
        this.ctbId = ctbId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the fields, with ctbImg in List form, then appends the base class text.
        return "UploadMyCTBRequest{" +
                "ctbName='" + ctbName + '\'' +
                ", studentId=" + studentId +
                ", subjectId=" + subjectId +
                ", ctbImg=" + ctbImg +
                ", ctbId='" + ctbId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
