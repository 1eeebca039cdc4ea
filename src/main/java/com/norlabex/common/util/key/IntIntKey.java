/*
 * Map key over an ordered pair of ints, hashed once at construction and compared field by field,
 * with getters for both parts.
 */
package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Simple key class that maps int, int to an object
 */

public final class IntIntKey implements Serializable {
	private static final long serialVersionUID = 2773178861285784418L;
	private final int a, b;
	private final int hashcode;
	
	public IntIntKey(int a, int b) {
		this.a = a;
		this.b = b;
		// Plain sum: (2,3) and (3,2) both hash to 5, and equals keeps them distinct by position.
		this.hashcode = a + b;
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof IntIntKey))
			return false;
		IntIntKey obj = (IntIntKey)o;
		return this.a == obj.a && this.b == obj.b;
	}	  
	
	public int hashCode() {
		return hashcode;
	}
	
	public int getFirstInt() {
		return a;
	}
	
	public int getSecondInt() {
		return b;
	}    
}
