/*
 * Holds an image answer string, a test print number string and an int ctbId, each only stored and
 * returned through plain accessors; ctbId is absent from the sample above and is 0 on a new
 * instance.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class ImageAnswer {

    /**
     * imgAnswer : 答案
     * testPrintNum : 试卷编号
     */

    private String imgAnswer;
    private String testPrintNum;
    private int ctbId;

    public String getImgAnswer() {
        return imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }

    public String getTestPrintNum() {
        return testPrintNum;
    }

    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
    }

    public int getCtbId() {
        return ctbId;
    }

    public void setCtbId(int ctbId) {
        this.ctbId = ctbId;
    }
}
