/*
 * From-node whose one added getter returns the IStartNode it references.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStartNodeReference extends com.norlabex.common.bpd.interfaces.IFromNode {
   public com.norlabex.common.bpd.interfaces.IStartNode getIStartNode();
}
