/*
 * Location of a numbered line inside the resource named by TypeLocation's URL, linked to the
 * procedure debug tool. write adds the line number as an int after the inherited fields, and the
 * DataInput constructor must read in that same order. compareWith lets a receiver with line -1
 * match any line, while equals, compareTo and hashCode use the exact number.
 */
package com.norlabex.common.kdi.locations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LineLocation
	extends TypeLocation
{
	
	private static final long serialVersionUID = -5872386426513310129L;
	
	private final int lineNumber;
	
	public LineLocation(String URL, int lineNumber)
	{
		super(URL);
		this.lineNumber = lineNumber;
	}

	public LineLocation(DataInput input)
	throws IOException
	{
		super(input);
		lineNumber = input.readInt();
	}
	
	public void write(DataOutput output)
	throws IOException
	{
		super.write(output);
		output.writeInt(lineNumber);
	}
	
	public int getLineNumber()
	{
		return lineNumber;
	}
	
	public boolean compareWith(Location object)
	{
		if(super.compareWith(object))
		{
			if(object instanceof LineLocation)
			{
				LineLocation location = (LineLocation)object;
				// A line of -1 on the receiver acts as a wildcard; any other value must be equal.
				return (lineNumber == -1 || lineNumber == location.lineNumber);
			}
			else
				return false;	
		}	
		else 
			return false;
	}

	public boolean equals(Object object)
	{
		if(super.equals(object) && object instanceof LineLocation)
		{
			LineLocation location = (LineLocation)object;
			return lineNumber == location.lineNumber;
		}
		else
			return false;
	}
	
	public int compareTo(Location object)
	{
		int superCompare = super.compareTo(object);
		if(superCompare == 0)
		{
			LineLocation location = (LineLocation)object;
			return lineNumber - location.lineNumber;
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
		return super.URL + ":" + lineNumber;
	}
	
	public String getCurrentIconName()
	{
		return "line-location-on";
	}
	
	public String getDisbledIconName()
	{
		return "line-location-dis";
	}
	
	public String getEnabledIconName()
	{
		return "line-location";
	}

	public String getAssociatedDebugTool()
	{
		return "procedure";
	}
	
	public int hashCode()
	{
		int result = super.hashCode();
		
		return 37 * result + lineNumber;
	}
}
