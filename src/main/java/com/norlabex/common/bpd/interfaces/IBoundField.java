package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface defining the behaviour that all code manipulating fields
 *          (their meta-data) that have bindings to other objects must provide.
 */
public interface IBoundField  extends IObjectField
{

    /**
     * Extends the parent locale type, so IObjectField locale properties stay reachable from a
     * bound field's locale.
     */
    public interface ILocale extends IObjectField.ILocale
    {
        public IBoundField.ILocale matchIBoundFieldVariant(String name);
    }
    public IBoundField.ILocale getIBoundFieldLocale();


    public IBind[] getIBinds(); // returns array of properties
    /**
     * Index runs from 0 to getNumberBinds() - 1.
     */
    public IBind getIBind(int index);
    public int getNumberBinds();	// array length
}
