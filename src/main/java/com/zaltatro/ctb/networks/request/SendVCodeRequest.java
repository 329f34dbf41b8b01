/*
 * Describes a request for a verification code, sent to "ctbApp/sendVCode?" through
 * CTBParamsBuilder under the xUtils annotation. The caller chooses the code type, the delivery
 * way, the target address and the user type; all are passed on unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/sendVCode?"
)
public class SendVCodeRequest extends BaseCTBRequest {
    /**
     * Int code whose allowed values are not checked here; it is 0 if unset.
     */
    private int verifyType;
    private int verifyWay;
    /**
     * Destination for the code, used as given; it stays null if not set.
     */
    private String toAddr;
    private int userType;

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getVerifyWay() {
        return verifyWay;
    }

    public void setVerifyWay(int verifyWay) {
        this.verifyWay = verifyWay;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Unlike most of these requests, this one puts the base class text before its own fields.
        return super.toString() + "SendVCodeRequest{" +
                "verifyType=" + verifyType +
                ", verifyWay=" + verifyWay +
                ", toAddr='" + toAddr + '\'' +
                ", userType=" + userType +
                "}'";
    }
}
