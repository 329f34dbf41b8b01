/*
 * Holds three strings, title, thumbUrl and url, behind plain accessors. The URL fields are stored
 * as given, with no parsing or format check.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Materials {
    private String title;
    private String thumbUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
