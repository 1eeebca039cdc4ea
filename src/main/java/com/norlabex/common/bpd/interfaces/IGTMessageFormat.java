/*
 * Empty subtype of IGTFormat that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMessageFormat extends IGTFormat {

}
