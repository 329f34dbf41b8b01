/*
 * Describes the getTeachPlanNum call, keyed by a staff, student and teaching-plan id plus a token
 * string. The fields are filled by setters, formatted by toString, and built into a call by
 * CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 教学计划列表各状态数量
 */
@HttpRequest(host = "", path = "ctbApp/getTeachPlanNum?", builder = CTBParamsBuilder.class)
public class GetTeachPlanNumRequest extends BaseCTBRequest {

    /**
     * The three ids are ints that default to 0 when not set. Nothing here marks which of them the
     * call needs.
     */
    private int staffId;
    private int studentId;
    private int teachplanId;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The token is printed between single quotes, so an unset token shows as token='null'.
        return "GetTeachPlanNumRequest{" +
                "staffId=" + staffId +
                ", studentId=" + studentId +
                ", teachplanId=" + teachplanId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
