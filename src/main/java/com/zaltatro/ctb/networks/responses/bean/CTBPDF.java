/*
 * PDF record made of an id, a name, a URL, three code-and-text pairs and a student id, with plain
 * accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class CTBPDF {
    private int id;
    private String pdfName;
    private String url;
    /**
     * The numeric subject and its subjectMsg text are set independently, and nothing here keeps
     * them consistent.
     */
    private int subject;
    private String subjectMsg;
    /**
     * Casing differs within this pair: pdftype is all lowercase while pdfTypeName is camel case,
     * and default Gson needs each key spelled exactly that way.
     */
    private int pdftype;
    private String pdfTypeName;
    /**
     * An int code with its own answerImgMsg text; as with subject, the two are not linked by any
     * check.
     */
    private int answerImg;
    private String answerImgMsg;
    /**
     * Lowercase studentid, in contrast to the camel-cased studentId in CTBWorkJob.
     */
    private int studentid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getSubjectMsg() {
        return subjectMsg;
    }

    public void setSubjectMsg(String subjectMsg) {
        this.subjectMsg = subjectMsg;
    }

    public int getPdftype() {
        return pdftype;
    }

    public void setPdftype(int pdftype) {
        this.pdftype = pdftype;
    }

    public String getPdfTypeName() {
        return pdfTypeName;
    }

    public void setPdfTypeName(String pdfTypeName) {
        this.pdfTypeName = pdfTypeName;
    }

    public int getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(int answerImg) {
        this.answerImg = answerImg;
    }

    public String getAnswerImgMsg() {
        return answerImgMsg;
    }

    public void setAnswerImgMsg(String answerImgMsg) {
        this.answerImgMsg = answerImgMsg;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }
}
