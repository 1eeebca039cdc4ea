/*
 * Converts script values (FESI ESValue) into XSD lexical strings for a FieldDefinition, maps XSD
 * type names to field-type names, and parses XSD date strings back into Date. getValue picks
 * handleNumber, handleBoolean, handleDate or handleDecimal from the field's class and XSD type.
 * Each of these reports mismatches through throwConversionException, which throws only while the
 * disableXSDValidation property is false; otherwise the caller goes on with a fallback value. Date
 * output ends with a time zone suffix held in the static timezoneOffset, read from properties on
 * first use and reset by clearTimezoneSuffix. getDate goes the other way and returns null, after
 * logging, for input it cannot parse.
 */
package com.norlabex.common.util;

import FESI.Data.ESNull;
import FESI.Data.ESUndefined;
import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

import com.norlabex.common.bpd.base.BooleanField;
import com.norlabex.common.bpd.base.DateField;
import com.norlabex.common.bpd.base.DecimalField;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.NumberField;
import com.norlabex.common.bpd.base.XSfacetElement;
import com.norlabex.common.bpd.base.XSrestriction;
import com.norlabex.common.exceptions.TypeConversionException;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public class XSDTypes {
	public static final String USER_DEFINED = "user-defined";
	/**
	 * Cached suffix for formatted dates: null means not yet read, and an empty string is a valid
	 * cached value that stops the properties being read again.
	 */
	private static String timezoneOffset = null;
	private static final String DEFAULT_TIMEZONE_OFFSET_SUFFIX = "+00:00";

	/**
	 * Returns the name of the field class for an XSD type: "xs:int" splits into namespace "xs" and
	 * type "int" and gives IntegerField. The early return fires only when memberOfNamespace is
	 * exactly "GlobalNameSpace". xsdType must not be null, because indexOf is called on it.
	 */
	public static String getFieldType(String xsdType, String memberOfNamespace) {
		String fieldType = "user-defined";
		if (memberOfNamespace != null && memberOfNamespace.equals("") == false && memberOfNamespace.equals("GlobalNameSpace") == true) {
			return fieldType;
		}
		String namespace = "";
		// Only the part before the first colon counts as the prefix.
		if (xsdType.indexOf(":") > -1) {
			namespace = xsdType.substring(0, xsdType.indexOf(":"));
			xsdType = xsdType.substring(xsdType.indexOf(":") + 1);
		}

		if (xsdType.equals("boolean")) {
			fieldType = "BooleanField";
		}
		else if (xsdType.equals("int") || xsdType.equals("integer") || xsdType.equals("byte")
			|| xsdType.equals("nonNegativeInteger") || xsdType.equals("nonPositiveInteger")
			|| xsdType.equals("positiveInteger") || xsdType.equals("unsignedInt") || xsdType.equals("unsignedByte")
			|| xsdType.equals("unsignedShort") || xsdType.equals("short")) {
			fieldType = "IntegerField";
		}
		else if (xsdType.equals("long") || xsdType.equals("unsignedLong")) {
			fieldType = "NumberField";
		}
		else if (xsdType.equals("float") || xsdType.equals("double") || xsdType.equals("decimal")) {
			fieldType = "DecimalField";
		}
		else if (xsdType.equals("timeInstant") || xsdType.equals("date") || xsdType.equals("dateTime")
			|| xsdType.equals("time") || xsdType.equals("gYearMonth") || xsdType.equals("gYear")
			|| xsdType.equals("gMonthDay") || xsdType.equals("gDay") ||
			xsdType.equals("gMonth")) {
			fieldType = "DateField";
		}
		else if (namespace.equals("xs") || namespace.equals("xsd") || xsdType.equals("string")
			|| xsdType.equals("hexBinary") || xsdType.equals("base64Binary") || xsdType.equals("anySimpleType")
			|| xsdType.equals("normalizedString") || xsdType.equals("duration") || xsdType.equals("token")
			|| xsdType.equals("language") || xsdType.equals("IDREFS") || xsdType.equals("ENTITIES")
			|| xsdType.equals("NMTOKEN") || xsdType.equals("NMTOKENS") || xsdType.equals("Name")
			|| xsdType.equals("NCName") || xsdType.equals("ID") || xsdType.equals("IDREF") || xsdType.equals("ENTITY")
			|| xsdType.equals("anyURI") || xsdType.equals("QName") || xsdType.equals("NOTATION")
			|| xsdType.equals("list") || xsdType.equals("union") || xsdType.equals("anyType")) {
			fieldType = "StringField";
		}

		// anything not recognized above stays user-defined
		return fieldType;

	}

	/**
	 * Get the String representation of the value of an ESValue object passed in,
	 * that corresponds to the FieldDefinition specified.
	 *
	 * @param fd FieldDefinition representing a field to validate value against.
	 * @param esObject Object in any XSD primitive type.
	 * @param restriction Optional XSrestriction for the field, may be null, used to validate decimal fields. 
	 * @return String version of value in correct format.
	 */
	public static String getValue(FieldDefinition fd, ESValue esObject, XSrestriction restriction) {
		// Null and undefined script values give null rather than a string.
		String retval = null;
		if (esObject != ESNull.theNull && esObject != ESUndefined.theUndefined) {
			// The plain toString result is kept for StringField and any other field class not
			// handled below.
			retval = esObject.toString();
			if (fd instanceof IntegerField || fd instanceof NumberField) {
				retval = handleNumber(fd, esObject, retval);
			}
			else if (fd instanceof BooleanField) {
				retval = handleBoolean(esObject, fd);
			}
			else if (fd instanceof DateField) {
				retval = handleDate(fd, esObject);
			}
			else {
				// A field that is not a DateField but has XSD type "date" and holds a Date is
				// still formatted as a date, and this test runs before the DecimalField test.
				String xsdType = fd.getXsdType();
				if (xsdType != null && xsdType.equals("date") && esObject.toJavaObject() instanceof Date) {
					retval = handleDate(fd, esObject);
				}
				else if (fd instanceof DecimalField) {
					retval = handleDecimal(fd, esObject, restriction);
				}
			}
		}
		return retval;
	}

	/**
	 * With validation disabled, a non-boolean value falls through to booleanValue, and if that
	 * also fails the empty string is returned.
	 */
	private static String handleBoolean(ESValue esObject, FieldDefinition fd) {
		// 3 is the FESI type code for booleans
		if (esObject.getTypeOf() != 3) {
			throwConversionException(esObject, fd);
		}
		String returnValue = "";
		try {
			returnValue += esObject.booleanValue();
		} catch (EcmaScriptException e) {
			throwConversionException(esObject, fd);
		}
		return returnValue;
	}

	private static String handleNumber(FieldDefinition fd, ESValue esObject, String retval) {
		// cast the Double to a double (subsequently to a long for easier
		// manipulation) and if the number is unsigned and the value is negative
		// then throw an exception. Then figure out at what type to cast the long
		// depending on type info from the fd.
		try {
			double esValue = doubleValue(esObject, fd);
			// The cast truncates toward zero, so 3.9 becomes 3 and -0.5 becomes 0, which passes
			// the unsigned check below.
			long longValue = (long)esValue;

			String type = fd.getXsdType();
			boolean unsigned = false;
			if(type.startsWith("unsigned")) {
				type = type.substring("unsigned".length());
				unsigned = true;
				if(longValue < 0) {
					throw new EcmaScriptException("Field " + fd.getName() + " is an unsigned type");
				}
			}
			
			// Types that match no branch, such as nonNegativeInteger or positiveInteger, return
			// the retval passed in unchanged.
			if(type.equalsIgnoreCase("Int") || type.equalsIgnoreCase("integer")) {
				// For unsignedInt the mask keeps the low 32 bits: 4294967297 gives "1".
				retval = unsigned ? Long.toString(longValue & 0xFFFFFFFFL) : (esObject.toInt32()) + "";
			}
			else if(type.equalsIgnoreCase("Long")) {
				retval = Long.toString(longValue) + "";
			}
			else if(type.equalsIgnoreCase("Short")) {
				// The cast to short keeps the low 16 bits: a signed short of 70000 gives "4464".
				retval = unsigned ? (esObject.toUInt16()) + "" : Short.toString((short) longValue);
			}
			else if(type.equalsIgnoreCase("Byte")) {
				byte bVal = (byte) longValue;
				// 200 as a signed byte gives "-56", while unsignedByte 300 gives (byte)300 & 0xFF
				// = 44.
				retval = unsigned ? Integer.toString(bVal & 0xFF) : Byte.toString(bVal) + "";
			}
		}
		catch (EcmaScriptException ee) {
			throwConversionException(esObject, fd);
		}
		return retval;
	}

	/**
	 * Parses the value's string form, not its numeric type. When validation is disabled a parse
	 * failure returns NaN, and (long)NaN is 0, so handleNumber then prints "0" for a Long or Short
	 * field.
	 */
	public static double doubleValue(ESValue esValue, FieldDefinition fd) {
		String value = esValue.toString();
		double dbValue = Double.NaN;
		try {
			dbValue = Double.valueOf(value);
		}
		catch (NumberFormatException e) {
			throwConversionException(esValue, fd);
		}
		return dbValue;
	}

	/**
	 * Throws the unchecked TypeConversionException only when validation is enabled; otherwise it
	 * returns normally, so every caller must be able to continue after it.
	 */
	private static void throwConversionException(ESValue esValue, FieldDefinition fd) {
		boolean validationEnabled = !SystemProperties.getValueAsBoolean("kernel.backwardsCompatibility.disableXSDValidation");
		if(validationEnabled)
			throw new TypeConversionException("Field " + fd.getName() + " [xsdType "
				+ fd.getXsdType() + "]" + " does not match value " + esValue.toString());
	}

	/**
	 * Rejects Date and String values and uses a BigDecimal value as it is. Any other value goes
	 * through doubleValue and String.valueOf, so 0.1 becomes "0.1" instead of the long binary
	 * expansion new BigDecimal(0.1) would give.
	 */
	private static String handleDecimal(FieldDefinition fd, ESValue esObject,
		XSrestriction restriction) {
		Object javaValue = esObject.toJavaObject();
		if ((javaValue instanceof Date) || (javaValue instanceof String)) {
			throwConversionException(esObject, fd);
		}
		BigDecimal value = null;
		if(javaValue instanceof BigDecimal) {
			value = (BigDecimal) javaValue;
		} else {
			try {
				String temp = String.valueOf(esObject.doubleValue());
				value = new BigDecimal(temp);
			} catch (EcmaScriptException ee) {
				// An EcmaScriptException is rethrown as NumberFormatException whatever the
				// validation setting.
				throw new NumberFormatException("Field " + fd.getName() + " [xsdType "
						+ fd.getXsdType() + "]" + " does not match value " + esObject.toString());
			} catch (NumberFormatException e) {
				// A double string that BigDecimal rejects, such as "NaN" or "Infinity", is
				// returned raw when validation is disabled.
				throwConversionException(esObject, fd);
				return esObject.toString();
			}
		}
		String stringValue;
		if(restriction != null) {
			// -1 marks a facet as absent, and formatBigDecimal then skips that limit.
			int totalDigits = getIntValueFromFacet(restriction.getTotalDigits(), -1);
			int fractionDigits = getIntValueFromFacet(restriction.getFractionDigits(), -1);
			stringValue = formatBigDecimal(value, totalDigits, fractionDigits);
		} else {
			stringValue = value.toString();
		}
		return stringValue;
	}

	/**
	 * A non-numeric facet value makes parseInt throw NumberFormatException, which is not caught
	 * here.
	 */
	private static int getIntValueFromFacet(XSfacetElement facet, int defaultValue) {
		int value = defaultValue;
		if(facet != null) {
			String stringValue = facet.getValue();
			value = Integer.parseInt(stringValue);
		}
		return value;
	}

	/**
	 * Rounds half-even to fractionDigits places (2.345 gives 2.34, 2.355 gives 2.36), then drops
	 * leading integer digits until digits fit totalDigits. The fraction is always kept whole.
	 * 12345.67 with totalDigits 5 gives lhs "12345" and rhs "67", so startPos is 2 and the result
	 * is "345.67". 12.345 with totalDigits 2 gives startPos 3, at least the lhs length, so the
	 * result is "0.345".
	 */
	static String formatBigDecimal(BigDecimal value, int totalDigits, int fractionDigits) {
		// strip value to fraction value specified
		if(fractionDigits != -1) {
			// strip out decimal fractions
			value = value.setScale(fractionDigits, BigDecimal.ROUND_HALF_EVEN);
		}

		String stringValue = value.toString();

		if(totalDigits != -1) {
			// compute usigned length, 12.45 would be length 4, .530 would be length 3
			boolean negative = value.signum() == -1;
			StringBuilder sb = new StringBuilder();
			String temp;
			// The sign is stripped before counting digits and added back afterwards: -12345 with
			// totalDigits 3 gives "-345".
			if(negative) {
				temp = stringValue.substring(1);
				sb.append("-");
			} else {
				temp = stringValue;
			}
			int decimalPos = temp.indexOf('.');
			if(decimalPos != -1) {
				String lhs = temp.substring(0, decimalPos);
				String rhs = temp.substring(decimalPos + 1);

				int lhsrhsLength = lhs.length() + rhs.length();
				int startPos = lhsrhsLength - totalDigits;
				if(startPos > 0) {
					if (startPos >= lhs.length()) {
						lhs = "0";
					}
					else {
						lhs = lhs.substring(startPos);
					}
				}
				sb.append(lhs);
				sb.append(".");
				sb.append(rhs);
			} else {
				// Reached when there is no decimal point, including after setScale(0): 12345 with
				// totalDigits 3 keeps the last three digits, "345".
				int length = temp.length();
				int startPos = length - totalDigits;
				if(startPos > 0) {
					temp = temp.substring(startPos);
				}
				sb.append(temp);
			}
			stringValue = sb.toString();
		}
		return stringValue;
	}

	/**
	 * Create the time zone offset suffix to use with date and time values,
	 * read from the xml.parsing.timezone.offset property.
	 *
	 * @return The configured offset in the form +hh:mm or -hh:mm, or +00:00
	 *         if the property is missing or invalid.
	 */
	private static String getTimezoneOffset() {
		// Accepts only the exact form ±hh:mm with hours up to 23 and minutes up to 59. "+05:30" is
		// kept, while "+24:00" or "+5:30" fall back to "+00:00".
		String offsetProperty = SystemProperties.getValue("xml.parsing.timezone.offset");
		String offsetSuffix = null;
		if(offsetProperty == null || offsetProperty.length() != 6
			|| (offsetProperty.charAt(0) != '+' && offsetProperty.charAt(0) != '-')
			|| Character.isDigit(offsetProperty.charAt(1)) == false
			|| Character.isDigit(offsetProperty.charAt(2)) == false
			|| offsetProperty.charAt(3) != ':'
			|| Character.isDigit(offsetProperty.charAt(4)) == false
			|| Character.isDigit(offsetProperty.charAt(5)) == false) {
			offsetSuffix = DEFAULT_TIMEZONE_OFFSET_SUFFIX;
		} else {
			int hours = Integer.parseInt(offsetProperty.substring(1,3));
			int minutes = Integer.parseInt(offsetProperty.substring(4,6));
			if(hours > 23 || minutes > 59) {
				offsetSuffix = DEFAULT_TIMEZONE_OFFSET_SUFFIX;
			} else {
				offsetSuffix = offsetProperty;
			}
		}
		return offsetSuffix;
	}

	/**
	 * Append the time zone offset suffix to use with date and time values.
	 * The suffix is taken from the xml.parsing.timezone.format property and
	 * cached until clearTimezoneSuffix is called.
	 *
	 * @param sb Buffer to add suffix to.
	 * @return Updated buffer.
	 */
	private static StringBuilder appendTimezoneSuffix(StringBuilder sb) {
		// The property is read once. "ZULU" gives "Z", "OFFSET" gives the checked offset, and
		// anything else gives no suffix. Later changes to the property are ignored until
		// clearTimezoneSuffix resets the cache.
		if(timezoneOffset == null) {
			String formatProperty = SystemProperties.getValue("xml.parsing.timezone.format");
			if (formatProperty == null) {
				timezoneOffset = "";
			} else if (formatProperty.equals("ZULU")) {
				timezoneOffset = "Z";
			} else if (formatProperty.equals("OFFSET")) {
				timezoneOffset = getTimezoneOffset();
			} else { 
				timezoneOffset = "";
			}
		}
		sb.append(timezoneOffset);
		return sb;
	}

	protected static void clearTimezoneSuffix() {
		// forces the suffix to be read from the properties again
		timezoneOffset = null;
	}

	/**
	 * Pads 0 to 9 with a leading zero, so 7 gives "07", and throws for values outside 0 to 99.
	 * This is why years are appended directly and never passed here.
	 */
	private static StringBuilder appendAsTwoDigits(StringBuilder sb, int value) {
		if (value < 0 || value > 99) {
			throw new IllegalArgumentException();
		} else {
			if (value < 10) {
				sb.append('0');
			}
			sb.append(value);
		}
		return sb;
	}

	/**
	 * Formats a Date value according to the XSD date/time type of the field,
	 * followed by the configured time zone suffix.
	 */
	private static String handleDate(FieldDefinition fd, ESValue esObject) {
		StringBuilder retval = new StringBuilder(25);

		boolean validationEnabled = !SystemProperties.getValueAsBoolean("kernel.backwardsCompatibility.disableXSDValidation");

		// With validation disabled a non-Date value skips the exception and is returned as its
		// plain string form.
		if (!(esObject.toJavaObject() instanceof Date) && validationEnabled) {
			throwConversionException(esObject, fd);
		}
		if (!(esObject.toJavaObject() instanceof Date)) {
			return esObject.toString();
		}

		Date date = (Date) esObject.toJavaObject();
		// The calendar uses the default time zone, so the fields below are local time. The suffix
		// comes from properties, not from this zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		if ("date".equals(fd.getXsdType())) {
			// Calendar months start at 0, hence the +1 throughout. Years are not padded, so year
			// 999 prints as "999".
			retval.append(calendar.get(Calendar.YEAR)).append('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.MONTH) + 1).append
				('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.DAY_OF_MONTH));
		} else if ("time".equals(fd.getXsdType())) {
			appendAsTwoDigits(retval, calendar.get(Calendar.HOUR_OF_DAY)).append
				(':');
			appendAsTwoDigits(retval, calendar.get(Calendar.MINUTE)).append(':');
			appendAsTwoDigits(retval, calendar.get(Calendar.SECOND));
		} else if ("gYearMonth".equals(fd.getXsdType())) {
			retval.append(calendar.get(Calendar.YEAR)).append('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.MONTH) + 1);
		} else if ("gYear".equals(fd.getXsdType())) {
			retval.append(calendar.get(Calendar.YEAR));
		} else if ("gMonth".equals(fd.getXsdType())) {
			retval.append("--");
			appendAsTwoDigits(retval, calendar.get(Calendar.MONTH) + 1).append
				("--");
		} else if ("gMonthDay".equals(fd.getXsdType())) {
			retval.append("--");
			appendAsTwoDigits(retval, calendar.get(Calendar.MONTH) + 1).append
				('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.DAY_OF_MONTH));
		} else if ("gDay".equals(fd.getXsdType())) {
			retval.append("---");
			appendAsTwoDigits(retval, calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			retval.append(calendar.get(Calendar.YEAR)).append('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.MONTH) + 1).append
				('-');
			appendAsTwoDigits(retval, calendar.get(Calendar.DAY_OF_MONTH)).append
				('T');
			appendAsTwoDigits(retval, calendar.get(Calendar.HOUR_OF_DAY)).append
				(':');
			appendAsTwoDigits(retval, calendar.get(Calendar.MINUTE)).append(':');
			appendAsTwoDigits(retval, calendar.get(Calendar.SECOND));
		}
		return appendTimezoneSuffix(retval).toString();
	}

	public static String getFieldType(String type) {
		// The empty namespace never equals "GlobalNameSpace", so the type is always looked up.
		return getFieldType(type, "");
	}

	/**
	 * @param xsdType Type, xs:date, xs:datime for exaple.
	 * @param value String value of Date.
	 * @return Date object for specified String date.
	 */
	public static Date getDate(String xsdType, String value) {

		if (value == null || value.equals("")) {
			return null;
		}

		// A missing type is treated as "date".
		if (xsdType == null || xsdType.equals("")) {
			xsdType = "date";
		}

		Date retval = null;

		try {
			String year = "";
			String month = "";
			String day = "";
			String hours = "";
			String minutes = "";
			String seconds = "";
			Date today = new Date();
			// The current date supplies the year, and for gDay the month, that the g types lack.
			// calendar.set leaves the millisecond field as it is, so results from the fields below
			// carry the current millisecond.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(today);

			if ("time".equals(xsdType)) {
				return generateTime(value);
			}

			// Non-lenient parse of yyyy-MM-dd. parse(String) reads only from the start, so
			// trailing text after the date is ignored. A "date" value shorter than 10 characters
			// falls through the chain below, leaves year as "", and parseInt("") then fails into
			// the catch, giving null.
			if ("date".equals(xsdType) && value.length() >= 10) {
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				formatter.setLenient(false);
				return formatter.parse(value);
			} 
			else if ("dateTime".equals(xsdType)) {
				// The zone written in the string is honoured here, and a malformed value throws
				// IllegalArgumentException into the catch.
				return DatatypeConverter.parseDateTime(value).getTime();
			} else if ("gYear".equals(xsdType) && value.length() >= 4) {
				year = value.substring(0, 4);
				month = "1";
				day = "1";
				hours = "0";
				minutes = "0";
				seconds = "0";
			} else if ("gYearMonth".equals(xsdType) && value.length() >= 7) {
				year = value.substring(0, 4);
				month = value.substring(5, 7);
				day = "1";
				hours = "0";
				minutes = "0";
				seconds = "0";
			} else if ("gMonth".equals(xsdType) && value.length() >= 6) {
				year = "" + calendar.get(Calendar.YEAR);
				month = value.substring(2, 4);
				day = "1";
				hours = "0";
				minutes = "0";
				seconds = "0";
			} else if ("gMonthDay".equals(xsdType) && value.length() >= 7) {
				year = "" + calendar.get(Calendar.YEAR);
				month = value.substring(2, 4);
				day = value.substring(5, 7);
				hours = "0";
				minutes = "0";
				seconds = "0";
			} else if ("gDay".equals(xsdType) && value.length() >= 5) {
				year = "" + calendar.get(Calendar.YEAR);
				month = "" + (calendar.get(Calendar.MONTH) + 1);
				day = value.substring(3, 5);
				hours = "0";
				minutes = "0";
				seconds = "0";
			} else if (value.length() >= 19) {
				year = value.substring(0, 4);
				month = value.substring(5, 7);
				day = value.substring(8, 10);
				hours = value.substring(11, 13);
				minutes = value.substring(14, 16);
				seconds = value.substring(17, 19);
			}
			// Calendar is lenient by default, so out-of-range fields roll over: month 13 moves
			// into the next year.
			calendar.set(
				Integer.parseInt(year),
				Integer.parseInt(month) - 1,
				Integer.parseInt(day),
				Integer.parseInt(hours),
				Integer.parseInt(minutes),
				Integer.parseInt(seconds));
			return calendar.getTime();

		} catch (Throwable t) {
			ShipsLog.out.asError("Error Parsing Date:" + value);
			ShipsLog.out.asError(t);
			return retval;
		}

	}

	/**
	 * Parses a time value, with or without milliseconds.
	 *
	 * @param value Time as string to proccess.
	 * @return Date containing the time value, or null if the value is not a time.
	 */
	private static Date generateTime(String value) {
		DateFormat formatter = null;
		// A '.' selects the millisecond pattern, so "10:15:30.250" keeps its 250 ms. The date part
		// of the result comes from the formatter's defaults, not from today.
		if (value.indexOf(".") != -1) {
			formatter = new SimpleDateFormat("HH:mm:ss.SSS");
		}
		else {
			formatter = new SimpleDateFormat("HH:mm:ss");
		}
		// If parsing fails, null is returned after the stack trace is printed, as getDate
		// returns null for other values it cannot parse.
		Date date = null;
		try {
			date = formatter.parse(value);
		}
		catch (ParseException e) {
			// The trace is printed and null is returned, as getDate does for other values it
			// cannot parse.
			e.printStackTrace();
		}
		return date;
	}

}
