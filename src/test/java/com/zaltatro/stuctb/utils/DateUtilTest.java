/*
 * Checks DateUtil's formatting, parsing, style detection and date arithmetic on fixed dates, so no
 * result depends on today's date.
 */
package com.zaltatro.stuctb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * clear() zeroes every field, milliseconds included, so dates built here equal the parsed
     * ones; the month is given from 1 and lowered by one for Calendar.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    @Test
    public void eachStyleTheScreensUseFormatsAndParsesBack() {
        Date date = date(2026, 12, 16, 9, 5, 7);
        assertEquals("2026-12-16", DateUtil.formatDate(date, DateStyle.YYYY_MM_DD));
        assertEquals("2026-12-16 09:05:07", DateUtil.formatDate(date, DateStyle.YYYY_MM_DD_HH_MM_SS));
        assertEquals("20261216090507", DateUtil.formatDate(date, DateStyle.YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR));
        assertEquals("2026年12月16日", DateUtil.formatDate(date, DateStyle.YYYY_MM_DD_CN));
        // The weekday text after the date depends on the locale, so only the prefix is checked.
        assertTrue(DateUtil.formatDate(date, DateStyle.YYYY_MM_DD_EE_CN).startsWith("2026年12月16日 "));
        assertEquals("12月16日", DateUtil.formatDate(date, DateStyle.MM_DD_CN));
        assertEquals("09:05", DateUtil.formatDate(date, DateStyle.HH_MM));
        assertEquals("09:05:07", DateUtil.formatAsTime(date));

        assertEquals(date, DateUtil.parseDate("2026-12-16 09:05:07", DateStyle.YYYY_MM_DD_HH_MM_SS));
        assertEquals(date(2026, 12, 16, 0, 0, 0), DateUtil.parseDate("2026年12月16日", DateStyle.YYYY_MM_DD_CN));
        // A null style gives null instead of a formatted string.
        assertEquals(null, DateUtil.formatDate(date, (DateStyle) null));
    }

    @Test
    public void stylesAreDetectedAndShiftsCrossMonthAndYear() {
        assertEquals(DateStyle.YYYY_MM_DD, DateUtil.detectStyle("2026-12-16"));
        assertEquals(DateStyle.YYYY_MM_DD_CN, DateUtil.detectStyle("2026年12月16日"));
        assertEquals("2026年12月16日", DateUtil.reformatDate("2026-12-16", DateStyle.YYYY_MM_DD_CN));

        assertEquals("2027-01-01", DateUtil.addDays("2026-12-31", 1));
        // Going one month back from 12-30 keeps the day and gives 11-30.
        assertEquals("2026-11-30", DateUtil.addMonths("2026-12-30", -1));
        assertEquals(Week.WEDNESDAY, DateUtil.getWeek("2026-12-16"));
        // December gives 11, so getMonth counts months from 0.
        assertEquals(11, DateUtil.getMonth("2026-12-16"));
        // From 12-30 to 01-02 across the year end is 3 days; with the dates given the other way
        // round, the result is 0, not -3.
        assertEquals(3, DateUtil.dayOfYearDiff("2026-12-30", "2027-01-02"));
        assertEquals(0, DateUtil.dayOfYearDiff("2027-01-02", "2026-12-30"));
        assertEquals(-1, DateUtil.compareDates("2026-12-15", "2026-12-16"));
    }
}
