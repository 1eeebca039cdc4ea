/*
 * An executable navigation node carrying text, a prompt, and background and foreground colours.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPopupMessageNode
  extends   IExecutableNavigationNode
{
  String         getText      ();
  String         getPrompt    ();
  IBackgroundColour  getIBackground  ();
  IForegroundColour  getIForeground  ();
}
