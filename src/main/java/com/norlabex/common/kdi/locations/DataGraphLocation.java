/*
 * Location that adds a data graph name to the URL kept by TypeLocation, and the base class of the
 * node and mapping locations. write and the DataInput constructor must handle the graph name in
 * the same place, right after the inherited fields. compareWith matches loosely, equals matches
 * exactly, and compareTo sorts by the inherited key and then by graph name.
 */
package com.norlabex.common.kdi.locations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** This Location indicates a content trouble at a certain point in a graph.  */
public class DataGraphLocation extends TypeLocation {
	private static final long serialVersionUID = -5144463836224807228L;
	
	protected String dataGraphName;
	
	public DataGraphLocation(String URL, String dataGraphName)
	{
		super(URL);
		this.dataGraphName = dataGraphName;
	}
	
	/**
	 * Reads the inherited fields first and then the graph name, the same order write uses.
	 */
	public DataGraphLocation(DataInput input)
	throws IOException
	{
		super(input);
		dataGraphName = input.readUTF();
	}
	
	public void write(DataOutput output)
	throws IOException
	{
	    super.write(output);
	    // A null graph name is written as an empty string and reads back as "".
	    output.writeUTF(dataGraphName == null ? "" : dataGraphName);
	}
	
	public String getDataGraphName() {
		return dataGraphName;
	}

    /**
     * A null graph name on the receiver accepts any graph name, so the match is one-sided: a
     * receiver with a null name matches a located graph, but the reverse fails.
     */
    public boolean compareWith(Location object)
    {
    	if(super.compareWith(object) && object instanceof DataGraphLocation)
    	{
    		DataGraphLocation location = (DataGraphLocation)object;
    		return dataGraphName == null || dataGraphName.equals(location.dataGraphName);
    	}
    	else
    		return false;
    }
    
    public boolean equals(Object object)
    {
	    if(super.equals(object) && object instanceof DataGraphLocation)
	    {
	        DataGraphLocation location = (DataGraphLocation)object;
	        // Unlike compareWith, null is equal only to null here.
	        return dataGraphName == null ? location.dataGraphName == null : dataGraphName.equals(location.dataGraphName);
	    }
	    else
	    	return false;
    }

    public int compareTo(Location object)
    {
		int superCompare = super.compareTo(object);
		if(superCompare == 0)
		{
			DataGraphLocation location = (DataGraphLocation)object;
			// The graph name only decides when the inherited ordering ties.
			return compareStrings(dataGraphName, location.dataGraphName);
		}
		return superCompare;
    }
    
    public int hashCode()
    {
        int result = super.hashCode();
        // Example: an inherited hash of 5 and a null name give 37*5+0 = 185.
        result = 37 * result + (dataGraphName != null ? dataGraphName.hashCode() : 0);
        return result;
    }

	public String getAssociatedDebugTool()
	{
		return "process";
	}
}
