package com.zaltatro.stuctb.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 日期工具类。
 *
 */
public class DateUtil {
    // ==================================================================================================
    // Private Methods
    // ==================================================================================================

    /**
     * 创建{@link java.text.SimpleDateFormat}实例。
     * @param pattern 时间格式
     * @return {@link SimpleDateFormat}实例
     * @throws RuntimeException if the given pattern is invalid
     */
    private static SimpleDateFormat createFormat(String pattern) throws RuntimeException {
        return new SimpleDateFormat(pattern);
    }

    /**
     * 获取指定日期的field字段的值。
     * @param date 日期
     * @param field 字段
     * @return field值
     */
    private static int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * 对指定时间进行平移。
     * @param dateString  时间字符串，格式必须满足默认的某一种格式
     * @param calendarField 要平移的项
     * @param shift 平移值
     * @return 平移后的时间
     */
    private static String shiftDateString(String dateString, int calendarField, int shift) {
        DateStyle dateStyle = DateUtil.detectStyle(dateString);
        if (dateStyle != null) {
            Date date = DateUtil.parseDate(dateString, dateStyle);
            date = DateUtil.addToDate(date, calendarField, shift);
            return DateUtil.formatDate(date, dateStyle);
        }
        else {
            return null;
        }
    }

    /**
     * 对指定时间进行平移。
     * @param date 时间
     * @param calendarField 要平移的项
     * @param shift 平移值
     * @return 平移后的时间
     */
    private static Date addToDate(Date date, int calendarField, int shift) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(calendarField, shift);
            return calendar.getTime();
        }
        else {
            return null;
        }
    }

    /**
     * 从一组毫秒时间中，按两两之间的最小时间差选出一个时间，并返回。
     * @param times 时间集合
     * @return 选出的日期，没有可选时间时返回null
     */
    private static Date pickClosestDate(List<Long> times) {
        long targetTime = 0;
        Map<Long, long[]>    timeAndSpace = new HashMap<>();// 时间距离，时间
        List<Long> timeSpace     = new ArrayList<>();// 时间距离

        if (times == null || times.size() <= 0) {
            return null;
        } else {
            if (times.size() <= 1) {
                targetTime = times.get(0).longValue();
            } else {
                for (int i = 0; i < times.size(); i++) {
                    for (int j = i+1; j < times.size(); j++) {
                        long m = times.get(i).longValue();
                        long n = times.get(j).longValue();
                        long space = Math.abs(m-n);// 拿到间隔数
                        timeSpace.add(space);
                        timeAndSpace.put(space, new long[]{m,n});// 把所有的时间和间隔放入map集合中
                    }
                }
                // 遍历时间差集合，拿到最小时间差
                long minSpace = -1;
                if (!timeSpace.isEmpty()) {
                    minSpace = timeSpace.get(0);
                }
                for (int i = 0; i < timeSpace.size(); i++) {
                    for (int j = i + 1; j < timeSpace.size(); j++) {
                        minSpace = Math.min(minSpace, Math.min(timeSpace.get(i), timeSpace.get(j)));
                    }
                }
                // 此时minSpace就是你要求的最小时间
                if (minSpace != -1) {
                    long[] minSpaceDate = timeAndSpace.get(minSpace);
                    if (timeSpace.size() > 1) {
                        targetTime = Math.max(minSpaceDate[0], minSpaceDate[1]);
                    } else if (timeSpace.size() == 1){
                        // 只有一个时间差时：相差较小取较大时间，否则取最接近当前的时间
                        if (Math.abs(minSpaceDate[0] - minSpaceDate[1]) < 100000000000l) {
                            targetTime = Math.max(minSpaceDate[0], minSpaceDate[1]);
                        } else {
                            long curr = new Date().getTime();
                            if (Math.abs(minSpaceDate[0] - curr) > Math.abs(minSpaceDate[1] - curr)) {
                                targetTime = minSpaceDate[1];
                            } else {
                                targetTime = minSpaceDate[0];
                            }
                        }
                    }
                }
            }
        }

        return targetTime != 0 ? new Date(targetTime) : null;
    }

    // ==================================================================================================
    // Public Methods
    // ==================================================================================================

    /**
     * 判断指定的时间字符串是否合法
     * @param date 时间字符串
     * @return 如果时间字符串合法返回true，否则返回false。
     */
    public static boolean isValidDate(String date) {
        return date != null && parseDate(date) != null;
    }

    /**
     * 自动判断时间字符串的格式
     * @param date 时间字符串
     * @return 字符串对应的日期格式
     */
    public static DateStyle detectStyle(String date) {
        Map<Long, DateStyle> dates = new HashMap<>();
        List<Long> times = new ArrayList<>();

        for (DateStyle s : DateStyle.values()) {
            Date d = DateUtil.parseDate(date, s.getValue());
            if (d != null) {
                times.add(d.getTime());
                dates.put(d.getTime(), s);
            }
        }

        Date closest = pickClosestDate(times);
        return closest != null ? dates.get(closest.getTime()) : null;
    }

    /**
     * 按照默认格式解析时间字符串，转化为{@link java.util.Date}类型。
     * @param date 时间字符串
     * @return 日期类型
     */
    public static Date parseDate(String date) {
        return parseDate(date, (DateStyle) null);
    }

    /**
     * 按照指定格式解析时间字符串，转化为{@link java.util.Date}类型。
     * @param date 时间字符串
     * @param pattern 指定的时间格式
     * @return 日期类型
     * @see java.text.SimpleDateFormat
     */
    public static Date parseDate(String date, String pattern) {
        try {
            return date != null ? createFormat(pattern).parse(date) : null;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 按照指定或默认格式解析时间字符串，转化为{@link java.util.Date}类型
     * @param date 时间字符串
     * @param style 指定的时间风格.（该参数为null时尝试所有格式进行匹配）
     * @return 日期类型
     */
    public static Date parseDate(String date, DateStyle style) {
        Date res = null;
        if (style == null) {
            List<Long> pickDates = new ArrayList<>();
            for (DateStyle dateStyle : DateStyle.values()) {
                res = parseDate(date, dateStyle.getValue());
                if (res != null) {
                    pickDates.add(res.getTime());
                }
            }

            res = pickClosestDate(pickDates);
        }
        else {
            res = parseDate(date, style.getValue());
        }

        return res;
    }

    /**
     * 按照指定格式格式化时间。
     * @param date 日期
     * @param pattern 指定的时间格式
     * @return 指定风格能够呈现的时间字符串
     * @see java.text.SimpleDateFormat
     */
    public static String formatDate(Date date, String pattern) {
        try {
            return date != null ? createFormat(pattern).format(date) : null;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 按照指定或默认格式格式化时间。
     * @param date 日期
     * @param style 指定的时间风格，该参数不能为null，否则返回null
     * @return 指定风格能够呈现的时间字符串
     * @see java.text.SimpleDateFormat
     */
    public static String formatDate(Date date, DateStyle style) {
        return style != null ? formatDate(date, style.getValue()) : null;
    }

    /**
     * 将时间字符串重新格式化。
     * @param date 日期字符串
     * @param pattern 希望转成的时间格式
     * @return name(格式的)时间字符串
     */
    public static String reformatDate(String date, String pattern) {
        return reformatDate(date, null, pattern);
    }

    /**
     * 将时间字符串重新格式化。
     * @param date 日期字符串
     * @param pattern 希望转成的时间格式
     * @return style(格式的)时间字符串
     */
    public static String reformatDate(String date, DateStyle pattern) {
        return reformatDate(date, null, pattern);
    }

    /**
     * 将时间字符串重新格式化。
     * @param date 日期字符串
     * @param oldPattern 原日期格式
     * @param newPattern 希望转成的日期格式
     * @return newPattern(格式的)时间字符串
     */
    public static String reformatDate(String date, String oldPattern, String newPattern) {
        String res = null;
        if (oldPattern == null) {
            DateStyle oldStyle = detectStyle(date);
            if (oldStyle != null) {
                res = formatDate(parseDate(date, oldStyle.getValue()), newPattern);
            }
        }
        else {
            res = formatDate(parseDate(date, oldPattern), newPattern);
        }

        return res;
    }

    /**
     * 将时间字符串重新格式化。
     * @param date 日期字符串
     * @param oldStyle 原日期格式
     * @param newStyle 希望转成的日期格式
     * @return newStyle(格式的)时间字符串
     */
    public static String reformatDate(String date, DateStyle oldStyle, DateStyle newStyle) {
        String res;
        if (oldStyle == null) {
            res = reformatDate(date, (String) null, newStyle.getValue());
        }
        else {
            res = reformatDate(date, oldStyle.getValue(), newStyle.getValue());
        }

        return res;
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addYears(String date, int amount)后的时间字符串
     */
    public static String addYears(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.YEAR, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addYears(Date date, int amount)后的时间
     */
    public static Date addYears(Date date, int amount) {
        return addToDate(date, Calendar.YEAR, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 日期字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addMonths(String date, int amount)后的日期字符串
     */
    public static String addMonths(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.MONTH, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addMonths(Date date, int amount)后的时间
     */
    public static Date addMonths(Date date, int amount) {
        return addToDate(date, Calendar.MONTH, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 日期字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addDays(String date, int amount)后的日期字符串
     */
    public static String addDays(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.DATE, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addDays(Date date, int amount)后的时间
     */
    public static Date addDays(Date date, int amount) {
        return addToDate(date, Calendar.DATE, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 日期字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addHours(String date, int amount)后的日期字符串
     */
    public static String addHours(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addHours(Date date, int amount)后的时间
     */
    public static Date addHours(Date date, int amount) {
        return addToDate(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 日期字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addMinutes(String date, int amount)后的日期字符串
     */
    public static String addMinutes(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.MINUTE, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addMinutes(Date date, int amount)后的时间
     */
    public static Date addMinutes(Date date, int amount) {
        return addToDate(date, Calendar.MINUTE, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 日期字符串
     * @param amount 时间数量，正数为加，负数为减
     * @return addSeconds(String date, int amount)后的日期字符串
     */
    public static String addSeconds(String date, int amount) {
        return DateUtil.shiftDateString(date, Calendar.SECOND, amount);
    }

    /**
     * 将时间加/减去指定的时间。
     * @param date 时间
     * @param amount 时间数量，正数为加，负数为减
     * @return addSeconds(Date date, int amount)后的时间
     */
    public static Date addSeconds(Date date, int amount) {
        return addToDate(date, Calendar.SECOND, amount);
    }

    /**
     * 获取时间的年份[4位，如2008]。
     * @param date 日期字符串
     * @return 返回时间字符串中对应的年份
     */
    public static int getYear(String date) {
        return DateUtil.getYear(parseDate(date));
    }

    /**
     * 获取时间的年份[4位，如2008]。
     * @param date 时间
     * @return 返回时间字符串中对应的年份
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * 获取时间的月份[范围0—11]。
     * @param date 日期字符串
     * @return 返回时间字符串对应的月份
     */
    public static int getMonth(String date) {
        return DateUtil.getMonth(parseDate(date));
    }

    /**
     * 获取时间的月份[范围0—11]。
     * @param date 日期
     * @return 返回时间字符串对应的月份
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH);
    }

    /**
     * 获取时间为几号[范围1—31]。
     * @param date 日期字符串
     * @return 返回时间字符串对应的日份
     */
    public static int getDayOfMonth(String date) {
        return DateUtil.getDayOfMonth(parseDate(date));
    }

    /**
     * 获取时间为几号[范围1—31]。
     * @param date 日期
     * @return 返回时间字符串对应的日份
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DATE);
    }

    /**
     * 获取时间的小时[默认24小时制]。
     * @param date 日期字符串
     * @return 返回时间字符串对应时数
     */
    public static int getHour(String date) {
        return DateUtil.getHour(parseDate(date));
    }

    /**
     * 获取时间的小时[默认24小时制]。
     * @param date 日期
     * @return 返回时间字符串对应时数
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取时间的分钟。
     * @param date 日期字符串
     * @return 返回时间字符串对应分钟数
     */
    public static int getMinute(String date) {
        return DateUtil.getMinute(parseDate(date));
    }

    /**
     * 获取时间的分钟。
     * @param date 日期
     * @return 返回时间字符串对应分钟数
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 获取时间的秒数。
     * @param date 日期字符串
     * @return 返回时间字符串对应秒数
     */
    public static int getSecond(String date) {
        return DateUtil.getSecond(parseDate(date));
    }

    /**
     * 获取时间的秒数。
     * @param date 日期
     * @return 返回时间字符串对应秒数
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 忽略时分秒，转换为日期。
     * @param date 日期字符串
     * @return 仅仅具有日期的时间字符串(忽略了时分秒)
     */
    public static String formatAsDate(String date) {
        return reformatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 忽略时分秒，转换为日期。
     * @param date 日期
     * @return 仅仅具有日期的时间(忽略了时分秒)
     */
    public static String formatAsDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 忽略年月日，转换为时分秒。
     * @param date 日期字符串
     * @return 仅仅具有时分秒的时间字符串(忽略了年月日)
     */
    public static String formatAsTime(String date) {
        return reformatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 忽略年月日，转换为时分秒。
     * @param date 日期
     * @return 仅仅具有时分秒的时间字符串(忽略了年月日)
     */
    public static String formatAsTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 获取时间是{"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}中的哪一天。
     * @param date 日期字符串
     * @return {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}中的其中一个值
     */
    public static Week getWeek(String date) {
        DateStyle dateStyle = DateUtil.detectStyle(date);
        return dateStyle != null ? getWeek(DateUtil.parseDate(date, dateStyle)) : null;
    }

    /**
     * 获取时间是{"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}中的哪一天。
     * @param date 日期
     * @return {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}中的其中一个值
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        switch (dayOfWeek){
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }

        return week;
    }

    /**
     * 获得两个时间字符串之间相隔多少天。
     * @param date1 日期(时分秒必须和date2相同)
     * @param date2 日期(时分秒必须和date1相同)
     * @return 返回相差的天数
     */
    public static int daysBetween(String date1, String date2) {
        return DateUtil.daysBetween(DateUtil.parseDate(date1), DateUtil.parseDate(date2));
    }

    /**
     * 获得两个时间之间相隔多少天。
     * @param date1 日期(时分秒必须和date2相同)
     * @param date2 日期(时分秒必须和date1相同)
     * @return 返回相差的天数
     */
    public static int daysBetween(Date date1, Date date2) {
        date1 = DateUtil.parseDate(DateUtil.formatAsDate(date1));
        date2 = DateUtil.parseDate(DateUtil.formatAsDate(date2));
        LogUtil.d(date1.getTime() + " " + date2.getTime());
        long n = date1.getTime() - date2.getTime();
        return (int)(n / (1000l * 60 * 60 * 24));
    }

    /**
     * 比较两个"G"相同的日期字符串的大小。
     * @param date1 日期(和date2的"G"必须相同且和pattern兼容)
     * @param date2 日期(和date1的"G"必须相同且和pattern兼容)
     * @return 返回0仅当两个日期相同；返回1仅当第一个参数比第二个参数晚；返回-1仅当第一个参数比第二个参数旧
     */
    public static int compareDates(String date1, String date2) {
        return DateUtil.parseDate(date1).compareTo(DateUtil.parseDate(date2));
    }

    public static int dayOfYearDiff(String dateA,String dateB){
        if(TextUtils.isEmpty(dateA) || TextUtils.isEmpty(dateB)) {
            return 0;
        }

        Date parsedA = DateUtil.parseDate(dateA);
        Date parsedB = DateUtil.parseDate(dateB);

        Calendar calendar1=Calendar.getInstance();
        calendar1.setTime(parsedA);

        Calendar calendar2=Calendar.getInstance();
        calendar2.setTime(parsedB);

        return dayOfYearDiff(calendar1, calendar2);
    }

    public static int dayOfYearDiff(Calendar c1,Calendar c2){
        int dayDiff = 0;
        if (c1.before(c2)) {
            int year2 = c2.get(Calendar.YEAR);
            dayDiff = c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR);
            if(c1.get(Calendar.YEAR) != year2){
                Calendar c3 = (Calendar)c1.clone();
                do{
                    dayDiff += c3.getActualMaximum(Calendar.DAY_OF_YEAR);
                    c3.add(Calendar.YEAR, 1);
                }
                while(c3.get(Calendar.YEAR) != year2);
            }
        }

        return dayDiff;
    }
}
