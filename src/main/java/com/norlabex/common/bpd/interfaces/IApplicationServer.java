/*
 * Referenceable server entry that exposes its initial context properties as an array, by index or
 * as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IApplicationServer extends IReferenceable
{
 // Child properties

 public IProperty[] getIInitialContextProperties();


 public IProperty getIInitialContextPropertie(int index);

 public int getNumberInitialContextProperties();

}
