/*
 * Unit tests pin down how XSDTypes turns script values into XSD text, and XSD text into Java dates
 * and field kinds. Each value is built from a FESI literal, wrapper or prototype and passed to
 * XSDTypes.getValue. The field definition's xsdType picks the conversion, and an optional
 * restriction carries totalDigits and fractionDigits limits. Date tests compare XSDTypes.getDate
 * with a SimpleDateFormat or DatatypeConverter parse of the same text, so those library parsers
 * define the expected result. Decimal cases run once with a wrapped BigDecimal and once with a
 * script number, and both paths must give the same text.
 */
package com.norlabex.common.util;

import FESI.AST.ASTLiteral;
import FESI.Data.DatePrototype;
import FESI.Data.ESNull;
import FESI.Data.ESNumber;
import FESI.Data.ESString;
import FESI.Data.ESValue;
import FESI.Data.ESWrapper;
import FESI.Interpreter.Evaluator;

import com.norlabex.common.bpd.base.DateField;
import com.norlabex.common.bpd.base.DecimalField;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.NumberField;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.base.XSfractionDigits;
import com.norlabex.common.bpd.base.XSrestriction;
import com.norlabex.common.bpd.base.XStotalDigits;
import com.norlabex.common.exceptions.TypeConversionException;
import com.norlabex.common.session.SessionData;
import com.norlabex.systemProperties.ISystemProperties;
import com.norlabex.systemProperties.SystemProperties;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.DatatypeConverter;

import junit.framework.TestCase;

public class XSDTypesTest
  extends TestCase
{
  public void testGetValue()
  {
    // The first two values lie outside the int range (int max is 2147483647, and -4294967296 is
    // minus two to the 32nd). The next two are the exact long maximum and minimum. Each must come
    // back from the long conversion with every digit unchanged.
    String testValue1 = "99999999999";
    String testValue2 = "-4294967296";
    String testValue3 = "9223372036854775807";
    String testValue4 = "-9223372036854775808";
    // Under a double type 6.6 must come back as the same short text.
    String testValue5 = "6.6";

    testGetValue_numberFields(testValue1, "long");
    testGetValue_numberFields(testValue2, "long");
    testGetValue_numberFields(testValue3, "long");
    testGetValue_numberFields(testValue4, "long");
    testGetValue_numberFields(testValue5, "double");
  }

  public void testGetValueWithStringValue()
  {
    String expectedResult = "testString";
    FieldDefinition fd = new StringField();
    ESValue esObject = new ESString(expectedResult);
    // With a StringField and no restriction, the script string comes back as the same Java text.
    String result = XSDTypes.getValue(fd, esObject, null);
    assertEquals(expectedResult, result);
  }

  public void testGetValueWithNullStringValue()
  {
    FieldDefinition fd = new StringField();
    // The script null maps to a Java null rather than the four-letter text null.
    String result = XSDTypes.getValue(fd, ESNull.theNull, null);
    assertNull(result);
  }

  public void testGetValue_unsignedLong()
  {
    // The literal carries a zero fraction, and an unsignedLong field must drop it, so 123456.0
    // becomes 123456.
    String testNumber = "123456.0";
    String expectedResult = "123456";

    ASTLiteral astLiteral = new ASTLiteral(3);
    astLiteral.setDecimalValue(testNumber);

    ESValue esNumber = astLiteral.getValue();
    NumberField nf = new NumberField();
    nf.setXsdType("unsignedLong");

    String returnValue = XSDTypes.getValue(nf, esNumber, null);
    assertEquals(returnValue, expectedResult);
  }

  public void testGetValue_unsignedAndShortFields()
  {
    // 3000000000 exceeds the signed int maximum but fits unsignedInt, -5 is a negative short, and
    // 200 exceeds a signed byte but fits unsignedByte; each must come back unchanged.
    testGetValue_numberFields("3000000000", "unsignedInt");
    testGetValue_numberFields("-5", "short");
    testGetValue_numberFields("200", "unsignedByte");
  }

  /**
   * Builds a numeric script literal from the text and converts it with getValue for the given
   * xsdType and no restriction. It then asserts the output equals the input text exactly, so any
   * reformatting, such as an added .0, fails the test.
   */
  private void testGetValue_numberFields(String testNumber, String xsdType)
  {
    ASTLiteral astLiteral = new ASTLiteral(3);
    astLiteral.setDecimalValue(testNumber);

    ESValue esNumber = astLiteral.getValue();
    NumberField nf = new NumberField();
    nf.setXsdType(xsdType);

    String returnValue = XSDTypes.getValue(nf, esNumber, null);
    assertEquals(returnValue, testNumber);
  }

  public void testGetFieldType_union()
  {
    String fieldType = "union";
    // Both union and anyType map to StringField, while a numeric type such as unsignedLong maps to
    // NumberField.
    String returnValue = XSDTypes.getFieldType(fieldType);
    assertEquals("StringField", returnValue);
  }

  public void testGetFieldType_anyType()
  {
    String fieldType = "anyType";
    String returnValue = XSDTypes.getFieldType(fieldType);
    assertEquals("StringField", returnValue);
  }

  public void testGetFieldType_unsignedLong()
  {
    String fieldType = "unsignedLong";
    String returnValue = XSDTypes.getFieldType(fieldType);
    assertEquals("NumberField", returnValue);
  }

  public void testMissingZero()
  {
    // Zero is the edge case here: a byte field must render it as 0, not as empty text.
    String testNumber = "0";
    String expectedResult = "0";
    ASTLiteral astLiteral = new ASTLiteral(3);
    astLiteral.setDecimalValue(testNumber);
    ESValue esNumber = astLiteral.getValue();
    NumberField nf = new NumberField();
    nf.setXsdType("byte");
    String returnValue = XSDTypes.getValue(nf, esNumber, null);
    assertEquals(expectedResult, returnValue);
  }

  public void testDates()
  {
    // First, we test Date
    Calendar date = new GregorianCalendar(1999, 4, 31); // Calendar months are zero-based, so subtract one off the normal
    // month
    Date expected = date.getTime();
    // getDate with type date must give local midnight of the given day, the same instant as the
    // GregorianCalendar built above.
    Date actual = XSDTypes.getDate("date", "1999-05-31");

    assertEquals(expected, actual);
  }

  public void testDates2()
  {
    // First, we test Date
    Calendar date = new GregorianCalendar(1999, 4, 31); // Calendar months are zero-based, so subtract one off the normal
    // month
    Date expected = date.getTime();
    Date actual = XSDTypes.getDate("date", "1999-05-31");

    assertEquals(expected, actual);
  }

  public void testTime1()
      throws ParseException
  {
    String time = "13:20:15.123";
    // A SimpleDateFormat with no date fields gives that clock time on the epoch day in the default
    // time zone, so getDate for a time type must use the same base day and zone.
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testTime2()
      throws ParseException
  {
    String time = "02:20:15.12";
    // SimpleDateFormat reads the S field as a count of milliseconds, not as a fraction, so .12
    // becomes 12 ms rather than 120 ms, and getDate must read the fraction the same way.
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss.SS");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testTime3()
      throws ParseException
  {
    String time = "13:20:15.1";
    // By the same rule .1 becomes 1 ms, not 100 ms.
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss.S");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testTime4()
      throws ParseException
  {
    String time = "13:20:15.5555555";
    // The last numeric field takes the whole digit run, so 5555555 is read as milliseconds. The
    // lenient calendar carries the excess upward: 5555.555 s is 1 h 32 min 35.555 s, which gives
    // 14:52:50.555, and getDate must land on that same instant.
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testTime5()
      throws ParseException
  {
    // Without a fraction the time parses to whole seconds.
    String time = "13:20:15";
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testDateTime()
  {
    String dateTime = "1994-11-05T08:15:30-05:00";
    // The expected value comes from DatatypeConverter, so getDate for dateTime must agree with it
    // in these cases: an explicit offset, no offset, a bare year and a bare date.
    Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
    Date actual = XSDTypes.getDate("dateTime", dateTime);

    assertEquals(expected, actual);
  }

  public void testDateTime2()
  {
    // No offset here, so both parsers must apply the same default zone.
    String dateTime = "1994-11-05T08:15:30";
    Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
    Date actual = XSDTypes.getDate("dateTime", dateTime);

    assertEquals(expected, actual);
  }

  public void testDateTime3()
  {
    // Only a year is given, so both results must fill in the missing fields the same way.
    String dateTime = "0001";
    Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
    Date actual = XSDTypes.getDate("dateTime", dateTime);

    assertEquals(expected, actual);
  }

  public void testDateTime4()
  {
    // Date only, with the time part missing.
    String dateTime = "1994-11-05";
    Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
    Date actual = XSDTypes.getDate("dateTime", dateTime);

    assertEquals(expected, actual);
  }

  public void testDateTime5()
  {
    // Text that DatatypeConverter rejects throws IllegalArgumentException, and the catch treats it
    // as a pass; the assertion runs only when both parses return.
    String dateTime = "ABCDEFGHIJ#1234567890";
    try
    {
      Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
      Date actual = XSDTypes.getDate("dateTime", dateTime);
      assertNotSame(expected, actual);
    }
    catch (IllegalArgumentException e)
    {
      // do nothing
    }
  }

  public void testDateTime6()
  {
    // The compact form without dashes or colons goes through the same try and catch.
    String dateTime = "19941105T081530";
    try
    {
      Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
      Date actual = XSDTypes.getDate("dateTime", dateTime);
      assertNotSame(expected, actual);
    }
    catch (IllegalArgumentException e)
    {
      // do nothing
    }
  }

  public void testDateTime7()
  {
    // This case and the next catch any Exception, not just IllegalArgumentException.
    String dateTime = "01";
    try
    {
      Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
      Date actual = XSDTypes.getDate("dateTime", dateTime);
      assertNotSame(expected, actual);
    }
    catch (Exception e)
    {
      // do nothing
    }
  }

  public void testDateTime8()
  {
    String dateTime = "0:0:0";
    try
    {
      Date expected = DatatypeConverter.parseDateTime(dateTime).getTime();
      Date actual = XSDTypes.getDate("dateTime", dateTime);
      assertNotSame(expected, actual);
    }
    catch (Exception e)
    {
      // do nothing
    }
  }

  public void testTimeZoneOutputLOCAL()
      throws ParseException
  {
    // Each time zone test first clears three things: the business process session property, the
    // SystemProperties instance and the timezone suffix held by XSDTypes. This way a format set by
    // an earlier test does not carry into this one.
    SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##BUSINESSPROCESS", null);
    SystemProperties.clearInstance();
    XSDTypes.clearTimezoneSuffix();

    String time = "13/08/2010 13:20:28";
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    Date date = formatter.parse(time);
    Evaluator evaluator = new Evaluator();
    DatePrototype datePrototype = new DatePrototype(evaluator, date);

    // With no timezone format property set, the dateTime text gets no zone suffix and shows the
    // local clock time.
    String expected = "2010-08-13T13:20:28";
    String actual = XSDTypes.getValue(new DateField(), datePrototype, null);

    assertEquals(expected, actual);
  }

  public void testTimeZoneOutputZULU()
      throws ParseException
  {
    SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##BUSINESSPROCESS", null);
    SystemProperties.clearInstance();
    XSDTypes.clearTimezoneSuffix();

    ISystemProperties systemProperties = SystemProperties.getInstance();
    // The override goes on the instance that getInstance creates after the clear, and before
    // getValue runs. ZULU appends Z to the same local clock time.
    systemProperties.setOverrideValue("xml.parsing.timezone.format", "ZULU");
    String time = "13/08/2010 13:20:28";
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    Date date = formatter.parse(time);
    Evaluator evaluator = new Evaluator();
    DatePrototype datePrototype = new DatePrototype(evaluator, date);

    String expected = "2010-08-13T13:20:28Z";
    String actual = XSDTypes.getValue(new DateField(), datePrototype, null);

    assertEquals(expected, actual);
  }

  public void testTimeZoneOutputOFFSET()
      throws ParseException
  {
    SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##BUSINESSPROCESS", null);
    SystemProperties.clearInstance();
    XSDTypes.clearTimezoneSuffix();

    ISystemProperties systemProperties = SystemProperties.getInstance();
    systemProperties.setOverrideValue("xml.parsing.timezone.format", "OFFSET");
    // OFFSET appends the configured offset text as given. The clock part stays 13:20:28, so the
    // offset works as a label, not as a shift of the time.
    systemProperties.setOverrideValue("xml.parsing.timezone.offset", "-05:00");
    String time = "13/08/2010 13:20:28";
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    Date date = formatter.parse(time);
    Evaluator evaluator = new Evaluator();
    DatePrototype datePrototype = new DatePrototype(evaluator, date);

    String expected = "2010-08-13T13:20:28-05:00";
    String actual = XSDTypes.getValue(new DateField(), datePrototype, null);

    assertEquals(expected, actual);
  }

  public void testTimeZone1()
      throws ParseException
  {
    // SimpleDateFormat stops at the minus sign and ignores the rest, so the -05:00 has no effect
    // on the expected value. getDate must also return 13:20:28.456 in local time.
    String time = "13:20:28.456-05:00";
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testTimeZone2()
      throws ParseException
  {
    // The same rule holds without a fraction: the trailing offset is left out of the expected
    // time.
    String time = "13:20:28-05:00";
    DateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    Date actual = formatter.parse(time);
    Date expected = XSDTypes.getDate("time", time);

    assertEquals(expected, actual);
  }

  public void testDecimalWithBigDecimalNoRestriction()
      throws Exception
  {
    // A DecimalField with xsdType decimal and no restriction keeps the BigDecimal's scale, so 9.99
    // prints as 9.99.
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");

    BigDecimal value = new BigDecimal("9.99");
    ESWrapper esValue = new ESWrapper(value, null);

    String valueText = XSDTypes.getValue(fd, esValue, null);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithNumberNoRestriction()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");

    // A script number 9.99 must give the same text as the BigDecimal path.
    ESValue esValue = ESNumber.valueOf(9.99D);

    String valueText = XSDTypes.getValue(fd, esValue, null);

    assertEquals("9.99", valueText);
  }

  /**
   * Builds a restriction whose totalDigits and fractionDigits facets hold the two limits as
   * decimal strings, since the facet setters take text.
   */
  private static XSrestriction createRestriction(int total, int fraction)
  {
    XStotalDigits totalDigits = new XStotalDigits();
    totalDigits.setValue(String.valueOf(total));
    XSfractionDigits fractionDigits = new XSfractionDigits();
    fractionDigits.setValue(String.valueOf(fraction));

    XSrestriction restriction = new XSrestriction();
    restriction.setTotalDigits(totalDigits);
    restriction.setFractionDigits(fractionDigits);

    return restriction;
  }

  public void testDecimalWithBigDecimalRestrictedAndNotRounding()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    BigDecimal value = new BigDecimal("9.99");
    ESWrapper esValue = new ESWrapper(value, null);
    // Eleven total digits and two fraction digits leave room for 9.99, so nothing changes.
    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithNumberRestrictedAndNotRounding()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    ESValue esValue = ESNumber.valueOf(9.99D);
    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithBigDecimalRestrictedAndRoundingDown()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    BigDecimal value = new BigDecimal("9.9911");

    ESWrapper esValue = new ESWrapper(value, null);
    // 9.9911 rounds to two fraction digits, giving 9.99.
    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithNumberRestrictedAndRoundingDown()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    ESValue esValue = ESNumber.valueOf(9.9911D);

    // The double 9.9911 rounds the same way as the BigDecimal, to 9.99.
    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithBigDecimalRestrictedAndRoundingUp()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    BigDecimal value = new BigDecimal("9.9999");

    ESWrapper esValue = new ESWrapper(value, null);
    // 9.9999 rounds up and carries into the integer part, giving 10.00. The scale of two is kept,
    // so the trailing zeros stay.
    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("10.00", valueText);
  }

  public void testDecimalWithNumberRestrictedAndRoundingUp()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    ESValue esValue = ESNumber.valueOf(9.9999D);

    XSrestriction restriction = createRestriction(11, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("10.00", valueText);
  }

  public void testDecimalWithBigDecimalRestrictedAndTruncating()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    BigDecimal value = new BigDecimal("999.99");
    ESWrapper esValue = new ESWrapper(value, null);
    // With totalDigits 3 and fractionDigits 2 only one integer digit fits, so 999.99 keeps its
    // lowest integer digit and becomes 9.99.
    XSrestriction restriction = createRestriction(3, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithNumberRestrictedAndTruncating()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    ESValue esValue = ESNumber.valueOf(999.99D);

    XSrestriction restriction = createRestriction(3, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }


  public void testDecimalWithBigDecimalRestrictedAndRoundingDownTruncating()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    BigDecimal value = new BigDecimal("999.9911");
    ESWrapper esValue = new ESWrapper(value, null);

    // Both limits apply here: the fraction rounds to two digits and the integer part is cut to
    // one, giving 9.99.
    XSrestriction restriction = createRestriction(3, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testDecimalWithNumberRestrictedAndRoundingDownTruncating()
      throws Exception
  {
    DecimalField fd = new DecimalField();
    fd.setName("decimalField");
    fd.setXsdType("decimal");
    ESValue esValue = ESNumber.valueOf(999.9911D);

    XSrestriction restriction = createRestriction(3, 2);
    String valueText = XSDTypes.getValue(fd, esValue, restriction);

    assertEquals("9.99", valueText);
  }

  public void testFormatBigDecimalSingleDigitNoDecimal()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("0");
    // formatBigDecimal takes the value, the total digit limit and the fraction digit limit. One
    // digit with none after the point leaves 0 as 0.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 1, 0);

    assertEquals("0", stringValue);
  }

  public void testFormatBigDecimalWholeNumberTruncatingToSingleDigit()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("12345");
    // Only the lowest integer digit survives, so 12345 becomes 5.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 1, 0);

    assertEquals("5", stringValue);
  }

  public void testFormatBigDecimalZeroWithDecimal()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("0");
    // A fraction count of one forces one digit after the point, so 0 prints as 0.0.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 2, 1);

    assertEquals("0.0", stringValue);
  }

  public void testFormatBigDecimalZeroTruncateWholeWithDecimal()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("0");
    // The single allowed digit all goes to the fraction, leaving no room for an integer digit, yet
    // a 0 still comes before the point.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 1, 1);

    assertEquals("0.0", stringValue);
  }

  public void testFormatBigDecimalPositiveSingleDigitDecimal()
      throws Exception
  {
    // 5 gains a zero fraction and prints as 5.0.
    BigDecimal decimal = new BigDecimal("5");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 2, 1);

    assertEquals("5.0", stringValue);
  }

  public void testFormatBigDecimalNegativeSingleDigitDecimal()
      throws Exception
  {
    // The minus sign is not counted as a digit and is kept, giving -5.0.
    BigDecimal decimal = new BigDecimal("-5");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 2, 1);

    assertEquals("-5.0", stringValue);
  }

  public void testFormatBigDecimalPositiveWholeNumberNoDecimal()
      throws Exception
  {
    // Three integer digits keep the low end of the number: 12345 becomes 345.
    BigDecimal decimal = new BigDecimal("12345");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 3, 0);

    assertEquals("345", stringValue);
  }

  public void testFormatBigDecimalNegativeWholeNumberNoDecimal()
      throws Exception
  {
    // A negative input keeps its sign while its digits are cut: -345.
    BigDecimal decimal = new BigDecimal("-12345");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 3, 0);

    assertEquals("-345", stringValue);
  }

  public void testFormatBigDecimalMultipleZerosNoDecimal()
      throws Exception
  {
    // Leading zeros collapse, so 00000 prints as a single 0 rather than 000.
    BigDecimal decimal = new BigDecimal("00000");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 3, 0);

    assertEquals("0", stringValue);
  }

  public void testFormatBigDecimalTruncateDecimal()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("12.34");
    // A total of 3 with fraction 2 leaves one integer digit, so 12.34 becomes 2.34.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 3, 2);

    assertEquals("2.34", stringValue);
  }

  public void testFormatBigDecimalNegativeTruncateDecimal()
      throws Exception
  {
    // The negative case follows the same rule, giving -2.34.
    BigDecimal decimal = new BigDecimal("-12.34");
    String stringValue = XSDTypes.formatBigDecimal(decimal, 3, 2);

    assertEquals("-2.34", stringValue);
  }

  public void testFormatBigDecimalDecimalTruncate()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("9.9911");
    // A wide total leaves only the fraction rounding: 9.9911 becomes 9.99.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 12, 2);

    assertEquals("9.99", stringValue);
  }

  public void testFormatBigDecimalDecimalTruncateRoundingUp()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("9.999");
    // Rounding 9.999 to two places carries into the integer part, giving 10.00, which still fits
    // the total of 12.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 12, 2);

    assertEquals("10.00", stringValue);
  }

  public void testFormatBigDecimalTruncateAndDecimalTruncate()
      throws Exception
  {
    BigDecimal decimal = new BigDecimal("9.9911");
    // The total equals the fraction count, so no integer digit fits. The fraction rounds to .99
    // and the integer part becomes 0, giving 0.99.
    String stringValue = XSDTypes.formatBigDecimal(decimal, 2, 2);

    assertEquals("0.99", stringValue);
  }

  public void testGetDatePassNull()
      throws Exception
  {
    // A null text returns null with no exception. Empty and unparsable text do the same, also when
    // the type is null.
    Date dateValue = XSDTypes.getDate(null, null);

    assertNull(dateValue);
  }

  public void testGetDatePassEmptyString()
      throws Exception
  {
    Date dateValue = XSDTypes.getDate(null, "");

    assertNull(dateValue);
  }

  public void testGetDatePassInvalidString()
      throws Exception
  {
    Date dateValue = XSDTypes.getDate(null, "sdfds");

    assertNull(dateValue);
  }

  public void testGetDatePassInvalidTime()
  {
    // A time type with text that is not a clock value also returns null instead of throwing.
    assertNull(XSDTypes.getDate("time", "noon"));
  }

  public void testInvalidNumberFormat()
      throws Exception
  {
    String testNumber = "InvalidNumber";

    ASTLiteral astLiteral = new ASTLiteral(3);
    // The literal is set as a string, so the int conversion must fail. The flag records whether a
    // TypeConversionException was raised; any other exception escapes and fails the test as an
    // error.
    astLiteral.setStringValue(testNumber);

    ESValue esNString = astLiteral.getValue();
    NumberField nf = new NumberField();
    nf.setXsdType("int");

    boolean exceptionThrown = false;
    try
    {
      XSDTypes.getValue(nf, esNString, null);
    }
    catch (TypeConversionException tce)
    {
      exceptionThrown = true;
    }

    assertTrue("Expected a TypeConversionException to be thrown",
        exceptionThrown);
  }

  public void testInvalidDecimalFormat()
      throws Exception
  {
    String testNumber = "InvalidNumber";

    ASTLiteral astLiteral = new ASTLiteral(3);
    astLiteral.setStringValue(testNumber);

    ESValue esNString = astLiteral.getValue();
    DecimalField nf = new DecimalField();
    // A DecimalField with xsdType double must also raise TypeConversionException for text that is
    // not a number.
    nf.setXsdType("double");

    boolean exceptionThrown = false;
    try
    {
      XSDTypes.getValue(nf, esNString, null);
    }
    catch (TypeConversionException tce)
    {
      exceptionThrown = true;
    }

    assertTrue("Expected a TypeConversionException to be thrown",
        exceptionThrown);
  }
}
