/*
 * Procedure describing one SOAP operation through its action string, input namespace, single input
 * and output messages, and an int style code. Its fault messages can be read as an array, by
 * index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapProcedure extends com.norlabex.common.bpd.interfaces.IProcedure {
   public String getSoapAction();
   public String getInputNamespace();
   public com.norlabex.common.bpd.interfaces.ISoapInputMessage getIInput();
   public com.norlabex.common.bpd.interfaces.ISoapOutputMessage getIOutput();
   public com.norlabex.common.bpd.interfaces.ISoapFaultMessage[] getIFaults();
   public com.norlabex.common.bpd.interfaces.ISoapFaultMessage getIFault(int i);
   public int getNumberFaults();
   public int getStyle();
}
