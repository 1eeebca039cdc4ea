/*
 * Object relation subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInheritanceRelation
    extends IObjectRelation
{

} // Interface end.
