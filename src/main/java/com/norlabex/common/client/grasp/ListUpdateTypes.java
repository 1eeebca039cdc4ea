package com.norlabex.common.client.grasp;

/**
 * Constants that specify the various list updates for the LIST_UPDATE transport class.
 */

public interface ListUpdateTypes
{
    /**
     * Each value must stay distinct; DESELECT is 6, not next to SELECT.
     */
    public static final int ADD = 1 ;
    public static final int REMOVE = 2 ;
    public static final int EDIT = 3 ;
    public static final int SELECT = 4 ;
    public static final int ADD_END = 5 ;
    public static final int DESELECT = 6 ;
}
