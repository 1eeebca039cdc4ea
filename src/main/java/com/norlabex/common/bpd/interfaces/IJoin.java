/*
 * Transition that merges several pre-transitions into one post-transition wrapper, with an integer
 * join type and a moved-to-post flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJoin
    extends ITransition
{
  ITransition[] getIPreTransitions();

  ITransition getIPreTransition(int index);

  int getNumberPreTransitions();

  IPostTransition getIPostTransition();

  int getType();

  boolean getMovedToPost();

  public interface IPostTransition
  {
    ITransition getITransition();
  }

}
