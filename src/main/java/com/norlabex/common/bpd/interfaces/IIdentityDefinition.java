package com.norlabex.common.bpd.interfaces;

/**
 * Identities represent the entities which have permission to access resources
 * which need protection. In general, an identity is attached to a resource and
 * therefore to locations in a process definition, in order to indicate who is
 * permitted to alter it.
 * 
 * @meta model.keyword modeller.
 */
public interface IIdentityDefinition
    extends ITypeDefinition
{

}
