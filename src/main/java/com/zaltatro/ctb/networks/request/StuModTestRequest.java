/*
 * Carries the edits to a student's existing test for "ctbApp/stuModTest?", which CTBParamsBuilder
 * sends under the xUtils annotation. The id picks the test. The other fields give its new name,
 * time, upload type and document, plus the photos to add and the ids of images to delete. Setters
 * store values unchanged. Unset strings stay null and unset ints stay 0.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * No host is given beyond the empty string, so the builder decides the final address.
 */
@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/stuModTest?"
)
public class StuModTestRequest extends BaseCTBRequest {
    //: 试卷ID
    private int id;
    //: 学科
    private int subjectId;
    //: 学生ID
    private int studentid;
    //: 试卷名称
    private String testname;
    //: 拍摄时间
    private String testTime;
    //: 上传类型
    private int uploadtype;
    //: 文档地址
    private String docurl;
    //: 拍照试卷集合
    private String files;
    //: 删除图片的ID#id#id#
    private String delIds;
    //: 用户token
    private String token;

    public int getId() {
        return id;
    }

    /**
     * Selects which existing test is changed; left at 0 it names no real test on this side.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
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
     * The int is not range-checked here.
     */
    public void setUploadtype(int uploadtype) {
        this.uploadtype = uploadtype;
    }

    public String getDocurl() {
        return docurl;
    }

    /**
     * Stored as given; this class does not check it against uploadtype.
     */
    public void setDocurl(String docurl) {
        this.docurl = docurl;
    }

    public String getFiles() {
        return files;
    }

    /**
     * One string for the whole photo set, passed through without splitting.
     */
    public void setFiles(String files) {
        this.files = files;
    }

    public String getDelIds() {
        return delIds;
    }

    /**
     * Expects the '#'-wrapped id list described on the field, for example "#12#15#"; this class
     * does not build or check that format.
     */
    public void setDelIds(String delIds) {
        this.delIds = delIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, then adds the base class text.
        return "ModClassTestRequest{" +
                "id=" + id +
                "\', subjectId=" + subjectId +
                "\', studentid=" + studentid +
                ", testname='" + testname + '\'' +
                ", testTime='" + testTime + '\'' +
                ", uploadtype=" + uploadtype +
                ", docurl='" + docurl + '\'' +
                ", files='" + files + '\'' +
                ", delIds='" + delIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
