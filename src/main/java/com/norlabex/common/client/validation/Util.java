package com.norlabex.common.client.validation;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>com.norlabex.common.client.validation.Util</code> defines a set of functions for escaping characters for regular
 * expressions and converting proprietary validation expressions into Perl expressions.
 * 
 */
public final class Util implements Repetitions, CharacterClasses {

	/* Meta-characters, brackets, the '/' delimiter and the space are escaped. */
	private static List<Character> escChars = new ArrayList<Character>(); // Chars to escape when found in literal

	// strings

	static {
		escChars.add(Character.valueOf('/'));
		escChars.add(Character.valueOf('\\'));
		escChars.add(Character.valueOf('.'));
		escChars.add(Character.valueOf('*'));
		escChars.add(Character.valueOf('+'));
		escChars.add(Character.valueOf('?'));
		escChars.add(Character.valueOf('|'));
		escChars.add(Character.valueOf('('));
		escChars.add(Character.valueOf(')'));
		escChars.add(Character.valueOf('['));
		escChars.add(Character.valueOf(']'));
		escChars.add(Character.valueOf('{'));
		escChars.add(Character.valueOf('}'));
		escChars.add(Character.valueOf('$'));
		escChars.add(Character.valueOf('^'));
		// A space becomes \x20, the same text the 'S' symbol produces. '/' is escaped because the
		// result is wrapped in '/' delimiters.
		escChars.add(Character.valueOf(' '));
	}

	/**
	 * This routine takes a character and escapes it if it is a literal character for a regular expression.
	 * 
	 * @param c :
	 *            The character to escape.
	 * 
	 * @return The escaped character.
	 */
	public static String escapeLiteral(char c) {
		// The char is boxed and compared by equals against the listed Characters.
		if (escChars.contains(c)) {
			if (c == ' ') {
				return "\\x20";
			} else
				return "\\" + c;
		} else
			return c + "";
	}

	/**
	 * This routine takes a string representing a literal and escapes any literal characters in it.
	 * 
	 * @param literalPart :
	 *            The literal string to escape.
	 * 
	 * @return The escaped literal string.
	 */
	public static String escapeLiteral(String literalPart) {
		final int length = literalPart.length();
		final IAppendable escaped = AppendableFactory.createAppendable(length, 100);

		for (int i = 0; i < length; i++) {
			escaped.append(escapeLiteral(literalPart.charAt(i)));
		}
		return escaped.toString();
	}

	/**
	 * This routine generates regular expressions based on proprietary validation expressions. Each symbol of the
	 * proprietary expression is translated into its regular expression counterpart; an unknown symbol makes the
	 * conversion fail.
	 * 
	 * @param proprietaryExpression :
	 *            The proprietary expression for validation.
	 * 
	 * @return The appropriate Perl expression, or "/.*&#47;" if the expression could not be converted.
	 */
	public static String generateRegularExpression(String proprietaryExpression) {
		String regularExpression = "";
		// Scanning stops at the first failure, once regularExpression is null.
		for (int i = 0; i < proprietaryExpression.length() && regularExpression != null; i++) {
			char c = proprietaryExpression.charAt(i);
			switch (c) {
			case 'C':
				String characterPart = "\\S";
				regularExpression += characterPart;
				break;
			case 'P': /* Punctuation */
				String punctuationPart = "[\\?|\\.|\\,|\\;]";
				regularExpression += punctuationPart;
				break;
			case 'S': /* Space */
				String spacePart = "\\x20";
				regularExpression += spacePart;
				break;
			case 'L': /* Lower case */
				String letterPart = "[a-z]";
				regularExpression += letterPart;
				break;
			case 'U': /* Upper case */
				letterPart = "[A-Z]";
				regularExpression += letterPart;
				break;
			case 'A': /* Letter lower or higher */
				letterPart = "[a-zA-Z]";
				regularExpression += letterPart;
				break;
			case '9': /* Number */
				String digitPart = "\\d";
				regularExpression += digitPart;
				break;
			case '"': /* Literal */
				// Skips the opening quote. i ends on the closing quote and the loop increment
				// passes it, so "\"a.b\"9" gives "a\.b\d". With no closing quote nothing is
				// appended and the rest is read as symbols.
				i++;
				int start = i;
				int end = proprietaryExpression.indexOf('"', start);
				if (start > -1 && end > -1 && end < proprietaryExpression.length()) {
					String literalPart = proprietaryExpression.substring(start, end);
					regularExpression += escapeLiteral(literalPart);
					i = end;
				}
				break;
			case '{':
				// The substring keeps both braces, so "{1-2}" becomes "{1,2}". An unclosed '{'
				// appends nothing and scanning goes on with the next character.
				start = i;
				end = proprietaryExpression.indexOf('}', start);
				if (start > -1 && end > -1 && end < proprietaryExpression.length()) {
					String rangeString = proprietaryExpression.substring(start, end + 1);
					rangeString = generateRange(rangeString);
					regularExpression += rangeString;
					i = end;
				}
				break;

			case '*':
				regularExpression += '*';
				break;
			case '+':
				regularExpression += '+';
				break;
			case '<':
				start = i;
				// A missing '>' or an unknown built-in name fails the whole conversion.
				end = proprietaryExpression.indexOf('>', i);
				if (start > -1 && end > -1 && end < proprietaryExpression.length()) {
					String builtInStr = proprietaryExpression.substring(start, end + 1);//( '<' +BuiltInStr+ '>' )
					builtInStr = generateBuiltIn(builtInStr);
					if (builtInStr != null) {
						regularExpression += builtInStr;
						i = end;
					} else {
						regularExpression = null;
					}

				} else {// no bracket close
					regularExpression = null;
					break;
				}
				break;

			default:
				regularExpression = null;
				break;
			}
		}
		if (regularExpression == null) {
			ShipsLog.out.asWarning("Could not convert " + proprietaryExpression + " to a Perl expression");
		}
		return regularExpression == null ? "/.*/" : "/^" + regularExpression + "$/";
	}

	/**
	 * Converts the proprietary numeric range into a Perl numeric range
	 * 
	 * @param proprietaryExpression :
	 *            The proprietary range expression, for example {1-2}.
	 * 
	 * @return The appropriate Perl range expression.
	 */
	private static String generateRange(String proprietaryExpression) {
		String rangeString;
		if (proprietaryExpression == null) {
			return null;
		}
		// Every '-' is replaced, for example "{3-5}" gives "{3,5}". A range without '-' such as
		// "{3}" passes through unchanged.
		if (proprietaryExpression.indexOf('-') > -1) {
			rangeString = proprietaryExpression.replace('-', ',');
		} else {
			rangeString = proprietaryExpression;
		}
		return rangeString;
	}

	/**
	 * Converts a built-in pattern given in the format ex:<24-Hour Time> | <12-Hour Time> | <Decimal Number> |
	 * <Fixed Pt Number [28,7]> etc (angular brackets included) into a regular expression.
	 * 
	 * @param builtInStr the built-in pattern including its angular brackets
	 * @return the regular expression, or null if the built-in pattern is not recognised
	 */
	private static String generateBuiltIn(String builtInStr) {
		// Precondition: builtInStr is at least two characters long, with '<' first and '>' last.
		String s = builtInStr.substring(1, builtInStr.length() - 1); // removing angular brackets
		String ret = null;
		if (s.startsWith(BUILT_IN_12_HOUR_TIME)) {//12-Hour Time
			// Only the digit count is checked, not the hour or minute range, and seconds are
			// optional.
			ret = "\\d{2}:\\d{2}(:\\d{2}){0,1}(am|pm|AM|PM)";
		} else if (s.startsWith(BUILT_IN_24_HOUR_TIME)) {//24-Hour Time
			ret = "\\d{2}:\\d{2}(:\\d{2}){0,1}";
		} else if (s.startsWith(BUILT_IN_DD_MM_YY)) {//Date (DD/MM/YY)
			ret = "\\d{2}\\/\\d{2}\\/\\d{2}";
		} else if (s.startsWith(BUILT_IN_DD_MM_YYYY)) {//Date (DD/MM/YYYY)
			ret = "\\d{2}\\/\\d{2}\\/\\d{4}";
		} else if (s.startsWith(BUILT_IN_MM_DD_YY)) {//Date (MM/DD/YY)
			ret = "\\d{2}\\/\\d{2}\\/\\d{2}";
		} else if (s.startsWith(BUILT_IN_MM_DD_YYYY)) {//Date (MM/DD/YYYY)
			ret = "\\d{2}\\/\\d{2}\\/\\d{4}";
		} else if (s.startsWith(BUILT_IN_DECIMAL_NUM)) {//Decimal Number
			ret = "\\d+\\.\\d+";
		} else if (s.startsWith(BUILT_IN_FIXED_PT_NUM)) {//Fixed Pt Number [.,.]
			// number has significant and fractional digits
			int start = s.indexOf("[");
			int end = s.indexOf("]");
			// Uses the first '[' and the first ']'; if either is missing, ret stays null and the
			// conversion fails.
			if (start > -1 && end > -1 && end < s.length()) {
				String numbers = s.substring(start + 1, end);
				int commaIndex = numbers.indexOf(",");
				// commaIndex > 0 requires a non-empty significant part before the comma.
				if (commaIndex > 0) {
					String signifNumber = numbers.substring(0, commaIndex); //left hand part of number.
					String fractNumber = numbers.substring(commaIndex + 1);//right hand part of the number.
					try {
						// Non-numeric sizes throw here and leave ret null.
						int sigNum = Integer.parseInt(signifNumber);
						int fractNum = Integer.parseInt(fractNumber);
						//there must be at least one significant number. if zero it is defaulted to 1
						if (sigNum == 0) {
							sigNum = 1;
						}
						//there must be at least one decimal number. if zero it is defaulted to 1
						if (fractNum == 0) {
							fractNum = 1;
						}

						// [28,7] gives "\d{28}\.\d{7}"; [0,0] gives "\d{1}\.\d{1}".
						ret = "\\d{" + sigNum + "}\\.\\d{" + fractNum + "}";
					} catch (NumberFormatException nfe) {
					}
				}
			}
		}
		return ret;
	}
}
