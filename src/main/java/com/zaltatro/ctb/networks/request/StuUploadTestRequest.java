/*
 * Uploads a new student test to "ctbApp/stuUploadTest?"; CTBParamsBuilder sends it under the
 * xUtils annotation. Callers set the name, the student, the time, the upload type, the subject,
 * the packed photo set and the token. Each value goes out as stored. Ints left unset are 0 and
 * strings left unset are null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * The path ends with '?', and the builder forms the final request from this value.
 */
@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/stuUploadTest?"
)
public class StuUploadTestRequest extends BaseCTBRequest {
    //: 试卷名称
    private String testname;
    //: 学生ID
    private int studentid;
    //: 拍摄时间
    private String testTime;
    //: 上传类型 1拍照上传
    private int uploadtype;
    //: 学科
    private int subjectID;
    //: *拍照试卷集合
    private String files;
    //: 用户token
    private String token;

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getUploadtype() {
        return uploadtype;
    }

    /**
     * Not checked against allowed codes; the field comment gives 1 for photo upload.
     */
    public void setUploadtype(int uploadtype) {
        this.uploadtype = uploadtype;
    }

    public int getSubjectID() {
        return subjectID;
    }

    /**
     * Unlike the subjectId fields in the other requests, this field is capitalised subjectID.
     */
    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getFiles() {
        return files;
    }

    /**
     * One string holding all the photos; this class does not split or check it.
     */
    public void setFiles(String files) {
        this.files = files;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the seven fields, then the base class text.
        return "StuUploadTestRequest{" +
                "testname='" + testname + '\'' +
                ", studentid=" + studentid +
                ", testTime='" + testTime + '\'' +
                ", uploadtype=" + uploadtype +
                ", subjectID=" + subjectID +
                ", files='" + files + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
