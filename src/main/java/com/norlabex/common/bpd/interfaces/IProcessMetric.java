/*
 * An object model element tied to a process definition by an address string, listing field
 * references and executable nodes.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProcessMetric
  extends   IObjectModelElement
{
  String                     getProcessDefinitionAddress  ();
  IFieldDefinitionReference  []
                             getIFields                  ();
  IFieldDefinitionReference  getIField                   (int index);
  int                        getNumberFields             ();
  /**
   * Each IProcessExecutableNode carries its own field list, separate from the metric-level fields
   * above.
   */
  IProcessExecutableNode     []
                             getIProcessExecutableNodess  ();
  IProcessExecutableNode     getIProcessExecutableNodes  (int index);
  int                        getNumberProcessExecutableNodess
                                                         ();
}
