/*
 * A jMock constraint that accepts a Date, or a String parsed with a supplied DateFormat, when it
 * falls strictly within a number of seconds either side of an expected date. An argument of any
 * other type, a string given with no formatter, or a string that fails to parse fails the test
 * through Assert instead of returning false.
 */
package com.norlabex.common.util.testing;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import junit.framework.Assert;

import org.jmock.core.Constraint;

/**
 * Matches a date that lies within a tolerance of an expected date.
 */
public class FuzzyDate implements Constraint {
  private final Date expectedDate;
  private final int toleranceInSeconds;
  private DateFormat formatter;

  public FuzzyDate(Date expectedDate) {
    // Defaults to a five-second tolerance and no formatter, so only Date arguments can be
    // evaluated.
    this(expectedDate, 5);
  }

  public FuzzyDate(Date expectedDate, int toleranceInSeconds) {
    this.expectedDate = expectedDate;
    this.toleranceInSeconds = toleranceInSeconds;
  }

  public FuzzyDate(Date expectedDate, int toleranceInSeconds, DateFormat formatter) {
    this(expectedDate, toleranceInSeconds);
    this.formatter = formatter;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.jmock.core.SelfDescribing#describeTo(java.lang.StringBuffer)
   */
  public StringBuffer describeTo(StringBuffer description) {
    return description.append("Matches date " + expectedDate + " with a tolerance of "
        + toleranceInSeconds + " seconds");
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.jmock.core.Constraint#eval(java.lang.Object)
   */
  public boolean eval(Object objectToCompare) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(expectedDate);
    cal.add(Calendar.SECOND, toleranceInSeconds);
    long upperBound = cal.getTimeInMillis();
    // Moving back twice the tolerance from the upper bound gives the lower bound; e.g. expected
    // 12:00:00 with tolerance 5 gives 11:59:55 to 12:00:05.
    cal.add(Calendar.SECOND, toleranceInSeconds * -2);
    long lowerBound = cal.getTimeInMillis();

    Date dateToCompare = getDateToCompare(objectToCompare);
    if (dateToCompare == null) {
      return false;
    } else {
      long compareTime = dateToCompare.getTime();
      // Both bounds are exclusive, so a date exactly on either edge is rejected, and a tolerance
      // of zero or less matches nothing.
      return lowerBound < compareTime && compareTime < upperBound;
    }
  }

  private Date getDateToCompare(Object objectToCompare) {
    Date dateToCompare = null;

    if (objectToCompare instanceof String) {
      if (formatter == null) {
        Assert.fail("Date in String passed but no formatter supplied to parse it");
      } else {
        try {
          dateToCompare = formatter.parse((String) objectToCompare);
        } catch (ParseException e) {
          Assert.fail("Could not parse date " + objectToCompare + " with supplied formatter: "
              + e.getMessage());
        }
      }
    } else if (objectToCompare instanceof Date) {
      dateToCompare = (Date) objectToCompare;
    } else {
      Assert.fail("Unknown type passed to date matcher");
    }

    return dateToCompare;
  }

}
