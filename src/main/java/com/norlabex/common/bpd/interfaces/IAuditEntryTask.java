/*
 * Task that carries a single JavaScript function child.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAuditEntryTask extends ITask
{
 // Child properties

 public IJavascriptFunction getIJavascript();

}
