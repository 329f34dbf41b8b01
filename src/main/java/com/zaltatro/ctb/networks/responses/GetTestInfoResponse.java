/*
 * Keeps a test paper's details as the raw response text rather than as mapped fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import java.lang.reflect.Type;

import org.xutils.http.annotation.HttpResponse;

/**
 * 获取试卷的响应体，可获取到题库/已出的试卷的详情信息
 */
@HttpResponse(parser = GetTestInfoResponse.class)
public class GetTestInfoResponse extends BaseCTBResponse {
    private String htmlStr;

    /**
     * Does not call the inherited parse. The whole body is stored unchanged in htmlStr, and this
     * same instance is returned as the result.
     */
    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        this.setHtmlStr(result);
        return this;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
