/*
 * Gathers the search and paging parameters for the ctbApp/queryTeachPlanList? endpoint, with the
 * xUtils @HttpRequest annotation binding the class to that path and to CTBParamsBuilder. Only
 * teacherId, curPage and pageSize are ints. Every other filter is a String, so values such as
 * grade or knowID are passed as text. The setters store values unchanged and leave range and
 * format checks to the caller.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询教案列表
 */
@HttpRequest(host = "", path = "ctbApp/queryTeachPlanList?", builder = CTBParamsBuilder.class)
public class QueryTeachPlanListRequest extends BaseCTBRequest {

    private int teacherId;
    private String grade;
    private String tpName;
    private String knowID;
    /**
     * sTime and eTime are plain Strings with no date parsing or ordering check, so an end earlier
     * than the start is stored as given.
     */
    private String sTime;
    private String eTime;
    private String courseType;
    private int curPage;
    private int pageSize;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTpName() {
        return tpName;
    }

    public void setTpName(String tpName) {
        this.tpName = tpName;
    }

    public String getKnowID() {
        return knowID;
    }

    public void setKnowID(String knowID) {
        this.knowID = knowID;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get, giving getsTime and
     * geteTime rather than getSTime and getETime.
     */
    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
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

    @Override
    public String toString() {
        return "QueryTeachPlanListRequest{" +
                "teacherId=" + teacherId +
                ", grade='" + grade + '\'' +
                ", tpName='" + tpName + '\'' +
                ", knowID='" + knowID + '\'' +
                ", sTime='" + sTime + '\'' +
                ", eTime='" + eTime + '\'' +
                ", courseType='" + courseType + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
