package com.norlabex.common.bpd.interfaces;

/**
 * Pairs a SOAP name string with a JavaScript name string.
 */
public interface ISoapValueField {
   public String getSoapName();
   public String getJavascriptName();
}
