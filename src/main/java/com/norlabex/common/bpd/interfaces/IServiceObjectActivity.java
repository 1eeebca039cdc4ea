/*
 * ICCIActivity subtype that joins a service object reference with an IJavascriptFunction returned
 * by getIOid.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObjectActivity extends com.norlabex.common.bpd.interfaces.ICCIActivity {
   public com.norlabex.common.bpd.interfaces.IServiceObjectReference getIServiceObject();
   public com.norlabex.common.bpd.interfaces.IJavascriptFunction getIOid();
}
