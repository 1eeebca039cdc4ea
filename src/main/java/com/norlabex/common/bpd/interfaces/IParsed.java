package com.norlabex.common.bpd.interfaces;

/*
 * This is a marker interface.
 *
 */

public
interface IParsed
{
}
