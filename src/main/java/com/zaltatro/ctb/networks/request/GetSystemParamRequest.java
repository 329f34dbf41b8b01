/*
 * Holds a String type key and paging values for one call to ctbApp/getSysParam?, a path that
 * differs from the class name. The annotation names CTBParamsBuilder. It declares no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取系统参数
 */
@HttpRequest(host = "", path = "ctbApp/getSysParam?", builder = CTBParamsBuilder.class)
public class GetSystemParamRequest extends BaseCTBRequest {

    /**
     * Null if never set, since no default is assigned.
     */
    private String stype;
    private int curPage;
    private int pageSize;

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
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
        // Prints stype in quotes and the paging values as bare numbers, with no token part.
        return "GetSystemParamRequest{" +
                "stype='" + stype + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
