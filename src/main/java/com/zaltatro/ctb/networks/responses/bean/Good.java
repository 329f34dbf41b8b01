/*
 * Describes a goods item with integer id, unit, price and score, a name, and a list of nested Img
 * entries that each carry one image URL string.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.List;

public class Good {
    private int id;
    private String name;
    private int unit;
    /**
     * price and score are plain ints, and this class does no conversion or range checking on them.
     */
    private int price;
    private int score;
    /**
     * Stays null until setImgs is called. The setter keeps the caller's list reference rather than
     * making a copy.
     */
    private List<Img> imgs;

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

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public void setImgs(List<Img> imgs) {
        this.imgs = imgs;
    }

    /**
     * Img is a static nested type, so an Img instance needs no enclosing Good instance.
     */
    public static class Img {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
