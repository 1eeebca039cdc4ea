/*
 * Transition with one pre-transition and a list of post-transitions. The nested IPreTransition
 * wraps a single ITransition, while the post-transitions are read as an array, by index, or as a
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISwitch extends com.norlabex.common.bpd.interfaces.ITransition {
   public com.norlabex.common.bpd.interfaces.ISwitch.IPreTransition getIPreTransition();
   public com.norlabex.common.bpd.interfaces.ITransition[] getIPostTransitions();
   public com.norlabex.common.bpd.interfaces.ITransition getIPostTransition(int i);
   public int getNumberPostTransitions();
   interface IPreTransition {
      public com.norlabex.common.bpd.interfaces.ITransition getITransition();
   }
}
