/*
 * Binary resource descriptor subtype that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAudioResourceDescriptor extends IBinaryResourceDescriptor
{
}
