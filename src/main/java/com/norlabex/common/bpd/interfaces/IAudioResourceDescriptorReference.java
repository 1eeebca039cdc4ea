/*
 * Type definition reference with one getter that returns an IAudioResourceDescriptor.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAudioResourceDescriptorReference extends ITypeDefinitionReference
{
 // Child properties

 public IAudioResourceDescriptor getIAudioResourceDescriptor();

}
