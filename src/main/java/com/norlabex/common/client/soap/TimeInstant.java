/*
 * Converts between Date and text of the form yyyy-mm-ddThh:mm:ss followed by a signed hh:mm
 * offset. parse splits on 'T', reads the date on '-', then the time and optional offset on ':',
 * '+', '-' and 'Z', returning null when a piece is missing or not a number. format builds the same
 * shape from a default Calendar, using makeTwoDigits for padding.
 */
package com.norlabex.common.client.soap;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class TimeInstant {

	// This is not very fail proof.

	public static Date parse(String value) {
		StringTokenizer tokens = new StringTokenizer(value, "T");
		String date_str = null;
		String time_str = null;
		try {
			date_str = tokens.nextToken();
			time_str = tokens.nextToken();
		} catch (Exception e) {
			return null;
		}
		int year = 0;
		int month = 0;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		int hour_off = 0;
		int min_off = 0;
		int zone_off = 0;
		tokens = new StringTokenizer(date_str, "-");
		try {
			year = Integer.parseInt(tokens.nextToken());
			month = Integer.parseInt(tokens.nextToken());
			day = Integer.parseInt(tokens.nextToken());
		} catch (Exception e) {
			return null;
		}
		int sign = 1;
		// A '-' past the start of the time part marks a negative offset, e.g. "10:30:00-05:00"
		// gives sign -1; 'Z' or no offset leaves 0.
		int pos = time_str.indexOf('-');
		if (pos > 0)
			sign = -1;

		tokens = new StringTokenizer(time_str, ":+-Z");
		try {
			hour = Integer.parseInt(tokens.nextToken());
			minute = Integer.parseInt(tokens.nextToken());
			second = Integer.parseInt(tokens.nextToken());
			// The offset is optional, but an offset hour without minutes makes nextToken throw, so
			// null is returned.
			if (tokens.hasMoreTokens()) {
				hour_off = Integer.parseInt(tokens.nextToken());
				min_off = Integer.parseInt(tokens.nextToken());
			}
		} catch (Exception e) {
			// Only failures in the time part are printed before returning null.
			System.err.println(e.getMessage());
			return null;
		}
		Calendar date_obj = Calendar.getInstance();
		// xsd:dateTime counts months from 1, Calendar.MONTH from 0.
		date_obj.set(year, month - 1, day, hour, minute, second);
		date_obj.set(Calendar.MILLISECOND, 0);
		// Set timezone in milliseconds
		zone_off = (hour_off * 3600 * 1000) + (min_off * 60 * 1000);
		// For "-05:30": (5*3600000 + 30*60000) = 19800000, signed to -19800000 ms.
		zone_off = sign * zone_off;
		date_obj.set(Calendar.ZONE_OFFSET, zone_off);
		// DST is zeroed so the parsed offset alone places the instant.
		date_obj.set(Calendar.DST_OFFSET, 0);
		return date_obj.getTime();
	}

	/**
	 * Returns if the value is below 10 an extra zero in front of the value.
	 */
	public static String makeTwoDigits(int value) {
		String retval = null;
		if (value < 10) {
			retval = "0" + value;
		} else {
			retval = "" + value;
		}
		return retval;
	}

	/**
	 * Formats a date object to a SOAP readable string.
	 */
	public static String format(Date value) {
		Calendar date = Calendar.getInstance();
		date.setTime(value);
		StringBuilder date_str = new StringBuilder(25);
		date_str.append(date.get(Calendar.YEAR));
		date_str.append('-');
		date_str.append(makeTwoDigits(date.get(Calendar.MONTH) + 1));
		date_str.append('-');
		date_str.append(makeTwoDigits(date.get(Calendar.DAY_OF_MONTH)));
		date_str.append('T');
		date_str.append(makeTwoDigits(date.get(Calendar.HOUR_OF_DAY)));
		date_str.append(':');
		date_str.append(makeTwoDigits(date.get(Calendar.MINUTE)));
		date_str.append(':');
		date_str.append(makeTwoDigits(date.get(Calendar.SECOND)));
		int offset = date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET);
		// A zero offset takes the '-' branch, so UTC prints as "-00:00".
		if (offset <= 0) {
			offset *= -1;
			date_str.append('-');
		} else {
			date_str.append('+');
		}
		// For 19800000 ms: 19800000/3600000 = 5 hours, remainder 1800000/60000 = 30 minutes,
		// giving "05:30".
		int hour_off = offset / (3600 * 1000);
		int min_off = (offset % (3600 * 1000)) / (60 * 1000);
		date_str.append(makeTwoDigits(hour_off));
		date_str.append(':');
		date_str.append(makeTwoDigits(min_off));
		
		return date_str.toString();
	}
}
