/*
 * Carries the fields for the ctbApp/modTeachPlan? request: teacher, course and plan IDs, a
 * modType, a plan name, several ID groups held as strings, an old question ID and a knowledge ID.
 * Each field has a getter and setter and no other logic, and this class does not define which
 * values modType accepts.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *新建教案
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/modTeachPlan?")
public class ModTeachPlanRequest extends BaseCTBRequest {
    private int teacherId;
    private int    courseId;
    private int    teachplanId;
    private int    modType;
    private String planName;
    /**
     * questionsIds, teachQueType, StudentIds and testIds are each a single String rather than a
     * list, so several IDs can only travel together as one text value.
     */
    private String questionsIds;
    private String teachQueType;
    private String StudentIds;
    private String testIds;
    /**
     * oldqueId is an int and reads 0 when unset, while knowId is a String and reads null.
     */
    private int    oldqueId;
    private String knowId;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }

    public int getModType() {
        return modType;
    }

    public void setModType(int modType) {
        this.modType = modType;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getQuestionsIds() {
        return questionsIds;
    }

    public void setQuestionsIds(String questionsIds) {
        this.questionsIds = questionsIds;
    }

    public String getTeachQueType() {
        return teachQueType;
    }

    public void setTeachQueType(String teachQueType) {
        this.teachQueType = teachQueType;
    }

    public String getStudentIds() {
        return StudentIds;
    }

    /**
     * StudentIds is capitalised, so the setter can assign it without this.
     */
    public void setStudentIds(String studentIds) {
        StudentIds = studentIds;
    }

    public String getTestIds() {
        return testIds;
    }

    public void setTestIds(String testIds) {
        this.testIds = testIds;
    }

    public int getOldqueId() {
        return oldqueId;
    }

    public void setOldqueId(int oldqueId) {
        this.oldqueId = oldqueId;
    }

    public String getKnowId() {
        return knowId;
    }

    public void setKnowId(String knowId) {
        this.knowId = knowId;
    }

    /**
     * Quotes planName, questionsIds, StudentIds and testIds but not teachQueType or knowId, so
     * teachQueType "1" prints as teachQueType=1; the base class text follows the closing brace
     * after a space.
     */
    @Override
    public String toString() {
        return "ModTeachPlanRequest{" +
            "teacherId=" + teacherId +
            ", courseId=" + courseId +
            ", teachplanId=" + teachplanId +
            ", modType=" + modType +
            ", planName='" + planName + '\'' +
            ", questionsIds='" + questionsIds + '\'' +
            ", teachQueType=" + teachQueType +

            ", StudentIds='" + StudentIds + '\'' +
            ", testIds='" + testIds + '\'' +

            ", oldqueId=" + oldqueId +
            ", knowId=" + knowId +
            "} " + super.toString();
    }
}
