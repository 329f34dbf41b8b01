/*
 * Collects the values sent to ctbApp/modClassTest, with CTBParamsBuilder named in the @HttpRequest
 * annotation as the builder. It stores a test id and name, a subject, a teacher id, an upload
 * mode, a docurl, a delIds String and a token, and only hands them back through the getters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改上传测验
 */
@HttpRequest(host = "", path = "ctbApp/modClassTest?", builder = CTBParamsBuilder.class)
public class ModClassTestRequest extends BaseCTBRequest {

    /**
     * testid and teacherid are spelled all lower case, unlike teacherId in PrintCtbListRequest,
     * and the accessors getTestid and getTeacherid follow that spelling.
     */
    private int testid;//测验id
    private String testname;//测验名称
    private int subject;//科目
    private int teacherid;//老师id
    /**
     * uploadtype accepts any int, and nothing here limits it to the values the trailing comment
     * lists; it is 0 until setUploadtype is called.
     */
    private int uploadtype;//1-正常上传 2-发布测验
    private String docurl;
    /**
     * delIds is a single String rather than a collection, so how several ids are grouped in it is
     * up to the caller, and no separator is imposed here.
     */
    private String delIds;//要删除的图片id
    private String token;

    public int getTestid() {
        return testid;
    }

    public void setTestid(int testid) {
        this.testid = testid;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getUploadtype() {
        return uploadtype;
    }

    public void setUploadtype(int uploadtype) {
        this.uploadtype = uploadtype;
    }

    public String getDocurl() {
        return docurl;
    }

    public void setDocurl(String docurl) {
        this.docurl = docurl;
    }

    public String getDelIds() {
        return delIds;
    }

    public void setDelIds(String delIds) {
        this.delIds = delIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists the eight fields in declaration order, with String values quoted, and then appends a
     * space and the superclass's toString.
     */
    @Override
    public String toString() {
        return "ModClassTestRequest{" +
                "testid=" + testid +
                ", testname='" + testname + '\'' +
                ", subject=" + subject +
                ", teacherid=" + teacherid +
                ", uploadtype=" + uploadtype +
                ", docurl='" + docurl + '\'' +
                ", delIds='" + delIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
