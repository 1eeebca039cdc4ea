/*
 * Subtype of ISecurityConstraintMapping that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityRoleMapping extends com.norlabex.common.bpd.interfaces.ISecurityConstraintMapping {
}
