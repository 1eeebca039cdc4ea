package com.norlabex.common.util.dynamicResource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Utility class to escape/encode the dynamic part of a resource URL.
 */
public class DynamicPartEncoder 
{
	/**
	 * Takes the dynamic part of a dynamic resource URL in and returns it in an escaped form. This is
	 * necessary because the string contains a lot of punctuation and 'special characters'.
	 * 
	 * @param dynamicPart the dynamic part of the dynamic resource URL. For example <code>[asdf]</code> in the URL
	 * <code>/ResourceService/myResource[asdf]</code>.
	 * @return the encoded version of <code>dynamicPart</code> or the empty string if UTF-8 encoding is not supported on the
	 * underlying platform
	 */
	public static String encodeDynamicPart(String dynamicPart)
	{		
		try 
		{
			// URLEncoder leaves letters, digits, '.', '-', '_' and '*' as they are and turns a
			// space into '+'. For example "[a=b]" becomes "%5Ba%3Db%5D".
			String result = URLEncoder.encode(dynamicPart, "UTF-8");
			String oldValue = "\\*";
			String newValue = "%2A";
			// The argument is a regex, so the star is escaped. This is the only pass that removes
			// '*', which URLEncoder keeps.
			result = result.replaceAll(oldValue, newValue);
		    return result;
		} 
		catch (UnsupportedEncodingException e) 
		{
		    // UTF-8 is a charset every Java platform must support, so this branch is not expected
		    // to run.
		    return "";
		}
	}
}
