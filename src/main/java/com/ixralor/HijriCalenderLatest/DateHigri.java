package com.ixralor.HijriCalenderLatest;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Gregorian to Hijri conversion by the tabular Islamic calendar of the 30-year cycle (the Kuwaiti
 * algorithm): years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29 of each cycle have 355 days, the
 * others 354, and the months alternate 30 and 29 days, the last one 30 in a leap year.
 */
public class DateHigri {

	// Hijri month of the date last written by writeIslamicDate, 0 (Muharram) to 11.
	static int tMonth;

	private static final String[] MONTH_NAMES = { "Muharram", "Safar", "Rabi-Al-Awaal",
			"Rabi-Al-Thani", "Jummad-Al–Awwal", "Jumada-Al-Thani", "Rajab", "Shaban",
			"Ramadaan", "Shawwal", "Zul-Qa-dah", "Zul-Hijjah" };

	private static final String[] DAY_NAMES = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };

	private static final int[] MONTH_DAYS = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	// Julian day number of 1 Muharram 1 AH (16 July 622, Julian calendar).
	private static final int HIJRI_EPOCH = 1948440;

	/**
	 * Writes the Hijri date of the Gregorian date (month 0-based) moved by adjust days, as
	 * "Weekday, D MonthName YYYY AH", and keeps its Hijri month in tMonth.
	 */
	public static String writeIslamicDate(int year, int month, int day, int adjust) {
		Calendar date = new GregorianCalendar(year, month, day);
		date.add(Calendar.DAY_OF_MONTH, adjust);
		// The date is converted after adding adjust, so each step of adjust moves the Hijri date
		// by one day.
		int[] hijri = toHijri(julianDay(date));
		tMonth = hijri[1];
		// DAY_OF_WEEK runs from 1 for Sunday, hence the -1. The weekday is read after the
		// adjustment, so adjust moves it too.
		return DAY_NAMES[date.get(Calendar.DAY_OF_WEEK) - 1] + ", " + hijri[2] + " "
				+ MONTH_NAMES[hijri[1]] + " " + hijri[0] + " AH";
	}

	/**
	 * The time from the Gregorian date to today (moved by adjust days), counted on the Hijri
	 * calendar. leap is 1 when February of that Gregorian year has 29 days.
	 */
	public static String HijriAge(int year, int month, int day, int leap, int adjust) {
		Calendar today = new GregorianCalendar();
		today.add(Calendar.DAY_OF_MONTH, adjust);
		// The caller's leap flag is used as given. Passing 0 for a leap year puts every date from
		// March one day early.
		int[] born = toHijri(julianDay(year, month, day, leap));
		// The birth date is not moved by adjust, and tMonth is left as it was.
		int[] now = toHijri(julianDay(today));

		int hijriDay = now[2] - born[2];
		int hijriMonth = now[1] - born[1];
		int hijriYear = now[0] - born[0];
		// Borrowing as DateDifference does: a month as 30 days and a year as 12 months.
		if (hijriDay < 0) {
			hijriDay += 30;
			hijriMonth--;
		}
		if (hijriMonth < 0) {
			hijriMonth += 12;
			hijriYear--;
		}
		// Tomorrow gives day -1, which borrows to 29 with month -1, which borrows to 11 with year
		// -1.
		if (hijriYear < 0)
			return "Not Born Yet.";
		return "" + hijriYear + " Years " + hijriMonth + " Months " + hijriDay + " Days";
	}

	private static int julianDay(Calendar date) {
		int year = date.get(Calendar.YEAR);
		// date must be a GregorianCalendar for this cast. Both callers pass one.
		return julianDay(year, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
				((GregorianCalendar) date).isLeapYear(year) ? 1 : 0);
	}

	// Julian day number of a Gregorian date, month 0-based.
	private static int julianDay(int year, int month, int day, int leap) {
		int y = year - 1;
		// The leap days of the y full years before, plus the day of the month.
		int days = 365 * y + y / 4 - y / 100 + y / 400 + day;
		for (int i = 0; i < month; i++)
			days += MONTH_DAYS[i] + (i == 1 ? leap : 0);
		// For example, 1 January 2000 gives 730120 days, and 730120 + 1721425 = 2451545.
		return days + 1721425;
	}

	// Returns { year, month 0..11, day } of the Hijri date on that Julian day number.
	private static int[] toHijri(int julianDay) {
		int days = julianDay - HIJRI_EPOCH;
		// One 30-year cycle is 30 * 354 + 11 = 10631 days. For 8 July 2024 (JD 2460500), days is
		// 512060 and year is 1446.
		int year = (30 * days + 10646) / 10631;
		// This leaves a 0-based day of the year: 0 for 8 July 2024.
		days -= (year - 1) * 354 + (3 + 11 * year) / 30;
		// Day 354 of a 355-day year gives 12, which is clamped to 11, so that day becomes 30
		// Zul-Hijjah.
		int month = Math.min(11, 2 * days / 59);
		// Months start at (59 * month + 1) / 2, that is 0, 30, 59, 89 and so on, so their lengths
		// alternate 30 and 29.
		return new int[] { year, month, days - (59 * month + 1) / 2 + 1 };
	}
}
