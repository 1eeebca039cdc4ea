/*
 * Type definition reference that resolves to an image resource descriptor.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImageResourceDescriptorReference
    extends ITypeDefinitionReference
{
  IImageResourceDescriptor getIImageResourceDescriptor();
}
