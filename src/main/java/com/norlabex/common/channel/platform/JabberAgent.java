/*
 * Agent built without a request that reports GT_XML as basic family and GT_JABBER as specific
 * platform; getFullPlatform is inherited.
 */
package com.norlabex.common.channel.platform;

public class JabberAgent extends Agent {

	private static final long serialVersionUID = 3232984587365881904L;

	public JabberAgent(){
		super(null);
	}	
	
	public String getBasicFamilyName() {
		return "GT_XML";
	}
	public String getSpecificPlatformName() {
		return "GT_JABBER";
	}
	
}
