/*
 * A type definition reference that resolves to its IPlatform through getIPlatform.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPlatformReference extends ITypeDefinitionReference
{
  IPlatform      getIPlatform ();
}
