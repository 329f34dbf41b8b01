/*
 * Holds a single integer count behind a getter and setter.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class RedPackage {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
