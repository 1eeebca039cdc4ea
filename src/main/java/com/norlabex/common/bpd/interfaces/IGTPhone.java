/*
 * Empty subtype of IGTMediaEndPoint that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPhone  extends IGTMediaEndPoint{
}
