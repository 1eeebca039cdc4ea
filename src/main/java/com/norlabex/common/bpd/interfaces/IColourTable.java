package com.norlabex.common.bpd.interfaces;

import java.util.Map;

/**
 *          <p>
 *          An interface to be implemented by all objects that represent a colour defintion table.
 */
public interface IColourTable extends ITypeDefinition
{

    /**
     *
     * @return a collection of colour definitions held in this colour table.
     */
    public IColourDefinition[] getIColourDefinitions();

    /**
     *          Accessing a specific colour definition from a colour table.
     */
    public IColourDefinition getIColourDefinition(int index);

    /**
     *          returns the total number of colour definitions in this table.
     * @return		the size of the table.
     */
    public int getNumberColourDefinitions();




    /*!
        Provides support for identification of objects from an array,
        given a valid id.

        @return  a Map object that will check the Id of the objects in getIColourDefinitions(),
                 and return matching objects.
        <br>NOTE: The Id of the object must by primary key, therefore duplicate entries in getIColourDefinitions()
                  will be displaced.
    */
    public Map getColourMap();      // custom method
}
