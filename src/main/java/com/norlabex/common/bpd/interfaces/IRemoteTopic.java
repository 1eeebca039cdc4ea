/*
 * Topic subtype that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unchecked")

public interface IRemoteTopic extends ITopic
{
}
