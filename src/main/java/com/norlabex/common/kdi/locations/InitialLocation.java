package com.norlabex.common.kdi.locations;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Represents the initial location of a running program.
 */
public class InitialLocation implements Location
{
	private static final long serialVersionUID = -6235904120855650392L;
	
	public String getAssociatedDebugTool() 
	{
		return "";
	}

	public String getCurrentIconName() 
	{
		return "";
	}

	public String getDescription() 
	{
		return "Initial location";
	}

	public String getDisbledIconName()
	{
		return null;
	}

	public String getEnabledIconName() 
	{
		return null;
	}

	/**
	 * This type has no state, so nothing is written.
	 */
	public void write(DataOutput output)
	throws IOException
	{
		//do nothing;
	}

	/**
	 * Compare to an other location. When the other location is from the same kind,
	 * then they have the same kind.
	 * @return true iff the other location is of the same kind
	 */
	public boolean compareWith(Location otherLocation) 
	{
		// Any two InitialLocation instances match, whether or not they are the same object.
		return otherLocation instanceof InitialLocation;
	}
	
	public int compareTo(Location location)
	{
		if (location instanceof InitialLocation)
		{
			return 0;
		}
		return -1;
	}
	
	public int hashCode()
	{
		// Every instance gets the same hash, taken from the fixed description.
		return getDescription().hashCode();
	}
	
	public String toString()
	{
		return getDescription();
	}
}
