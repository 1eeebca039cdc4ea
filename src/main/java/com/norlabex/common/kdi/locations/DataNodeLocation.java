/*
 * Location of a single node, identified by an integer ID, inside a named data graph. write adds
 * the node ID after DataGraphLocation's fields, and the DataInput constructor reads them back in
 * that same order. compareWith accepts any node ID when the receiver's ID is -1, while equals,
 * hashCode and compareTo use the ID exactly.
 */
package com.norlabex.common.kdi.locations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DataNodeLocation
extends DataGraphLocation
{
	private static final long serialVersionUID = 5141738359943267222L;

    private final int nodeID;
	
	public DataNodeLocation(String URL, 
					         String dataGraphName,
					         int nodeID)
	{
		super(URL, dataGraphName);
		this.nodeID = nodeID;
	}
	
	public DataNodeLocation(DataInput input)
	throws IOException
	{
		super(input);
		// Must come after super(input), because write puts the node ID after the inherited fields.
		nodeID = input.readInt();
	}
	
	public void write(DataOutput output)
	throws IOException
	{
		super.write(output);
		output.writeInt(nodeID);
	}

	public int getNodeID() 
	{
		return nodeID;	
	}

	public boolean compareWith(Location object)
	{
		if(super.compareWith(object) && object instanceof DataNodeLocation)
		{
			DataNodeLocation location = (DataNodeLocation)object;
			// A node ID of -1 on the receiver matches every node in a location the parent accepts.
			return (nodeID == -1 || nodeID == location.nodeID);
		}
		else
			return false;
	}

	public boolean equals(Object object)
	{
		if(super.equals(object) && object instanceof DataNodeLocation)
		{
			DataNodeLocation location = (DataNodeLocation)object;
			return nodeID == location.nodeID;
		}
		else
			return false;
	}

	public int compareTo(Location object)
	{
		int superCompare = super.compareTo(object);
		if(superCompare == 0)
		{
			DataNodeLocation location = (DataNodeLocation)object;
			// Returns -1, 0 or 1 from direct comparisons of the two node IDs.
			return
			nodeID < location.nodeID ?
					-1
					: nodeID == location.nodeID ?
						 0
						 : 1;
		}
		else
			return superCompare;
	}

	public int hashCode()
	{
		// Example: an inherited hash of 4 and node 9 give 4*37+9 = 157.
		return super.hashCode() * 37 + nodeID;
	}
	
	public String toString()
	{
		return getDescription();
	}
	
	public String getDescription()
	{
		// Example: URL u, graph g and node 3 give u:g:3.
		return super.URL + ":" + super.dataGraphName + ":" + nodeID;
	}
	
	public String getCurrentIconName()
	{
		return "node-location-on";
	}
	
	public String getDisbledIconName()
	{
		return "node-location-dis";
	}
	
	public String getEnabledIconName()
	{
		return "node-location";
	}

	public String getAssociatedDebugTool()
	{
		return "process";
	}
}
