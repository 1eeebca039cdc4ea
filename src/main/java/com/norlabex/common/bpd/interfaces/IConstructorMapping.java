package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent mappings from a calling activity
 *          to the parameters of a constructor procedure.
 */
public interface IConstructorMapping
{
    //this should only be called from IBeanMapping classes
    /**
     *          returns an array of in/outparameters that this call maps to.
     */
    public IBeanProcedureParameter[] getIParamss();

    /**
     * Index is a position in getIParamss(), valid from 0 to getNumberParamss() - 1.
     */
    public IBeanProcedureParameter getIParams(int index);

    public int getNumberParamss();	// array length
    // anything else to get is in the bean mapping.
    // the type & name are in the procedure
}
