/*
 * Location of a named child under a parent URL, built on TypeLocation's URL handling. compareWith
 * is a one-sided match in which a null child name on the receiver accepts any child, while equals
 * and hashCode need exact values, with null equal only to null. compareTo orders by the inherited
 * key and then by child name through compareStrings. write and the DataInput constructor must stay
 * in step: inherited fields first, then the child name as UTF.
 */
package com.norlabex.common.kdi.locations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NavigationLocation
	extends TypeLocation
{
	
	private static final long serialVersionUID = 1112905124361977537L;
	private final String childName;
	
	public NavigationLocation(String parentURL, String childName)
	{
		super(parentURL);
		this.childName = childName;
	}

	/**
	 * Reads the inherited fields first, then the child name, the same order write emits them.
	 */
	public NavigationLocation(DataInput input)
	throws IOException
	{
		super(input);
		childName = input.readUTF();
	}
	
	public String getChildName()
	{
		return childName;
	}
	
	public boolean compareWith(Location object)
	{
		if(super.compareWith(object) && object instanceof NavigationLocation)
		{
			NavigationLocation location = (NavigationLocation)object;
		    // Only the receiver's null acts as a wildcard; a null child name on the argument fails
		    // against a receiver with a set name.
		    return childName == null || childName.equals(location.childName);
		}
		else
			return false;
	}

	public boolean equals(Object object)
	{
		if(super.equals(object) && object instanceof NavigationLocation)
		{
			NavigationLocation location = (NavigationLocation)object;
		    return childName == null ? location.childName == null : childName.equals(location.childName);
		}
		else
			return false;
	}
	
	public int hashCode()
	{
		// Adds the inherited hash to the child name's hash, using 0 for null; equal locations
		// compare the same child name, so their sums agree.
		return super.hashCode() + (childName == null ? 0 : childName.hashCode());
	}
		
	public int compareTo(Location object)
	{
		// The child name only breaks ties left by the inherited ordering.
		int superCompare = super.compareTo(object);
		if(superCompare == 0)
		{
			NavigationLocation location = (NavigationLocation)object;
			return compareStrings(childName, location.childName);
		}
		else
			return superCompare;
	}

	public String toString()
	{
		return getDescription();
	}

	public String getDescription()
	{
		return super.URL + ":" + getChildName();
	}

	public String getCurrentIconName()
	{
		return "navigation-location-on";
	}
	
	public String getDisbledIconName()
	{
		return "navigation-location-dis";
	}
	
	public String getEnabledIconName()
	{
		return "navigation-location";
	}
	
	public String getAssociatedDebugTool()
	{
		return "process";
	}

	public void write(DataOutput output)
	throws IOException
	{
		// The order must match the DataInput constructor: inherited fields, then the child name.
		// A null child name is written as an empty string and reads back as "".
		super.write(output);
		output.writeUTF(childName == null ? "" : childName);
	}
}
