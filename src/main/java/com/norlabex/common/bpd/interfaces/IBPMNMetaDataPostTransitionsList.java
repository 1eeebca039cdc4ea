/*
 * Holds the post transitions of a metadata entry, with the same three accessors that the
 * pre-transitions list declares.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNMetaDataPostTransitionsList 
{
 // Child properties

 public IBPMNMetaDataTransition[] getITransitionss();


 public IBPMNMetaDataTransition getITransitions(int index);

 public int getNumberTransitionss();

}
