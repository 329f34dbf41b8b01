/*
 * Collects the filter and paging values for a search on "ctbApp/search?", which CTBParamsBuilder
 * sends under the xUtils annotation. Most filters are held as Strings, even those noted as ints,
 * so an unset filter stays null rather than becoming 0. Only curPage, pageSize and imgQuestionId
 * are ints and start at 0. Callers set whichever filters apply, plus the token, and send the
 * object. Each setter stores its value unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/search?")
public class SearchRequest extends BaseCTBRequest {
    /**
     * Free-text term; keywordphrase below chooses the kind of condition and is a separate value.
     */
    private String keyWord;
    private String subject;
    private String keywordphrase;//条件类型
    private String diff;//难度
    private String basicknowid;//知识点或者题型筛选id
    /**
     * Kept as a String although the value is numeric, so the caller must format it; for example,
     * 2018 becomes "2018".
     */
    private String testyear;//年份，int
    private String areaid;//地区
    /**
     * Stored exactly as given; this class does no trimming or splitting.
     */
    private String teachers;//老师名  可能是名字加空格  要注意一下
    private String type;//题型
    private String term;//学期 int
    private String grade;//年级int
    /**
     * Numeric id held as text, like testnum and testtotal below, so the caller converts it with
     * String.valueOf.
     */
    private String testid;//试卷id  int
    private String testnum;//试卷题号 int
    private String testtotal;//试卷总题号 int
    private String testtype;//试卷类型 判断是不是 完形填空
    private String schoolid;//学校id int
    //status:状态    状态//1 学案2课件3微课4教案5作业6视频
    private String status;
    /**
     * Starts at 0 when not set; this class enforces no first-page number.
     */
    private int curPage;//当前页
    /**
     * Also 0 by default, so the caller must set it to get a non-zero page size.
     */
    private int pageSize;//每页多少个

    private String token;

    /**
     * The only int filter outside paging, and toString leaves it out, so logged output does not
     * show it.
     */
    private int imgQuestionId;

    public int getImgQuestionId() {
        return imgQuestionId;
    }

    public void setImgQuestionId(int imgQuestionId) {
        this.imgQuestionId = imgQuestionId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getKeywordphrase() {
        return keywordphrase;
    }

    public void setKeywordphrase(String keywordphrase) {
        this.keywordphrase = keywordphrase;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getBasicknowid() {
        return basicknowid;
    }

    public void setBasicknowid(String basicknowid) {
        this.basicknowid = basicknowid;
    }

    public String getTestyear() {
        return testyear;
    }

    public void setTestyear(String testyear) {
        this.testyear = testyear;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getTestnum() {
        return testnum;
    }

    public void setTestnum(String testnum) {
        this.testnum = testnum;
    }

    public String getTesttotal() {
        return testtotal;
    }

    public void setTesttotal(String testtotal) {
        this.testtotal = testtotal;
    }

    public String getTesttype() {
        return testtype;
    }

    public void setTesttype(String testtype) {
        this.testtype = testtype;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
        // Prints every field except imgQuestionId, then the base class text.
        return "SearchRequest{" +
                "keyWord='" + keyWord + '\'' +
                ", subject='" + subject + '\'' +
                ", keywordphrase='" + keywordphrase + '\'' +
                ", diff='" + diff + '\'' +
                ", basicknowid='" + basicknowid + '\'' +
                ", testyear='" + testyear + '\'' +
                ", areaid='" + areaid + '\'' +
                ", teachers='" + teachers + '\'' +
                ", type='" + type + '\'' +
                ", term='" + term + '\'' +
                ", grade='" + grade + '\'' +
                ", testid='" + testid + '\'' +
                ", testnum='" + testnum + '\'' +
                ", testtotal='" + testtotal + '\'' +
                ", testtype='" + testtype + '\'' +
                ", schoolid='" + schoolid + '\'' +
                ", status='" + status + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
