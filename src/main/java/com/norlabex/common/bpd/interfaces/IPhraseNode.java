/*
 * A grammar diagram node holding a phrase string with an int width and height.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPhraseNode
  extends   IGrammarDiagramNode
{
  String getPhrase();
  int getWidth();
  int getHeight();
}
