/*
 * FESI primitive with one shared instance, theNoValue, that stands for no value: it prints as "No
 * value", converts to Java null and has no description or type string.
 */
package com.norlabex.common.kdi;

import FESI.Data.ESPrimitive;
import FESI.Data.ValueDescription;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class ESNoValue extends ESPrimitive {


	private ESNoValue() {
		super();
	}
	
	/**
	 * Serialization writes an ESNoValueReplace in place of this object, and its readResolve hands
	 * back theNoValue, so a deserialized copy is the same instance and identity checks still hold.
	 */
	public Object writeReplace() throws ObjectStreamException{
		  return new ESNoValueReplace();
	}
	
	public final static ESNoValue theNoValue = new ESNoValue();
	
	/**
	 * Serialized stand-in that resolves back to the shared instance.
	 */
	private static class ESNoValueReplace implements Serializable{
		
		private static final long serialVersionUID = 8529445762808429426L;
		
		ESNoValueReplace () {
			super();
		}
		  
		public Object readResolve() throws ObjectStreamException {
			return theNoValue;
		}
	  }

	public String toDetailString() { return "No value"; }
	@Override
	public String toString() { return "No value"; }



	public Object toJavaObject() {
		return null;
	}
	
	public int getTypeOf() {
		return 0;
	}
	
	public String getTypeofString() {
		return null;
	}
	public boolean isComposite(){
		return false;
	}
	public ValueDescription getDescription(String propName) {
		return null;
	}
}
