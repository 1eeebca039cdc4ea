/*
 * Places an entry at integer x and y with a node text and a reference string, and links it to
 * pre-transition and post-transition lists.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNMetaData 
{
 // Primitive attributes

 public int getX();
 public int getY();
 
 public String getNodeText();
 
 public String getReference();

 // Child properties

 public IBPMNMetaDataPreTransitionsList getIPreTransitions();


 public IBPMNMetaDataPostTransitionsList getIPostTransitions();

}
