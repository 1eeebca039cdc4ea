/*
 * Output-message subtype of IAbstractSoapMessage that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapOutputMessage extends com.norlabex.common.bpd.interfaces.IAbstractSoapMessage {
}
