/*
 * Packs a staff member's plan upload for "ctbApp/staffUploadPlanCTB?", sent through
 * CTBParamsBuilder under the xUtils annotation. Besides the ids and the token, the class carries
 * two caller-built strings: a packed question list and a print count. The class stores these
 * strings as given and does no parsing.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/staffUploadPlanCTB?"
)
public class StaffUploadPlanCTBRequest extends BaseCTBRequest {
    private int staffId;//: 员工ID
    /**
     * A single delimited string that uses '#' between values and '+' between records, following
     * the layout in the comment below. The caller must build it in that exact order, because this
     * class sends it unchanged.
     */
    private String questionId;
    // testid#题型#分值#试题内容+#[试题id#来源#班级#日期+#试题id#来源#班级#日期+#]
    private int studentId;//: 学生ID
    private int teachPlanId;//: 教学方案ID
    /**
     * A count held as text, so the caller converts the number, for example 3 to "3".
     */
    private String testPrintNum;//: 试题打印份数
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(int teachPlanId) {
        this.teachPlanId = teachPlanId;
    }

    public String getTestPrintNum() {
        return testPrintNum;
    }

    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all six fields, then appends the base class text.
        return "StaffUploadPlanCTBRequest{" +
                "staffId=" + staffId +
                ", questionId='" + questionId + '\'' +
                ", studentId=" + studentId +
                ", teachPlanId=" + teachPlanId +
                ", testPrintNum='" + testPrintNum + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
