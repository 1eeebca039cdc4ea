/*
 * Models a media end point as a type and a URI, and converts between objects and the text form
 * "type <uri>". parseMediaEndPointsString finds the payload line that starts with
 * "MEDIAENDPOINTS=", splits the rest on ";" and parses each non-blank piece with the string
 * constructor. createMediaEndString does the reverse: it joins toString outputs with ";" after the
 * same prefix. equals and hashCode both rest on type and uri, so parsed end points compare equal
 * to constructed ones. The type and uri fields are public and can be changed.
 */
package com.norlabex.common.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GTMediaEndPoint
{
	private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTMediaEndPoint.getESClassname();
	
	public static final String UNSPECIFIED = "UNSPECIFIED";
	public static final String DELIMIT = ";";
	public static final String MEDIAENDPOINTS = "MEDIAENDPOINTS=";
	
	public GTMediaEndPoint(String type, String uri)
	{
		this.type = type;
		this.uri = uri;
	}
	
	/**
	 * Alternate constructor to create endpoint from string
	 * e.g. string: phone <tel:123456789>  
	 * should result in type = phone, uri = tel:123456789
	 * @param mediaEndPointString
	 */
	public GTMediaEndPoint(String mediaEndPointString)
	{
		// Both fields start as UNSPECIFIED, so null, empty or malformed input leaves them at that
		// value.
		this(UNSPECIFIED, UNSPECIFIED);
		
		if(mediaEndPointString == null || mediaEndPointString.equals(""))
	    	return;
		
		// indexOf returns -1 when "<" is missing, which makes uriStart 0 and fails the check
		// below. Example: "phone <tel:1>" gives uriStart 7 and uriEnd 12, so uri becomes "tel:1"
		// and type becomes "phone".
		int uriStart = mediaEndPointString.indexOf("<") + 1;
    	int uriEnd = mediaEndPointString.indexOf(">");
    	
    	if (uriStart > 0 && uriEnd >= 0)
    	{
    	    // For "<>" uriStart equals uriEnd, and for text with ">" before "<" uriStart is
    	    // greater, so both fields keep UNSPECIFIED.
    	    if (uriStart < uriEnd)
    	    {
    	        uri = mediaEndPointString.substring(uriStart, uriEnd).trim();
    	        // When "<" is the first character, type stays UNSPECIFIED and only uri is set.
    	        if (uriStart > 1)
    	        {
    	            type = mediaEndPointString.substring(0, uriStart -1).trim();
    	        }
    	    }
    	}
	}
	
	/**
	 * Return the name of the class as used in Eventswtiches
	 * @return the corresponding typename
	 */
	public static String getTypeName()
	{
		return TYPE_NAME;
	}
	
	
	@Override
	public int hashCode()
	{
		// Equal end points join to equal strings and so hash alike. Different pairs can still
		// collide: ("phone_home","tel:1") and ("phone","home_tel:1") both join to the same text.
		String hashString = this.type + "_" + this.uri;
		
		return hashString.hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean isEqual = false;
		
		if(obj instanceof GTMediaEndPoint)
		{
			GTMediaEndPoint mediaEndPoint = (GTMediaEndPoint) obj;
			
			if((this.type == null ? mediaEndPoint.type == null : this.type.equals(mediaEndPoint.type))
					&& (this.uri == null ? mediaEndPoint.uri == null : this.uri.equals(mediaEndPoint.uri)))
			{
				isEqual = true;
			}
		}
		
		return isEqual;
	}
	
	@Override
	public String toString()
	{
		// Null or empty fields print as UNSPECIFIED, so parsing this output back gives UNSPECIFIED
		// rather than the original null or empty value.
		return ((type != null && !type.equals("") ? type : UNSPECIFIED) + " <" + (uri != null && !uri.equals("") ? uri : UNSPECIFIED) + ">");
	}
	
	public static Collection<GTMediaEndPoint> parseMediaEndPointsString(String payload)
	{
		String mediaEndPointsString = getMediaEndPointsStringFromPayload(payload);
		
		// A missing line gives "", and splitting that yields one empty piece, which the blank
		// check skips, so the result is an empty list.
		String[] endPointStrings = mediaEndPointsString.split(DELIMIT);
		
		List<GTMediaEndPoint> mediaEndPoints = new ArrayList<GTMediaEndPoint>();
		
		for(int i = 0; i < endPointStrings.length; ++i)
		{
			String mediaEndPointString = endPointStrings[i];
			
			if( mediaEndPointString.trim().length() > 0 )
			{
				// Pieces without a valid "<...>" still become end points, with UNSPECIFIED in
				// whichever field could not be parsed.
				GTMediaEndPoint mediaEndPoint = new GTMediaEndPoint(mediaEndPointString); 
			
				mediaEndPoints.add(mediaEndPoint);
			}
		}
		
		return mediaEndPoints;
	}
	
	public static String createMediaEndString(Collection<GTMediaEndPoint> endPoints)
	{
    	StringBuilder result = new StringBuilder();
    	
    	result.append(MEDIAENDPOINTS);
    	
    	// A null or empty collection yields only the prefix "MEDIAENDPOINTS=".
    	if(endPoints != null)
    	{
    		Iterator<GTMediaEndPoint> it = endPoints.iterator();
    		
    		if(it.hasNext())
    		{
    			result.append(it.next().toString());
    		}
    		
    		while(it.hasNext())
    		{
    			result.append(DELIMIT).append(it.next().toString());
    		}
    	}
    	
    	return result.toString();
	}
	
	
	private static String getMediaEndPointsStringFromPayload(String payload)
	{
	    // payload must not be null, because calling split on null throws NullPointerException.
	    String[] lines = payload.split("\n");
	    
	    for (int i =0;i< lines.length;++i)
	    {
	    	try
	    	{
	    		// substring throws for lines shorter than the prefix, and the catch below skips
	    		// those lines. Only the first matching line is used.
	    		if(lines[i].substring(0, MEDIAENDPOINTS.length())
	    				.equals(MEDIAENDPOINTS))
	    		{
	    			return lines[i].substring(MEDIAENDPOINTS.length()); 
	    		}
	    	}
	    	catch(StringIndexOutOfBoundsException e)
	    	{
	    		//lines shorter than the key cannot hold the media end points, skip them
	    	}
	    }
	    return "";
	}

	public String type;
	public String uri;

}
