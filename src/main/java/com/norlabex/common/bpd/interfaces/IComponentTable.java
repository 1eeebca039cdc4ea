package com.norlabex.common.bpd.interfaces;

import java.util.Map;

/**
 *          <p>
 *          An interface to be implemented by all objects that hold a collection of form items held in component tables.
 */
public interface IComponentTable extends ITypeDefinition
{

    /**
     * @return	a collection of custom component types.
     */
    public ICustomComponentType[] getICustomTypes();
    /**
     * @return	A custom component type
     */
    public ICustomComponentType getICustomType(int index);

    /**
     * @return The number of custom component types
     */
    public int getNumberCustomTypes();


    /**
     * @return	a collection of pre-defined formitems in the ComponentTable
     */
    public IFormItem[] getIFormItems();

    /**
     * @return	a given form item.
     */
    public IFormItem getIFormItem(int index);

    /**
     *          returns the size of the table.
     */
    public int getNumberFormItems();

    /**
     * Map object access to component table
     * @return   a Map object that will check the Id of the objects in getIFormItems(),
     * and return matching objects.
     * <br>NOTE: The Id of the object must by primary key, therefore duplicate entries in getIFormItems()
     * will be displaced.
     */
    public Map getFormItemMap();      // custom method
}
