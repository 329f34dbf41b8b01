/*
 * Holds a user type and id, class and school ids and paging values for the xUtils request bound to
 * ctbApp/getMsg, with CTBParamsBuilder named as parameter builder. Unlike most neighbouring
 * requests it declares no token field of its own. Every field is therefore an int that defaults to
 * 0, and its toString output has no token entry.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取消息
 */
@HttpRequest(host = "", path = "ctbApp/getMsg?", builder = CTBParamsBuilder.class)
public class GetMsgRequest extends BaseCTBRequest {

    /**
     * Kept as a bare int; no set of allowed user types is enforced here.
     */
    private int userType;
    private int userID;
    /**
     * classid and schoolid use a lower-case id, unlike userID, so their accessors are getClassid
     * and getSchoolid.
     */
    private int classid;
    private int schoolid;
    private int curPage;
    private int pageSize;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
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
        // Prints the six int fields in declared order and then super.toString(); an untouched
        // object shows all six as 0.
        return "GetMsgRequest{" +
                "userType=" + userType +
                ", userID=" + userID +
                ", classid=" + classid +
                ", schoolid=" + schoolid +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
