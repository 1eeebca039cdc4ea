/*
 * Referenceable lane with an int start x coordinate, a width and an orientation code.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISwimlane extends com.norlabex.common.bpd.interfaces.IReferenceable {
   public int getStartXCoord();
   public int getWidth();
   public int getOrientation();
}
