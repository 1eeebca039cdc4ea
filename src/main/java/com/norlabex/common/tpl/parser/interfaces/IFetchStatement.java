package com.norlabex.common.tpl.parser.interfaces;

public interface IFetchStatement extends IStatement, IParsedHasFieldList {
  
  /**
   * I am used by the parser to tell the statement who the source of the fetch is.  This will either
   * be a string literal, or a field containing the name of the create list or sql table to fetch
   * from.
   * @param listName the source of the FETCH
   */
  public void setListName( IParsedValue listName);
  
  public void setFetchName( String qualifiedFetchName);
  
  public void setKeep( boolean isKeep);
  
  /**
   * This takes a where condition, built from an SQL string or from a simple condition. The join
   * condition below takes a plain parsed condition.
   */
  public void setCondition( IParsedWhereCondition theCondition);
  
  public void setJoinCondition( IParsedCondition joinCondition);
  
  public void setDistinct( boolean fetchIsDistinct); 
  
  public void setCount( boolean doTheCount);
  
  /**
   * The order is given as an ISortArgList from newSortArgList, not as a raw string.
   */
  public void setOrderString( ISortArgList theOrderString);
}
