package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          This is an interface for objects that hold the definition of the structure of copybook
 *          information within a Valsoft Zero Environment.
 */
public interface ICopybookTable extends IListDefinition
{
    /**
     * returns the number of elements of size
     * this record if an array, else its zero.
     */
    public int getOccursSize();

    /**
     * This is included purely for error reporting.
     * @return  the COBOL path - obsolete
     */
    public String getDependingPath();

    /**
     * @return the reference from the COBOL copybook field
     */
    public IFieldDefinitionReference getIDependingOn();
}
