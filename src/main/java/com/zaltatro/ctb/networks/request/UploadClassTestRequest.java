/*
 * Uploads a class test for a teacher to "ctbApp/uploadClassTest?" through CTBParamsBuilder under
 * the xUtils annotation. The fields give the test name, the teacher, the target classes, the
 * subject, an overwrite flag and an upload type that decides whether docurl is needed. None of
 * these rules are enforced here. The caller must set docurl when uploadtype is 2 or 3.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/uploadClassTest?")
public class UploadClassTestRequest extends BaseCTBRequest {
    private String testname;//: 试卷名称
    private int teacherid;//: 教师ID
    private int coverTag;//: 是否覆盖同名班用 1是
    /**
     * One string holding every class id; this class does not format or check it.
     */
    private String classIds;//: 班级id集合
    /**
     * Only the codes in the note above are meaningful; other values are stored just the same.
     */
    private int uploadtype;//: 上传类型 1：拍照2：导入 3: 导入和拍照都有
    private String docurl;//: 文档地址(上传类型为2、3时提交)
    private int subject;//: 学科
    private String token;

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getCoverTag() {
        return coverTag;
    }

    public void setCoverTag(int coverTag) {
        this.coverTag = coverTag;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public int getUploadtype() {
        return uploadtype;
    }

    /**
     * No range check, so a value such as 4 would go out unchanged.
     */
    public void setUploadtype(int uploadtype) {
        this.uploadtype = uploadtype;
    }

    public String getDocurl() {
        return docurl;
    }

    /**
     * Needed only for upload types 2 and 3; with type 1 it can stay null.
     */
    public void setDocurl(String docurl) {
        this.docurl = docurl;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the eight fields, then appends the base class text.
        return "UploadClassTestRequest{" +
                "testname='" + testname + '\'' +
                ", teacherid=" + teacherid +
                ", coverTag=" + coverTag +
                ", classIds='" + classIds + '\'' +
                ", uploadtype=" + uploadtype +
                ", docurl='" + docurl + '\'' +
                ", subject=" + subject +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
