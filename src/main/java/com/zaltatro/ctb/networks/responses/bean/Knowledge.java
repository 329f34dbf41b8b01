/*
 * Holds an integer id and a string content behind plain getters and setters.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Knowledge {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
