/*
 * Type definition subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityGroupDefinition extends ITypeDefinition 
{
}
