/*
 * Sends a keyWord with subject, type and paging values to ctbApp/bdocr along with a token. Here
 * subject is a String, while CreateCTTestRequest and AddHomeWorkRequest carry their subject as an
 * int.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 百度ocr识别题目
 */
@HttpRequest(host = "", path = "ctbApp/bdocr?", builder = CTBParamsBuilder.class)
public class BdocrRequest extends BaseCTBRequest {

    private String keyWord;
    private String subject;//科目
    private String type;
    /**
     * curPage and pageSize start at 0 and have no bounds check, so whether pages count from 0 or 1
     * is left to the caller and the server.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * With only keyWord set to "abc", the output starts BdocrRequest{keyWord='abc',
     * subject='null', type='null', curPage=0.
     */
    @Override
    public String toString() {
        return "BdocrRequest{" +
                "keyWord='" + keyWord + '\'' +
                ", subject='" + subject + '\'' +
                ", type='" + type + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
