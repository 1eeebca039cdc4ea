/*
 * Bundles skills, media end points, a method name and a timeout, and converts them to and from a
 * payload of KEY=value lines separated by newlines. parsePayloadString passes the whole payload to
 * the GTSkill and GTMediaEndPoint parsers and reads METHOD and TIMEOUT through findValue.
 * getPayloadString writes the lines in the order METHOD, MEDIAENDPOINTS, skills, TIMEOUT. METHOD,
 * TIMEOUT and MEDIAENDPOINTS are found by prefix, so their line order does not matter when
 * reading.
 */
package com.norlabex.common.routing;

import java.util.Collection;
import java.util.StringTokenizer;

public class GTPayloadWrapper
{
	public static final String METHOD = "METHOD=";
	public static final String LINE_DELIMIT = "\n";
	public static final String TIMEOUT = "TIMEOUT=";
	public static final String GET_QUEUE_LENGTH = "GET_QUEUE_LENGTH";
	
	private Collection<GTSkill> skills;

	private Collection<GTMediaEndPoint> mediaEndPoints;

	private String method;

	private long timeout;

	/**
	 * The collections are stored as given rather than copied, so later changes by the caller show
	 * through the getters.
	 */
	public GTPayloadWrapper(Collection<GTSkill> skills,
			Collection<GTMediaEndPoint> mediaEndPoints, String method, long timeout)
	{
		this.skills = skills;
		this.mediaEndPoints = mediaEndPoints;
		this.method = method;
		this.timeout = timeout;
	}

	public Collection<GTSkill> getSkills()
	{
		return skills;
	}

	public Collection<GTMediaEndPoint> getMediaEndPoints()
	{
		return mediaEndPoints;
	}
	
	public long getTimeout()
	{
		return this.timeout;
	}
	
	public static GTPayloadWrapper parsePayloadString(String payloadString)
	{
		 Collection<GTSkill> skillCollection = GTSkill.parseSkillString(payloadString);
		 Collection<GTMediaEndPoint> endPointCollection = GTMediaEndPoint.parseMediaEndPointsString(payloadString);
		 // A TIMEOUT value that is not a number makes Long.parseLong throw NumberFormatException
		 // out of this method.
		 long timeout = parseTimeoutString(payloadString);
		 
		 // method is null when no line starts with "METHOD=" or when the first such line does not
		 // split into exactly two parts.
		 String method = findValue(payloadString, METHOD);
			
	     return new GTPayloadWrapper(skillCollection, endPointCollection, method, timeout);
	}
	
	public String getPayloadString()
	{
		 // A null method is appended as the text "null", giving "METHOD=null", which parses back
		 // as the string "null".
		 StringBuilder sb = new StringBuilder();
		 
		 //METHOD
		 sb.append(METHOD)
		 .append(method)
		 .append(LINE_DELIMIT);
		
		 //MEDIA END POINTS
		 String endPointString = 
			 GTMediaEndPoint.createMediaEndString(mediaEndPoints);
		  
		 // endPointString already starts with "MEDIAENDPOINTS=", so no key is added here.
		 sb.append(endPointString)
		 .append(LINE_DELIMIT);
		  
		 //SKILLS
		 sb.append(GTSkill.createSkillString(skills))
		 .append(LINE_DELIMIT);
		  
		 //TIMEOUT
		 sb.append(TIMEOUT)
		 .append(timeout);
			
		 return sb.toString();
	}
	
	private static long parseTimeoutString(String payloadString)
	{
		// A missing TIMEOUT line leaves the timeout at 0.
		long returnValue = 0;
		
		String value = findValue(payloadString, TIMEOUT);
		
		if(value != null)
		{
			returnValue = Long.parseLong(value);
		}
		
		return returnValue;
	}
	
	private static 	String findValue(String payloadString, String key)
	{
		String returnValue = null;
		// StringTokenizer treats consecutive newlines as one delimiter and never returns empty
		// lines.
		StringTokenizer payloadLines = new StringTokenizer(payloadString, LINE_DELIMIT);
		while(payloadLines.hasMoreTokens())
		{
			String currentLine = payloadLines.nextToken();
		     
			if(!currentLine.startsWith(key))
			{
				continue;
			}
		     
			// A value containing "=" splits into more than two parts and is dropped. "TIMEOUT=" on
			// its own splits into just ["TIMEOUT"], which also gives null.
			String[] currentLineTokens = currentLine.split("=");
		     
			if(currentLineTokens.length == 2)
			{
				returnValue = currentLineTokens[1];
			}
		     
			// The loop stops at the first line starting with the key even if that line's value was
			// rejected, so later lines with the same key are never read.
			break;
		}
		
		return returnValue;
	}

	public String getMethod()
	{
		return method;
	}
}
