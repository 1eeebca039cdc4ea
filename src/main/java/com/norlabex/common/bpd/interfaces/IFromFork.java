/*
 * Subtypes the from-node reference for forks without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFromFork extends IFromNode
{
}
