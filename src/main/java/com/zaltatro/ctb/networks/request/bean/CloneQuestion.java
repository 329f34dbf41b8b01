/*
 * Plain data holder for one cloned question: an id, highlighted content, an image URL and an image
 * question id. Every field starts at 0 or null and changes only through its setter.
 */
package com.zaltatro.ctb.networks.request.bean;

public class CloneQuestion {
    private int questionId;
    /**
     * The text is stored exactly as given; nothing here parses or escapes it.
     */
    private String highlightContent;
    private String imgUrl;
    /**
     * This id is kept apart from questionId, so the two can differ within the same object.
     */
    private int imgQuestionId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getHighlightContent() {
        return highlightContent;
    }

    public void setHighlightContent(String highlightContent) {
        this.highlightContent = highlightContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgQuestionId() {
        return imgQuestionId;
    }

    public void setImgQuestionId(int imgQuestionId) {
        this.imgQuestionId = imgQuestionId;
    }
}
