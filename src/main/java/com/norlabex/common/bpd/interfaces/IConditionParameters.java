package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that represent COnditon parameters.
 */
public interface IConditionParameters
{
    /**
     * <br>
     * @return an array of IFieldDefinition objects. These are used to represent the IN parameters on a 
     * declared condition.
     */
    public IFieldDefinition[] getIConditionParameters();
    
    /**
     * @param index the array index.
     * <br> returns the condition parameter at given index.
     * @return a condition parameter.
     */
    public IFieldDefinition getIConditionParameter(int index);
    /**
     * <br> returns the number of condition parameters.
     */
    public int getNumberConditionParameters();
}
