/*
 * Empty marker interface; implementing it adds only this type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSoapParser {
}
