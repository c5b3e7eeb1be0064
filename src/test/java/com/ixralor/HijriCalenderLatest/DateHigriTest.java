/*
 * Checks DateHigri against tabular Hijri dates, the one-day shift per unit of adjust, that
 * HijriAge leaves tMonth alone, HijriAge's year count and not-born case, and that the leap flag
 * counts February 29.
 */
package com.ixralor.HijriCalenderLatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateHigriTest {

    @Test
    public void convertsPublishedTabularDates() {
        assertEquals("Monday, 1 Muharram 1446 AH", DateHigri.writeIslamicDate(2024, 6, 8, 0));
        // 1445 is year 5 of its cycle (1445 = 48 × 30 + 5), a leap year, so Zul-Hijjah has a 30th
        // day.
        assertEquals("Sunday, 30 Zul-Hijjah 1445 AH", DateHigri.writeIslamicDate(2024, 6, 7, 0));
        assertEquals("Monday, 1 Ramadaan 1445 AH", DateHigri.writeIslamicDate(2024, 2, 11, 0));
        // 8 is Ramadaan's 0-based index, kept from the last call.
        assertEquals(8, DateHigri.tMonth);
    }

    @Test
    public void eachAdjustmentMovesTheDateADay() {
        assertEquals("Sunday, 29 Shaban 1445 AH", DateHigri.writeIslamicDate(2024, 2, 10, 0));
        assertEquals("Monday, 1 Ramadaan 1445 AH", DateHigri.writeIslamicDate(2024, 2, 10, 1));
        assertEquals("Tuesday, 2 Ramadaan 1445 AH", DateHigri.writeIslamicDate(2024, 2, 10, 2));
    }

    @Test
    public void hijriAgeLeavesTheShownMonth() {
        DateHigri.writeIslamicDate(2024, 2, 11, 0);
        DateHigri.HijriAge(2024, 2, 11, 1, 2);
        assertEquals(8, DateHigri.tMonth);
    }

    @Test
    public void hijriAgeCountsHijriYearsAndNotBornDates() {
        Calendar today = new GregorianCalendar();
        String todayHijri = DateHigri.writeIslamicDate(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0);
        String[] parts = todayHijri.split(" ");
        // Parts 1 to 3 are day, month name and year; the month names hold no spaces. "Monday, 1
        // Ramadaan 1446 AH" gives "1 Ramadaan 1445 AH".
        String yearBack = parts[1] + " " + parts[2] + " " + (Integer.parseInt(parts[3]) - 1) + " AH";
        Calendar day = (Calendar) today.clone();
        // A Hijri year is 354 or 355 days, so ten days starting 360 days back cover the date one
        // Hijri year earlier.
        day.add(Calendar.DAY_OF_MONTH, -360);
        String found = null;
        for (int i = 0; i < 10 && found == null; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH), d = day.get(Calendar.DAY_OF_MONTH);
            if (DateHigri.writeIslamicDate(y, m, d, 0).endsWith(yearBack))
                found = DateHigri.HijriAge(y, m, d, ((GregorianCalendar) day).isLeapYear(y) ? 1 : 0, 0);
        }
        assertEquals("1 Years 0 Months 0 Days", found);

        today.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("Not Born Yet.", DateHigri.HijriAge(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0));
    }

    @Test
    public void leapYearFebruaryHas29Days() {
        String february29 = DateHigri.HijriAge(2024, 1, 29, 1, 0);
        // With leap ignored, 29 February and 1 March would reach the same Julian day (31 + 29 = 31
        // + 28 + 1).
        assertNotEquals(DateHigri.HijriAge(2024, 1, 28, 1, 0), february29);
        assertNotEquals(DateHigri.HijriAge(2024, 2, 1, 1, 0), february29);
    }
}
