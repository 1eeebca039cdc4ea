package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Simple key class that maps int, String, String to an object
 */

public final class IntStringStringKey implements Serializable {
	private static final long serialVersionUID = 7308216574456737803L;
	private final int a;
	private final String s1;
	private final String s2;
	private Integer hashcode;
	
	public IntStringStringKey(int a, String s1, String s2) {
		this.a = a;
		this.s1 = s1;
		this.s2 = s2;
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof IntStringStringKey))
			return false;
		IntStringStringKey obj = (IntStringStringKey)o;
		// Both strings are dereferenced, so they are expected to be non-null.
		return (this.a == obj.a) && this.s1.equals(obj.s1) && this.s2.equals(obj.s2);
	}	  
	
	public int hashCode() {
		// computed lazily on first use
		if (hashcode == null)
			hashcode = (a + s1 + s2).hashCode();
		return hashcode;
	}
}
