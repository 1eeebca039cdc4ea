/*
 * Adds an application name string and an IJavascriptFunction arguments child to an activity.
 */
package com.norlabex.common.bpd.interfaces;

public interface IApplicationActivity extends ICCIActivity
{
 // Primitive attributes

 public String getApplication();

 // Child properties

 public IJavascriptFunction getIArguments();

}
