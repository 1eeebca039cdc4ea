package com.norlabex.common.routing;

public class GTPhoneCall extends GTMediaSession
{
	/**
	 * Static getTypeName hides the parent's, so call it through GTPhoneCall itself.
	 */
	private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTPhoneCall.getESClassname();
	
	public GTPhoneCall(String id)
	{
		super(id);
	}
	
	/**
	 * Return the name of the class as used in Eventswtiches
	 * @return the corresponding typename
	 */
	public static String getTypeName()
	{
		return TYPE_NAME;
	}
}
