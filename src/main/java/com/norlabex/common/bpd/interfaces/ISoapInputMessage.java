/*
 * Input-message subtype of IAbstractSoapMessage that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapInputMessage extends com.norlabex.common.bpd.interfaces.IAbstractSoapMessage {
}
