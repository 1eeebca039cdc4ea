/*
 * Holds one parsed class definition as plain mutable fields, with nested holders for a method, a
 * field and an event. The generator fills it through its start/end callbacks, then follows
 * classMethods and superclass links to write procedure descriptors.
 */
package com.norlabex.common.bpd.gen;

import java.util.ArrayList;
import java.util.List;

class TypeDef {
	public static class MethodDef {
		public String returnType;
		/**
		 * Starts empty so startMethod can point currentFields at it and collect arguments at once.
		 */
		public List<FieldDef> arguments = new ArrayList<FieldDef>();
		public String name; // Name

		public String designNotes;
		public String returnTypeDesignNotes;

	}

	public static class FieldDef {
		public String type, name;   // Type and name

		public String designNotes;
	}

	public static class EventDef {
		public List<FieldDef> fields = new ArrayList<FieldDef>();
		public String name; // Name
	}

	public TypeDef(String classname, String superclass, boolean abstractFlag)
	{
		this.classname = classname;
		this.superclass = superclass;
		this.abstractFlag = abstractFlag;
	}
	public String classname;
	public String superclass;
	public boolean abstractFlag;
	public String ecmaname;  // Name implied by the Ecmascript spec
	public List<MethodDef> classMethods = new ArrayList<MethodDef>();
	public List<FieldDef> classFields = new ArrayList<FieldDef>();
	public List<MethodDef> instanceMethods = new ArrayList<MethodDef>();
	public List<FieldDef> instanceFields = new ArrayList<FieldDef>();
	public List<EventDef> events = new ArrayList<EventDef>();
	/**
	 * Unlike the other lists, this stays null until startConstructor creates it.
	 */
	public List<FieldDef> constructorArgs;
	public boolean dependedOn = false;
	public String prototypeClassname;
	public boolean wrappedPrototype;
	public String designNotes;
	public String constructorDesignNotes;
}
