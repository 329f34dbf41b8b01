/*
 * Collects the filter, paging and token values for the xUtils request bound to ctbApp/getJob, with
 * CTBParamsBuilder named as its parameter builder. The object only stores and returns what the
 * setters are given. It has no defaults beyond Java's 0 for the int fields and null for the two
 * strings, and no field depends on another.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 任务完成情况查询接口
 */
@HttpRequest(host = "", path = "ctbApp/getJob?", builder = CTBParamsBuilder.class)
public class GetJobRequest extends BaseCTBRequest {

    private int usertype;
    private int userid;
    private int jobType;
    private int subject;
    /**
     * Free text that stays null until setTestName is called; an empty string is stored as is
     * rather than treated as null.
     */
    private String testName;
    /**
     * curPage and pageSize form the paging pair. Neither setter clamps, so an untouched object
     * carries curPage 0 and pageSize 0.
     */
    private int curPage;
    private int pageSize;
    /**
     * Kept as the bare int it is given; no value range is enforced here.
     */
    private int countFlag;
    private String token;

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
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

    public int getCountFlag() {
        return countFlag;
    }

    public void setCountFlag(int countFlag) {
        this.countFlag = countFlag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, then super.toString(). With only userid 9 set, the
        // text starts GetJobRequest{usertype=0, userid=9, jobType=0, and ends token='null'}.
        return "GetJobRequest{" +
                "usertype=" + usertype +
                ", userid=" + userid +
                ", jobType=" + jobType +
                ", subject=" + subject +
                ", testName='" + testName + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", countFlag=" + countFlag +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
