package com.norlabex.common.bpd.interfaces;

/**
 * Interface class to support embedded icons for grammar tables and diagrams.
 */
public interface IIconNode
    extends IGrammarDiagramNode
{
  /**
   * The label is plain text held as a String.
   */
  String getLabel();
}
