/*
 * Data holder with an integer id, a string name and an integer parentId. All three are set and
 * read through plain accessors with no checks.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Chapter {
    private int id;
    private String name;
    private int parentId;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
