/*
 * A call statement that sorts a list, collecting its sort argument lists through addArgList.
 */
package com.norlabex.common.tpl.parser.interfaces;

public interface ISortListStatement extends ICallStatement {
  
  public void addArgList( ISortArgList theArgList);
}
