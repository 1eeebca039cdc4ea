/*
 * Map key pairing an int with a string, hashed once at construction and exposing both parts
 * through getters.
 */
package com.norlabex.common.util.key;

import java.io.Serializable;

/*
 Key class that maps integer and String to an object
 */

public final class IntStringKey implements Serializable {
	private static final long serialVersionUID = -2946826317487795411L;
	private int someint;
	private String somestring;
	private int hashcode;
	
	public IntStringKey(int fid, String s) {
		this.someint = fid;
		this.somestring = s;
		// Hash of the decimal int joined to the string: (7,"ab") gives "7ab", while (12,"3") and
		// (1,"23") both give "123" and equals separates them by comparing the int and the string.
		this.hashcode = (fid + s + "").hashCode();
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof IntStringKey))
			return false;
		IntStringKey obj = (IntStringKey)o;
		return this.someint == obj.someint && this.somestring.equals(obj.somestring);
	}	  
	
	public int hashCode() {
		return hashcode;
	}
	
	public int getInt() {
		return someint;
	}
	
	public String getStr() {
		return somestring;
	}    
}
