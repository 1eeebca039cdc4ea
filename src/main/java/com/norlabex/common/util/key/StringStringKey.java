package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Simple key class that maps String, String to an object.
 The hashcode is computed in advance.
 */

public final class StringStringKey implements Serializable {
	private static final long serialVersionUID = 1947402027690443005L;
	private final String s1;
	private final String s2;
	private final int hashcode;
	
	public StringStringKey(String s1, String s2) {
		this.s1 = s1;
		this.s2 = s2;
		// The sum ignores order, so ("a","b") and ("b","a") share a hash while equals still tells
		// them apart. A null string fails here at construction.
		this.hashcode = s1.hashCode() + s2.hashCode();
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof StringStringKey))
			return false;
		StringStringKey obj = (StringStringKey)o;
		return this.s2.equals(obj.s2) && this.s1.equals(obj.s1);
	}	  
	
	public int hashCode() {
		return hashcode;
	}
}
