/*
 * Fault-message subtype of IAbstractSoapMessage that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapFaultMessage extends com.norlabex.common.bpd.interfaces.IAbstractSoapMessage {
}
