/*
 * Object definition whose one added getter returns the SOAP header as a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapMessage extends com.norlabex.common.bpd.interfaces.IObjectDefinition {
   public String getSoapHeader();
}
