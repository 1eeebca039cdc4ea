/*
 * Identifies a SOAP type by a logical URL and a namespace URI string.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapType {
   public String getLogicalUrl();
   public String getNamespaceURI();
}
