/*
 * A navigation node reference resolving to its IPopupQuestionNode.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPopupQuestionNodeReference
  extends   INavigationNodeReference
{
  IPopupQuestionNode getIPopupQuestionNode();
}
