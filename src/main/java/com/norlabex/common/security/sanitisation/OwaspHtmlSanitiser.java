/*
 * Sanitises HTML through AntiSamy using one policy, which the static block loads once from the
 * location named by a system property, and HTML-encodes text by plain string replacement.
 * cleanHtmlValue first gives each anchor tag that has no target attribute target="_blank", then
 * scans the result; if the policy failed to load, cleaning returns null.
 */
package com.norlabex.common.security.sanitisation;

import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.owasp.validator.html.AntiSamy;
import org.owasp.validator.html.Policy;
import org.owasp.validator.html.PolicyException;

public class OwaspHtmlSanitiser implements IOwaspHtmlSanitiser
{
	public static final String ANTISAMY_CONFIG_LOCATION_PROPERTY = "kernel.antisamy.configLocation";
	private static AntiSamy antiSamy = new AntiSamy();
	private static Policy securityPolicy;
	
	/**
	 * Group 1 is "<a " and group 2 is the rest of the tag up to ">"; the lookahead skips tags that
	 * already hold target=.
	 */
	private final Pattern M_patternAnchorTagWithOutTarget = Pattern.compile("([<]a\\s)(?![^>]*target=)([^>]*?)[>]" , Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
	
	static
	{
		String policyLocation = SystemProperties.getValue(ANTISAMY_CONFIG_LOCATION_PROPERTY);
		try
		{
			securityPolicy = Policy.getInstance(policyLocation);
		}
		catch (PolicyException e)
		{
			// securityPolicy stays null here, and cleanHtmlValue checks for that on every call.
			ShipsLog.out.asFatal(e);
		}
	}

	@Override
	public String cleanHtmlValue(String input) throws Exception
	{
		if (input == null)
		{
			return null;
		}
		
		if (securityPolicy == null)
		{
			ShipsLog.out.asFatal("Error - Security Policy was not correctly initialised. Cannot clean HTML");
			return null;
		}
		
		String anchorValue = null;
		String result = null;
		Matcher m = M_patternAnchorTagWithOutTarget.matcher(input);
		
		if (m.find())
		{
			// replaceAll resets the matcher and rewrites every matching anchor, e.g. <a href="x">
			// becomes <a href="x" target="_blank">.
			anchorValue = m.replaceAll("$1$2 target=\"_blank\">");
			result =  antiSamy.scan(anchorValue, securityPolicy).getCleanHTML();
		}
		else
		{
			result = antiSamy.scan(input, securityPolicy).getCleanHTML();
		}
		
		return result;
	}
	
	@Override
	public String encodeHtmlValue(String input) throws Exception
	{
		if (input == null)
		{
			return null;
		}
		
		// & must be replaced first, otherwise the & of each later entity would be encoded again,
		// turning < into &amp;lt;.
		String result = input.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&#39;");
		return result;
	}

}
