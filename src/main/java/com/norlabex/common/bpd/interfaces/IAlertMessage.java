/*
 * Adds a recipient string and a referenceable rule child to a workflow message.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAlertMessage extends IGTWorkflowMessage
{
 // Primitive attributes

 public String getRecipient();

 // Child properties

 public IReferenceable getIRule();
 

}
