/*
 * Holds the filters for printing a review of a question book: an id, a type and a page range.
 */
package com.zaltatro.ctb.networks.request.bean;

/**
 * 题本回顾打印的筛选项
 */
public class PrintTestExec {
    private String id;
    private String type;
    /**
     * Both page bounds are Strings, and nothing here checks that they are numbers or that the
     * start is at most the end.
     */
    private String curMinPageNum;//起始页码
    private String curMaxPageNum;//结束页码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurMinPageNum() {
        return curMinPageNum;
    }

    public void setCurMinPageNum(String curMinPageNum) {
        this.curMinPageNum = curMinPageNum;
    }

    public String getCurMaxPageNum() {
        return curMaxPageNum;
    }

    public void setCurMaxPageNum(String curMaxPageNum) {
        this.curMaxPageNum = curMaxPageNum;
    }
}
