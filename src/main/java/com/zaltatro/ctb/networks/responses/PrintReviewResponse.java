/*
 * Holds a PDFURL string along with num and pageNum, beside inherited BaseCTBResponse fields; the
 * class is its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = PrintReviewResponse.class)
public class PrintReviewResponse extends BaseCTBResponse {
    /**
     * Null until setPDFURL assigns it.
     */
    private String PDFURL;
    /**
     * Default to 0 until set; an unassigned count and a real zero look the same.
     */
    private int num;
    private int pageNum;

    public String getPDFURL() {
        return PDFURL;
    }

    public void setPDFURL(String PDFURL) {
        this.PDFURL = PDFURL;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
