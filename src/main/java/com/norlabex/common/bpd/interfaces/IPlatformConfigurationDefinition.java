/*
 * A type definition that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPlatformConfigurationDefinition extends ITypeDefinition
{
}
