/*
 * Location of a mapping between a source and a destination in a named data graph, each end given
 * by a numeric ID and a field name. Every comparison method first defers to DataGraphLocation and
 * only then checks the four mapping fields. compareWith treats IDs of -1 and null field names on
 * the receiver as wildcards, while equals and hashCode use exact values. getDescription, which
 * toString also returns, lists the URL, the graph name and both ends.
 */
package com.norlabex.common.kdi.locations;

/**
 * This Location indicates a content trouble at a certain point in a mapping 
 * between two graph nodes.
 */
public class DataMappingLocation extends DataGraphLocation {
	private static final long serialVersionUID = 4689555892334576558L;

	/**
	 * A value of -1 here, or in destinationID, means any ID when this location is the receiver of
	 * compareWith.
	 */
	protected int sourceID;
	
	protected String sourceField;
	
	protected int destinationID;
	
	protected String destinationField;
	
	public DataMappingLocation(String URL,String dataGraphName,
					   int sourceID, String sourceField,
					   int destinationID,String destinationField
					  )
	{
		super(URL,dataGraphName);
		this.sourceID = sourceID;
		this.sourceField = sourceField;
		this.destinationID = destinationID;
		this.destinationField = destinationField;
	}

	public int getSourceID() 
	{
		return sourceID;
	}
	
	public String getSourceField()
	{
		return sourceField;
	}
	
	public int getDestinationID() 
	{
		return destinationID;
	}

	public String getDestinationField() 
	{
		return destinationField;
	}
	
    /**
     * Example: a receiver with sourceID -1, destinationID 7 and both fields null matches any
     * mapping that the parent check accepts and whose destination ID is 7.
     */
    public boolean compareWith(Location object)
    {
    	if(super.compareWith(object) && object instanceof DataMappingLocation)
    	{
    		DataMappingLocation location = (DataMappingLocation)object;
    		return
	    		(sourceID == -1 || sourceID == location.sourceID) &&
	    		(sourceField == null || sourceField.equals(location.sourceField)) &&
	    		(destinationID == -1 || destinationID == location.destinationID) &&
	    		(destinationField == null || destinationField.equals(location.destinationField));
    	}
    	else
    		return false;
    }
    
    public boolean equals(Object object)
    {
	    if(super.equals(object) && object instanceof DataMappingLocation)
	    {
	        DataMappingLocation location = (DataMappingLocation)object;
	        // Exact comparison: IDs must be equal, and a null field equals only a null field.
	        return
		        sourceID == location.sourceID &&
		  		(sourceField == null ? location.sourceField == null : sourceField.equals(location.sourceField)) &&
		 		destinationID == location.destinationID &&
		 		(destinationField == null ? location.destinationField == null : destinationField.equals(location.destinationField));
	    }
	    else
	    	return false;
    }

    public int compareTo(Location object)
    {
		// The mapping fields only break ties left by DataGraphLocation's ordering.
		int superCompare = super.compareTo(object);
		if(superCompare == 0)
		{
			DataMappingLocation location = (DataMappingLocation)object;
			// Orders by source ID, then destination ID, then source field name, then destination field name.
			int sourceIDCompare = sourceID - location.sourceID;
			if(sourceIDCompare == 0)
			{
				int destinationIDCompare = destinationID - location.destinationID;
				if(destinationIDCompare == 0)
				{
					int sourceFieldCompare = compareStrings(sourceField, location.sourceField);
					if(sourceFieldCompare == 0)
						return compareStrings(destinationField, location.destinationField);
					return sourceFieldCompare;
				}
				else
					return destinationIDCompare;
			}
			else
				return sourceIDCompare;
		}
		else
		{
			return superCompare;
		}
    }
   
    public int hashCode()
    {
        int result = super.hashCode();
        // Example: a parent hash of 1, IDs 2 and 3 and null fields give ((1*37+2)*37+3)*37*37 =
        // 1979574.
        result = 37 * result + sourceID;    
        result = 37 * result + destinationID;
        result = 37 * result + (sourceField != null ? sourceField.hashCode() : 0);
        result = 37 * result + (destinationField != null ? destinationField.hashCode() : 0);
        return result;
    }
    
	public String toString()
	{
		return getDescription();
	}
	
	public String getDescription()
	{
		// Example: URL u, graph g, source 1 with field a and destination 2 with field b give "u:g
		// from 1:a to 2:b"; a null field prints as null.
		return super.URL + ":" + super.dataGraphName + " from " + getSourceID() + ":" + getSourceField() + " to " + getDestinationID() + ":" + getDestinationField();
	}
	
	public String getCurrentIconName()
	{
		return "mapping-location-on";
	}
	
	public String getDisbledIconName()
	{
		return "mapping-location-dis";
	}
	
	public String getEnabledIconName()
	{
		return "mapping-location";
	}

	public String getAssociatedDebugTool()
	{
		return "process";
	}
}
