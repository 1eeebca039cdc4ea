/*
 * Map key over four ints: equals compares all four fields, and the hash is fixed at construction
 * from their sum.
 */
package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Key class that maps int, int, int, int to an object
 */

public final class IntIntIntIntKey implements Serializable {
	private static final long serialVersionUID = -6864911824967059877L;
	private int a, b, c, d;
	private int hashcode;
	
	public IntIntIntIntKey() {}
	
	public IntIntIntIntKey(int a, int b, int c, int d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		// The ints are summed before the string join: (1,2,3,4) gives "10".hashCode(), so keys
		// with equal sums share a hash and equals tells them apart.
		this.hashcode = (a + b + c + d + "").hashCode();
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof IntIntIntIntKey))
			return false;
		IntIntIntIntKey obj = (IntIntIntIntKey)o;
		return this.a == obj.a && this.b == obj.b && this.c == obj.c && this.d == obj.d;
	}	  
	
	public int hashCode() {
		return hashcode;
	}
}
