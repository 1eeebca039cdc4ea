/*
 * Module subtype with no members, distinguishing releaseable modules by type alone.
 */
package com.norlabex.common.bpd.interfaces;

public interface IReleaseableModule extends IModule
{
}
