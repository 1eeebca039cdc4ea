/*
 * A primary view item for a procedure, holding its signature string and the button descriptor that
 * shows it.
 */
package com.norlabex.common.auto;

public interface IObjectViewProcedure extends IPrimaryObjectViewItem {

  public ICommonFormCompDescriptor getButton();

  public void setButton(ICommonFormCompDescriptor button);
  
  public String getProcedureSignature();
  
  public void setProcedureSignature(String s);
  
 
}
