/*
 * Carries an app code, a login code and a terminal type and name for the ctbApp/getClientVersion?
 * request, which fetches app information and reports client details. Each value has a getter and
 * setter, and the terminal name pair overrides methods declared higher in the class hierarchy.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取应用信息并且上报信息
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getClientVersion?")
public class GetClientVersionRequest extends BaseCTBRequest {

    private String appcode;//应用编码
    private String loginCode;//登录后获取getCode()返回值

    private int    terminalType;//终端类型
    /**
     * Because getTerminalName and setTerminalName override supertype methods, calls made through
     * the base type read and write this class's own terminalName field.
     */
    private String terminalName;//终端类型名

    /**
     * 终端类型
     */
    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * 取终端类型名
     */
    @Override public String getTerminalName() {
        return terminalName;
    }

    /**
     * 设置终端类型名
     */
    @Override public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    //取应用编码
    public String getAppCode() {
        return appcode;
    }

    //设置应用编码
    public void setAppCode(String appcode) {
        this.appcode = appcode;
    }

    //取登录后获取getCode()返回值
    public String getLoginCode() {
        return loginCode;
    }

    //设置登录后获取getCode()返回值
    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * Starts with the base class text, then lists this class's four fields with strings in single
     * quotes; a null appcode prints as AppCode='null'.
     */
    @Override public String toString() {
        return super.toString() + "GetClientVersionRequest{" +
            "terminalType=" + terminalType +
            ", terminalName='" + terminalName + '\'' +
            ", AppCode='" + appcode + '\'' +
            ", loginCode='" + loginCode + '\'' +
            '}' +
            '\'';
    }
}
