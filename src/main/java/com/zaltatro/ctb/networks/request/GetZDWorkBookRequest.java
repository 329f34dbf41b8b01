/*
 * Holds a paged workbook search for the getZDWorkBook path. It has the same grade, query type,
 * subject, name, barcode and paging fields as GetWorkBookRequest, plus a zdTeacherId, and both ids
 * are held as Strings. CTBParamsBuilder is named to build the call. toString prints all ten fields
 * in declaration order before the base class text.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生作业本列表
 */
@HttpRequest(host = "", path = "ctbApp/getZDWorkBook?", builder = CTBParamsBuilder.class)
public class GetZDWorkBookRequest extends BaseCTBRequest {

    /**
     * Both ids are Strings and so may be null or empty. Nothing here checks their content, and
     * toString prints an unset one as 'null'.
     */
    private String zdTeacherId;
    private String studentId;
    private int grade;
    /**
     * queryType and subjectId are int codes with no values defined in this class. Each defaults to
     * 0.
     */
    private int queryType;
    private int subjectId;
    /**
     * Both search strings are stored as given, without trimming or a length check.
     */
    private String bookName;
    private String barcode;
    /**
     * curPage and pageSize default to 0. With curPage 2 and pageSize 10, they are held exactly as
     * 2 and 10.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public String getZdTeacherId() {
        return zdTeacherId;
    }

    public void setZdTeacherId(String zdTeacherId) {
        this.zdTeacherId = zdTeacherId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The output starts with zdTeacherId in quotes and ends with the token, then a space and
        // the base class text.
        return "GetZDWorkBookRequest{" +
                "zdTeacherId='" + zdTeacherId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", grade=" + grade +
                ", queryType=" + queryType +
                ", subjectId=" + subjectId +
                ", bookName='" + bookName + '\'' +
                ", barcode='" + barcode + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
