/*
 * Holds a student id, a class id, a String of classmate ids and a token for the
 * ctbApp/putVerifyClassmate? endpoint. It has the same fields and accessors as
 * PutNotClassmateRequest and differs only in the annotated path. Swapping one class for the other
 * changes which endpoint receives the same values.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 确认是同班同学
 */
@HttpRequest(host = "", path = "ctbApp/putVerifyClassmate?", builder = CTBParamsBuilder.class)
public class PutVerifyClassmateRequest extends BaseCTBRequest {

    private int studentId;
    private int classId;
    /**
     * Set as one String; this class neither splits it nor checks it for empty or duplicate
     * entries.
     */
    private String classmateIds;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassmateIds() {
        return classmateIds;
    }

    public void setClassmateIds(String classmateIds) {
        this.classmateIds = classmateIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the same four fields as its sibling, under this class's own name, followed by
     * super.toString().
     */
    @Override
    public String toString() {
        return "PutVerifyClassmateRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", classmateIds='" + classmateIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
