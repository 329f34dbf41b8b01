/*
 * A plain key and value pair of Strings, both null until set.
 */
package com.zaltatro.ctb.networks.request.bean;

/**
 * 应用配置项：一个键值对
 */
public class Config {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
