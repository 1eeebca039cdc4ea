/*
 * Topic node subtype that declares no additional methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRemoteTopicNode extends ITopicNode
{
}
