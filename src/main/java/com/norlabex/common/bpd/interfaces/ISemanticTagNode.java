/*
 * Icon node subtype that declares no members beyond those of IIconNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISemanticTagNode extends com.norlabex.common.bpd.interfaces.IIconNode {
}
