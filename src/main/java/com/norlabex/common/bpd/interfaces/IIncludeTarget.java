/*
 * Target subtype with no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIncludeTarget
    extends ITarget
{

}
