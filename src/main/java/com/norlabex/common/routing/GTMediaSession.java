package com.norlabex.common.routing;

public class GTMediaSession
{
	private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTMediaSession.getESClassname();
	
	public GTMediaSession(String ID)
	{
		this.ID = ID;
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
	public boolean equals(Object obj)
	{
		boolean isEqual = false;
		
		if(obj instanceof GTMediaSession)
		{
			GTMediaSession mediaSession = (GTMediaSession) obj;
			
			// Equality rests on ID alone; two null IDs are equal.
			if(this.ID == null ? mediaSession.ID == null : this.ID.equals(mediaSession.ID))
			{
				isEqual = true;
			}
		}
		
		return isEqual;
	}
	
	@Override
	public int hashCode()
	{	
		// Uses only ID, matching equals.
		return ID == null ? 0 : ID.hashCode();
	}

	public String ID;
}
