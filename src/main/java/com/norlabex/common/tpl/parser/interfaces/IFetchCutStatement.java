package com.norlabex.common.tpl.parser.interfaces;

public interface IFetchCutStatement extends IStatement, IParsedHasFieldList {
  
  /**
   * I am used by the parser to tell the statement who the source of the delimited data is.  This will
   * be either a field, or a string literal.
   * @param source the source of the delimited data
   */
  public void setSource( IParsedValue source);
  
  /**
   * The delimiters are a parsed value, so they can come from a literal or from a field, like the
   * source.
   */
  public void setDelimiters( IParsedValue sqlString);
  
  public void stripNulls( boolean theStripNulls);
  
  public void setAdd( boolean addFirstUnfetchedFieldToSource);
  
  public void setKeep( boolean keepSource);
  
  /**
   * getFetchName returns what is set here, and newFetchCutStatement also receives a qualified
   * fetch name when it is created.
   */
  public void setFetchName( String theFetchName);
  
  public String getFetchName();

}
