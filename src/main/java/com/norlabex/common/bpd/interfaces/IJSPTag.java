/*
 * Object-model element carrying a JSP tag name string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJSPTag
    extends IObjectModelElement
{
  String getTagName();
}
