/*
 * Referenceable record of one edit: last-edited text, description, and the old and new values.
 */
package com.norlabex.common.bpd.interfaces;

public interface IHistory
    extends IReferenceable
{
  String getLastEdited();

  String getDescription();

  String getNewValue();

  String getOldValue();
}
