/*
 * Subtypes a navigation-node reference as a from node without adding members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFromNode extends INavigationNodeReference
{
}
