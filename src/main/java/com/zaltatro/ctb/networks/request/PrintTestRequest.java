/*
 * Holds the values for ctbApp/printTest: objectType and objectId, a testId, a printType,
 * isPrintAnswer and a token. All but the token are ints that read 0 until their setter runs, and
 * no setter checks its input.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printTest?", builder = CTBParamsBuilder.class)
public class PrintTestRequest extends BaseCTBRequest {

    /**
     * objectType and objectId are set separately, and nothing here checks that the two agree.
     */
    private int objectType;
    private int objectId;
    private int testId;
    /**
     * printType and isPrintAnswer are plain ints; this class does not define what each value
     * means.
     */
    private int printType;
    private int isPrintAnswer;
    private String token;

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public int getIsPrintAnswer() {
        return isPrintAnswer;
    }

    public void setIsPrintAnswer(int isPrintAnswer) {
        this.isPrintAnswer = isPrintAnswer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists all six fields without quotes, so a null token prints as null, then appends the
        // superclass's text.
        return "PrintTestRequest{" +
                "objectType=" + objectType +
                ", objectId=" + objectId +
                ", testId=" + testId +
                ", printType=" + printType +
                ", isPrintAnswer=" + isPrintAnswer +
                ", token=" + token +
                "} " + super.toString();
    }
}
