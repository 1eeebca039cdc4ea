package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.CookieDefinition;

/**
 *  Copy of a CookieDefinition holding the values that are passed
 *  on to the client.
 */
public class CookieDefinitionVO extends CookieDefinition {

	private static final long serialVersionUID = 3906415505644675456L;

	/** Constructor - Does a safe-copy of the CookieDefinition. */
	public CookieDefinitionVO(CookieDefinition cookieDefinition) {
    	// Copies each field one by one through the setters. A field added to CookieDefinition is
    	// not carried over unless it is added here. A null argument throws NullPointerException.
    	setName(cookieDefinition.getName());
    	setNameHash(cookieDefinition.getNameHash());
    	setDomain(cookieDefinition.getDomain());
    	setExpires(cookieDefinition.getExpires());
    	setPath(cookieDefinition.getPath());
    	setSecure(cookieDefinition.getSecure());
    	setValue(cookieDefinition.getValue());  
	}

}
