/*
 * Reference carrying a type string and the IStyle attached to it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleComponent extends com.norlabex.common.bpd.interfaces.IReference {
   public String getType();
   public com.norlabex.common.bpd.interfaces.IStyle getIStyle();
}
