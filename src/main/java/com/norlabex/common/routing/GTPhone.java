package com.norlabex.common.routing;

public class GTPhone extends GTMediaEndPoint
{
	/**
	 * Static getTypeName hides the parent's, so call it through GTPhone itself.
	 */
	private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTPhone.getESClassname();
	
	public GTPhone(String type, String uri)
	{
		super(type, uri);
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
