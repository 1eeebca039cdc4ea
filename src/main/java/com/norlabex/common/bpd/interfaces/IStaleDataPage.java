/*
 * URL resource whose one added getter returns its markup as a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStaleDataPage extends com.norlabex.common.bpd.interfaces.IURLResource {
   public String getMarkup();
}
