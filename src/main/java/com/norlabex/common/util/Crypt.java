/*
 * Offers two reversible ciphers and a hex codec: a fixed per-byte mirror over printable ASCII
 * (encryptString/decryptString), a keyed, chained substitution over the translate table
 * (gtpMakeEncrypted/gtpUnmakeEencrypted), and hex encoding of default-charset bytes. Each decoder
 * inverts only its own encoder, and the methods share only constant tables.
 */
package com.norlabex.common.util;

import FESI.Util.IAppendable;

public class Crypt
{
	public final static String	USER_KEY	= "GTPASSWD";

	public final static String	DBACC_KEY	= "GTSERVES";

	/* cypher text length of an encrypted password */
	public final static int		PASS_LENGTH	= 19;

	private static final byte	charLow		= 0x21;

	private static final byte	charHigh	= 0x7e;

	private static final byte	colon		= 0x3a;
	// Sub if colon is the result of an enciphering

	private static final byte	colonReplacement
													= 0x40;

	/**
	 * Alphabet for the keyed cipher; a character's index here is its value, and index 0 marks
	 * padding, so decoding stops at its first occurrence.
	 */
	private static final String	translate	= "_abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
													+ "?~!@#$%^&*()[]{}<>-=\\/\";:,.|`'";

	/**
	 * This small class implements a string encrypter and decrypter This utility
	 * enciphers the supplied text string by subtracting each char from 126, then add 33.  This results in an
	 * enciphered text string with a minimum ASCII (non-extended) displayable
	 * character. The enciphered text is "humanly impenetrapable".
	 */

	public static String encryptString(String plain)
	{
		byte[] plainB = plain.getBytes();
		char result[] = new char[plain.length()];

		for (int k = 0; k < plain.length(); k++)
		{
			byte b = plainB[k];
			// Mirrors the byte within 0x21..0x7e: 'a' (97) becomes 126 - 97 + 33 = 62, '>';
			// applying the same formula again restores it.
			byte charAtK = (byte) ((charHigh - b) + charLow);
			// Only 'e' (101) maps to a colon here, which is written as '@' instead.
			if (charAtK == colon)
				charAtK = colonReplacement;
			result[k] = (char) charAtK;
		}
		return new String(result);
	}

	public static String decryptString(String cypher)
	{
		StringBuilder myCypher = new StringBuilder(cypher);
		char result[] = new char[cypher.length()];
		for (int i = 0; i < cypher.length(); i++)
		{
			// Turns '@' back into a colon before mirroring, so '@' decodes to 'e'.
			if (cypher.charAt(i) == colonReplacement)
				myCypher.setCharAt(i, (char) colon);
			byte charAtI = (byte) ((charHigh - (byte) myCypher.charAt(i)) + charLow);
			result[i] = (char) charAtI;
		}
		return new String(result);
	}

	public static String gtpMakeEncrypted(String key,
			String username,
			String plain,
			int length)
	{
		char result[];
		int c;
		int offset;
		int i;
		int eTotal = 0;
		int s;
		if (key.length() == 0 || username.length() == 0)
		{
			System.err.println("TEXT_TOO_SHORT");
			return "";
		}

		// Sum of the user name characters seeds the running offset
		for (i = 0; i < username.length(); i++)
			eTotal += (byte) username.charAt(i);
		// Seed for the chain: the user name's byte sum reduced modulo the table length.
		eTotal %= translate.length();

		if (length < plain.length())
		{
			System.err.println("PLAIN_TEXT_TOO_LONG");
			// Returns null here, unlike the empty string for an empty key or user name.
			return null;
		}

		result = new char[length];

		for (i = 0; i < length; i++)
		{
			if (i >= plain.length())
			{
				// Positions past the plain text encode index 0, padding the output to the
				// requested length.
				c = 0;
			}
			else
			{
				s = translate.indexOf(plain.charAt(i));
				if (s == -1)
				{
					System.err.println("INVALID_CHAR_IN_STRING - " + i);
					return null;
				}
				c = s;
			}
			offset = eTotal + username.charAt(i % username.length()) + key.charAt(i % key.length());
			int N_T_CHAR = translate.length();
			c = (c + (offset % N_T_CHAR)) % N_T_CHAR;
			// Chains each output index into the next offset, so a change at one position alters
			// every later character.
			eTotal = c;

			result[i] = translate.charAt(c);
		}
		return new String(result);
	}

	public static String gtpUnmakeEencrypted(String key,
			String username,
			String text,
			int length)
	{
		char result[];
		int i;
		int s;
		int c;
		int offset;

		// set initial character sum to zero
		int eTotal = 0;
		if (key.length() == 0 || username.length() == 0)
			return "";

		for (i = 0; i < username.length(); i++)
			eTotal += (byte) username.charAt(i);
		eTotal %= translate.length();

		// check for text length
		if (length != text.length())
		{
			System.err.println("TEXT_DIFFERENT_LENGTH_THAN_SPECIFIED");
			return "";
		}

		result = new char[length];
		// Remove the padding that we put on when encrypting
		int resultLength = 0;

		for (i = 0; i < length; i++)
		{
			s = translate.indexOf(text.charAt(i));
			if (s == -1)
			{
				System.err.println("INVALID_CHAR_IN_STRING - " + i);
				return null;
			}
			c = s;
			offset = eTotal + username.charAt(i % username.length()) + key.charAt(i % key.length());
			// The cipher index, not the recovered one, feeds the next offset, matching eTotal = c
			// in the encoder.
			eTotal = c;

			// Subtracts the offset modulo the table length; adding the length first keeps the
			// value non-negative before %.
			int r = (translate.length() + c - (offset % translate.length())) % translate.length();
			if (r == 0)
				// Last character reached
				break;
			result[resultLength++] = translate.charAt(r);
		}

		return new String(result, 0, resultLength);
	}

	public static String textToHex(String text)
	{

		if (text == null)
		{
			return null;
		}
		byte[] bytes = text.getBytes();
		int length = bytes.length;
		IAppendable output = AppendableFactory.createAppendable(length * 2, 100);
		for (int i = 0; i < length; i++)
		{
			// Masks to 0..255 so bytes above 127 don't give negative digits; 'A' (65) gives hi 4,
			// lo 1, "41".
			int unsignedByte = bytes[i] & 0xff;
			int hi = unsignedByte / 16;
			final int lo = unsignedByte % 16;
			output.append(String.valueOf(Character.forDigit(hi, 16))).append(
					String.valueOf(Character.forDigit(lo, 16)));
		}

		return output.toString();
	}

	public static String hexToText(String hex)
	{
		if (hex == null)
		{
			return null;
		}
		int i = 0;
		int length = hex.length();
		char[] output = new char[length / 2];
		int outputPosition = 0;
		for (i = 0; i < length;)
		{
			// Consumes two hex digits per output char; with odd length the second charAt runs past
			// the end and throws.
			int hi = Character.digit(hex.charAt(i++), 16);
			final int lo = Character.digit(hex.charAt(i++), 16);
			int value = hi * 16 + lo;

			output[outputPosition++] = (char) value;
		}

		return new String(output);
	}

}
