/*
 * Each constant holds one date pattern string, such as yyyy-MM-dd or HH:mm, read back through
 * getValue; the CN patterns add Chinese year, month and day characters, and EE adds the weekday
 * name.
 */
package com.zaltatro.stuctb.utils;

/**
 * 日期格式，供{@link DateUtil}使用。
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR("yyyyMMddHHmmss"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    YYYY_MM_DD_EE_CN("yyyy年MM月dd日 EE"),
    MM_DD_CN("MM月dd日"),
    HH_MM("HH:mm"),
    HH_MM_SS("HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
