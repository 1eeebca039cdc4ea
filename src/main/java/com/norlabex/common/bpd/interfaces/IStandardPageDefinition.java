/*
 * Type definition whose only added member returns the page markup text.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStandardPageDefinition extends com.norlabex.common.bpd.interfaces.ITypeDefinition {
   public String getMarkupText();
}
