/*
 * Assigns a string value to a field identified by both a name and an index.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimpleAssignment {
   public String getFieldName();
   public String getValue();
   public int getFieldIndex();
}
