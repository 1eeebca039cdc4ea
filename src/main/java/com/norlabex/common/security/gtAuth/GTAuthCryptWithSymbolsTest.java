/*
 * Round-trips passwords containing each symbol of GTAuthCrypt's symbol table. Every case goes
 * through checkPassword, which encrypts with allowSymbols set to true and an output length of 19,
 * then decrypts with the same key and user name. A case fails if any character is missing from the
 * symbol table, because encryption then throws. The tests mostly vary the password and keep the
 * same user name and key. A few switch the key or the user name to vary the offsets that both take
 * part in.
 */
package com.norlabex.common.security.gtAuth;

import junit.framework.TestCase;

public class GTAuthCryptWithSymbolsTest extends TestCase
{
	private static final String USER_PASSWORD_KEY = "GTPASSWDKEY";
	private static final String DB_PASSWORD_KEY = "GTSERVESKEY";

	/**
	 * The space at index 0 of the symbol table is the padding character, so a password containing
	 * a space would be rejected by encryption and is not tested.
	 */
	public void testBeginsWithPling()
	{
		String username = "rod";
		String password = "!rodm1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithStar()
	{
		String username = "rod";
		String password = "rodm*1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithDoubleQuote()
	{
		String username = "rod";
		// From here on, each password starts with "!" and a double quote before the symbol under
		// test, so those two are exercised again every time.
		String password = "!ro\"dm1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
		
	public void testWithPoundSign()
	{
		String username = "rod";
		// This literal only yields U+00A3 if the source file is read with an encoding that maps it
		// to that character. The next test removes that dependence by using the escape.
		String password = "!ro\"d£m1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
			
	public void testWithPoundSignAsUnicode()
	{
		String username = "rod";
		String password = "!ro\"d" + "\u00A3" + "m1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithDollarSign()
	{
		String username = "rod";
		String password = "!ro\"d$m1234";
		
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
			
	public void testWithPercent()
	{
		String username = "rod";
		String password = "!ro\"d%m1234";

		checkPassword(username, password, USER_PASSWORD_KEY);
		
	}

	public void testWithHat()
	{
		String username = "rod";
		String password = "!ro\"d^m1234";

		checkPassword(username, password, USER_PASSWORD_KEY);
	
	}

	public void testWithAmpersand()
	{
		String username = "rod";
		String password = "!ro\"d&m1234";

		checkPassword(username, password, USER_PASSWORD_KEY);
		
	}

	public void testWithLeftParenthesis()
	{
		String username = "rod";
		String password = "!ro\"d(m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithRightParenthesis()
	{
		String username = "rod";
		String password = "!ro\"d)m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithLeftSquareBracket()
	{
		String username = "rod";
		String password = "!ro\"d[m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithRightSquareBracket()
	{
		String username = "rod";
		String password = "!ro\"d]m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithLeftCurlyBrace()
	{
		String username = "rod";
		String password = "!ro\"d{m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithRightCurlyBrace()
	{
		String username = "rod";
		String password = "!ro\"d}m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	public void testWithApostrophe()
	{
		String username = "rod";
		String password = "!ro\"d'm1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithHashSymbol()
	{
		String username = "rod";
		String password = "!ro\"d#m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithAtSymbol()
	{
		String username = "rod";
		String password = "!ro\"d@m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	public void testWithTilda()
	{
		String username = "rod";
		String password = "!ro\"d~m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithComma()
	{
		String username = "rod";
		String password = "!ro\"d,m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithPeriod()
	{
		String username = "rod";
		String password = "!ro\"d.m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithLessThan()
	{
		String username = "rod";
		String password = "!ro\"d<m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithGreaterThan()
	{
		String username = "rod";
		String password = "!ro\"d>m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithForwardSlash()
	{
		String username = "rod";
		String password = "!ro\"d/m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithQuestionMark()
	{
		String username = "rod";
		String password = "!ro\"d?m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithBackwardSlash()
	{
		String username = "rod";
		String password = "!ro\"d\\m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithPipeSymbol()
	{
		String username = "rod";
		String password = "!ro\"d|m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithBacktick()
	{
		String username = "rod";
		// This test uses the second key, so the key offsets differ from the neighbouring tests.
		String password = "!ro\"d`m1234";
	
		checkPassword(username, password, DB_PASSWORD_KEY);
	}

	public void testWithColon()
	{
		// These tests change the user name, which changes both the starting total summed from its
		// characters and the per-position offsets.
		String username = "sampleuser";
		String password = "!ro\"d:m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	public void testWithSemiColon()
	{
		String username = "MRUPPER";
		String password = "!ro\"d;m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	public void testWithUnderscore()
	{
		String username = "MRUPPER";
		// In the symbol table, underscore is at index 1 rather than being the padding character.
		// That makes it valid here, though it is not valid without symbols.
		String password = "!ro\"_d;m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}

	public void testWithPlus()
	{
		String username = "MRUPPER";
		String password = "!ro\"_d+m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	public void testWithEquals()
	{
		String username = "MRUPPER";
		String password = "!ro\"_d=m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	public void testWithMinus()
	{
		String username = "MRUPPER";
		String password = "!ro\"_d-m1234";
	
		checkPassword(username, password, USER_PASSWORD_KEY);
	}
	
	
	public void testMany()
	{
		// These mix keys and user names. The longest password has 17 characters, which still fits
		// within the 19-character output.
		checkPassword("MRUPPER", "!ro\"d;m1234", USER_PASSWORD_KEY);
		checkPassword("MRUPPER", "testPassword", USER_PASSWORD_KEY);
		checkPassword("whoami", "testPassword2", DB_PASSWORD_KEY);
		// This pair compares a literal pound sign with the escaped form, as the two single-symbol
		// tests above do.
		checkPassword("whoareyou", "pass_word!£", USER_PASSWORD_KEY);
		checkPassword("whoareyou", "pass_word!\u00A3", USER_PASSWORD_KEY);
		checkPassword("MRUPPER", "[bracketed$(*&]{}", USER_PASSWORD_KEY);
		checkPassword("AbCdEf123", "_-random+=", USER_PASSWORD_KEY);
	}
	
	/**
	 * Encrypts with output length 19, so any password longer than 19 characters would throw
	 * instead of round-tripping.
	 */
	private void checkPassword(String username, String password, String key)
	{
		String encrypted = GTAuthCrypt.gtpMakeEncrypted(key, username, password, 19, true);
		// The length passed must be the ciphertext's own length, because decryption rejects any
		// mismatch.
		String clear = GTAuthCrypt.gtpUnmakeEncrypted(key, username, encrypted, encrypted.length(), true);
		
		assertFalse(encrypted.equals(password));
		assertEquals(clear, password);
	}
}
