/*
 * A data node pointing to a record definition reference, with several flags, including getType,
 * which returns a boolean.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRecordDataNode
  extends IDataNode {
    IRecordDefinitionReference getIRecordDef();
    boolean getRowInstance();
    boolean getType();
    boolean   getCompactView();
    boolean getBuiltIn();
    boolean   getSyncNode();
}
