/*
 * Subtypes the from-node reference for joins without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFromJoin extends IFromNode
{
}
