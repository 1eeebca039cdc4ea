/*
 * URL resource that also supplies its markup as a single string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceBusyPage extends com.norlabex.common.bpd.interfaces.IURLResource {
   public String getMarkup();
}
