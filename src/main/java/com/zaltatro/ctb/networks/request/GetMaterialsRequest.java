/*
 * Holds a column id, a title filter, paging values and a token for the xUtils request bound to
 * ctbApp/getMaterials, built through CTBParamsBuilder. All five values pass through the setters
 * unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取教辅
 */
@HttpRequest(host = "", path = "ctbApp/getMaterials?", builder = CTBParamsBuilder.class)
public class GetMaterialsRequest extends BaseCTBRequest {

    private int columnId;
    /**
     * Null until set; setTitle keeps whatever string it gets, including an empty one, without
     * trimming.
     */
    private String title;
    private int curPage;
    /**
     * Starts at 0 like the other ints, and setPageSize does not reject 0 or negative sizes.
     */
    private int pageSize;
    private String token;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Example: columnId 4, title null, curPage 1, pageSize 10 and token null print as
        // GetMaterialsRequest{columnId=4, title='null', curPage=1, pageSize=10, token='null'} plus
        // the base text.
        return "GetMaterialsRequest{" +
                "columnId=" + columnId +
                ", title='" + title + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
