/*
 * Deployment descriptor carrying a list of ISoapValue entries, readable as an array, by int index,
 * or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISoapDeploymentDescriptor extends com.norlabex.common.bpd.interfaces.IDeploymentDescriptor {
   public com.norlabex.common.bpd.interfaces.ISoapValue[] getISoapValues();
   public com.norlabex.common.bpd.interfaces.ISoapValue getISoapValue(int i);
   public int getNumberSoapValues();
}
