/*
 * Type definition reference that returns the security constraint it names.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityConstraintReference extends ITypeDefinitionReference
{

	public ISecurityConstraint getISecurityConstraint();
}
