/*
 * A navigation node reference resolving to its IPopupMessageNode.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPopupMessageNodeReference
  extends   INavigationNodeReference
{
  IPopupMessageNode getIPopupMessageNode();
}
