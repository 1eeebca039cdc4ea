/*
 * Contract for every location kind: a one-sided match through compareWith, a natural order through
 * Comparable, strings for display and the debug tool, and binary output through write.
 */
package com.norlabex.common.kdi.locations;

import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

public interface Location extends Serializable, Comparable<Location> 
{
    public boolean compareWith(Location otherLocation);

    public String getAssociatedDebugTool();
    
    public String getEnabledIconName();
    
    public String getDisbledIconName();
    
    public String getCurrentIconName();
    
    public String getDescription();
    
    public void write(DataOutput output) throws IOException;
}
