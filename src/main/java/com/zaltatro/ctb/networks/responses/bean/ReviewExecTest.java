/*
 * Data holder with integer id, type, minPageNum and maxPageNum fields and a string name, all
 * behind plain accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class ReviewExecTest {
    private int id;
    private String name;
    private int type;
    /**
     * minPageNum and maxPageNum are stored independently, and nothing here checks that the minimum
     * does not exceed the maximum.
     */
    private int minPageNum;
    private int maxPageNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMinPageNum() {
        return minPageNum;
    }

    public void setMinPageNum(int minPageNum) {
        this.minPageNum = minPageNum;
    }

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public void setMaxPageNum(int maxPageNum) {
        this.maxPageNum = maxPageNum;
    }
}
