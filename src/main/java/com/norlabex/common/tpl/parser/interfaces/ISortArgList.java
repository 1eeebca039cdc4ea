package com.norlabex.common.tpl.parser.interfaces;

/**
 * I represent the combination of a field name, and it's sorting direction
 */
public interface ISortArgList {
  
  /**
   * Called once per sort field. Passing false for isAscending means descending.
   */
  public void addArg( String theFieldName, boolean isAscending);

}
