/*
 * Map key over two ints and a string, with the hash fixed at construction and equals comparing all
 * three parts.
 */
package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Key class that maps int, int, String to an object
 */

public final class IntIntStringKey implements Serializable {
	private static final long serialVersionUID = 1114773436416197881L;
	private int a, b;
	private String s;
	private int hashcode;
	
	public IntIntStringKey(int a, int b, String s) {
		this.a = a;
		this.b = b;
		this.s = s;
		// The ints add before the join: (1,2,"x") hashes "3x"; equals calls s.equals, so s must be
		// non-null when keys are compared.
		this.hashcode = (a + b + s).hashCode();
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof IntIntStringKey))
			return false;
		IntIntStringKey obj = (IntIntStringKey)o;
		return this.a == obj.a && this.b == obj.b && this.s.equals(obj.s);
	}	  
	
	public int hashCode() {
		return hashcode;
	}
}
