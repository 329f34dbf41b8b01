/*
 * Holds the sign-up fields for a call to "ctbApp/regZdTeacher?": phone number, password,
 * verification code, subject and segmentation. CTBParamsBuilder, named in the xUtils annotation,
 * builds the call from this object after the caller has set the fields. The class does no checks
 * of its own, so empty or null values go out as given.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * Unlike the other requests here, no host is given, so the annotation's default host applies.
 */
@HttpRequest(builder = CTBParamsBuilder.class, path = "ctbApp/regZdTeacher?")
public class RegZdTeacherRequest extends BaseCTBRequest {
    private String telphone;
    private String password;
    /**
     * Holds the code the user received, typically from an earlier verification-code request, and
     * passes it on unchanged.
     */
    private String verifyCode;
    private int subjectId;
    /**
     * Int code; it is 0 when the caller does not set it.
     */
    private int segmentation;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(int segmentation) {
        this.segmentation = segmentation;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, then the base class text.
        return "RegZdTeacherRequest{" +
                "telphone='" + telphone + '\'' +
                ", password='" + password + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", subjectId=" + subjectId +
                ", segmentation=" + segmentation +
                "} " + super.toString();
    }
}
