/*
 * External activity whose nested work type wraps a single JavaScript function.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBaseDoWorkActivity extends IExternalActivity
{
 // Child properties

 public IWorkType getIWorkType();


 public interface IWorkType
 {
  public IJavascriptFunction getIFunction();

 }
}
