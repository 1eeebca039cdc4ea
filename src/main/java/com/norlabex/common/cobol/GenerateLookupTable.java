package com.norlabex.common.cobol;

import java.io.UnsupportedEncodingException;

/**
 * Class used to generate lookup tables for converting
 * copybook character data to and from Java character
 * identifiers.
 *
 */
public class GenerateLookupTable
{
	/**
	 * A Java charset name; both printed tables are built from this encoding.
	 */
	private static String	encoding = "cp500";

	/**
	 * Prints lookup tables for translating between ASCII
	 * and EBCDIC.
	 * @param args Not used
	 */
	public static void main(String[] args)
	{
		try
		{
			// Holds 256 entries, covering code points 0 through 255.
			int values[] = new int[256];

			for (int i = 0; i < 256; i++)
			{
				char c = (char) i;
				int intvalue = String.valueOf(c)
    				.getBytes(encoding)[0];
				// Java bytes are signed, so adding 256 maps the result into 0 to 255.
				if (intvalue < 0)
					intvalue += 256;
				values[i] = intvalue;

			}
			System.out.println("From ASCII\n" + format(values));

			values = new int[256];
			for (int i = 0; i < 256; i++)
			{
				// Decodes each byte value to a char, the reverse direction of the first table.
				int intvalue = new String(new byte[]
    			 {(byte) i}, encoding).charAt(0);
				values[i] = intvalue;
			}
			System.out.println("To ASCII\n" + format(values));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace(System.err);
		}

	}

	private static String format(int[] values)
	{
		StringBuilder sb = new StringBuilder();
		int length = values.length;
		sb.append("{\n  ");
		if (length > 0)
		{
			sb.append(values[0]);
			if (length > 1)
			{
				for (int i = 1; i < values.length; i++)
				{
					sb.append(", ");
					// Starts a new line before every tenth index, giving ten values per line.
					if (i % 10 == 0)
						sb.append("\n  ");
					sb.append(values[i]);
				}
			}
		}
		sb.append("\n}");
		return sb.toString();
	}
}
