/*
 * SOAP type that adds a local part name and a list of field mappings, read as an array, by index,
 * or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapValue extends com.norlabex.common.bpd.interfaces.ISoapType {
   public String getLocalPart();
   public com.norlabex.common.bpd.interfaces.ISoapValueField[] getISoapValueFields();
   public com.norlabex.common.bpd.interfaces.ISoapValueField getISoapValueField(int i);
   public int getNumberSoapValueFields();
}
