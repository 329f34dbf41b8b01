/*
 * Provides static checks that return false for null input and otherwise require the whole string
 * to match a regular expression.
 */
package com.zaltatro.ctb.networks.utils;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class ValidatorUtil {

    /**
     * 手机号：1开头的11位数字
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * 邮箱
     */
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    /**
     * 校验手机号
     */
    public static boolean isMobile(String mobile) {
        // For example, 13812345678 passes, while 12812345678 fails because the second digit must
        // be between 3 and 9.
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * 校验邮箱
     */
    public static boolean isEmail(String email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email);
    }
}
