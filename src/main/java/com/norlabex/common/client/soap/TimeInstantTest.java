package com.norlabex.common.client.soap;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import junit.framework.TestCase;

public class TimeInstantTest extends TestCase {

	/**
	 * xsd:dateTime counts months from 1: 5 March 2024 is written as 2024-03-05 and read back.
	 */
	public void testCountsMonthsFromOne() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(2024, Calendar.MARCH, 5, 10, 30, 0);
		String text = TimeInstant.format(calendar.getTime());
		assertTrue(text, text.startsWith("2024-03-05T10:30:00"));
		calendar.setTime(TimeInstant.parse(text));
		assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
		assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * In a zone with summer time, 12:00 at +02:00 is 10:00 UTC both ways.
	 */
	public void testKeepsSummerTimeOffset() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			assertEquals(1719828000000L, TimeInstant.parse("2024-07-01T12:00:00+02:00").getTime());
			assertEquals("2024-07-01T12:00:00+02:00", TimeInstant.format(new Date(1719828000000L)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
