/*
 * Security constraint subtype that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INoConstraint extends ISecurityConstraint
{
}
