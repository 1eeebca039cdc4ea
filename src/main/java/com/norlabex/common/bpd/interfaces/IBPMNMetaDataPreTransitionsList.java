/*
 * Holds the pre transitions of a metadata entry as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNMetaDataPreTransitionsList 
{
 // Child properties

 public IBPMNMetaDataTransition[] getITransitionss();


 public IBPMNMetaDataTransition getITransitions(int index);

 public int getNumberTransitionss();

}
