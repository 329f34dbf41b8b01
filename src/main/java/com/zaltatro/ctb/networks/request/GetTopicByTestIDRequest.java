/*
 * Holds testID, ttype and token for the ctbApp/getTopicByTestID? request, which fetches a test
 * paper; each is a plain field with a getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *获取试卷信息
 *        参数名                      说明
    testID                  日考试ID/周考试
    ttype                   试卷类型
    2代表周考情，3代表日考情
    token                   令牌（登陆是接口获取）
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getTopicByTestID?")
public class GetTopicByTestIDRequest extends BaseCTBRequest {
    private int    testID;
    /**
     * setTtype stores any int without a check, and ttype stays 0 if the setter is never called.
     */
    private int    ttype;
    private String token;

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Begins with the base class text, then gives testID and a quoted token; ttype is not printed.
     */
    @Override public String toString() {
        return super.toString() + "GetTopicByTestIDRequest{" +
                "testID=" + testID +
                ", token='" + token + '\'' +
                '}';
    }
}
