/*
 * Object definition for a SOAP endpoint: an address string, an int style code, and a list of
 * ISoapProcedure entries read as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapObject extends com.norlabex.common.bpd.interfaces.IObjectDefinition {
   public String getSoapAddress();
   public com.norlabex.common.bpd.interfaces.ISoapProcedure[] getISoapProcedures();
   public com.norlabex.common.bpd.interfaces.ISoapProcedure getISoapProcedure(int i);
   public int getNumberSoapProcedures();
   public int getStyle();
}
