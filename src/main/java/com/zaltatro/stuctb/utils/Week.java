/*
 * Declared with Sunday first, so ordinal 0 is SUNDAY and ordinal 6 is SATURDAY.
 */
package com.zaltatro.stuctb.utils;

/**
 * 星期，供{@link DateUtil#getWeek(java.util.Date)}使用。
 */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
