package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am an object that represents a dictionary name, and have operations for
 * accessing the various parts of it.  Dictionary names can arise as:
 * <ul>
 * <li>	&lt;table_name&gt;
 * <li> &lt;table_name&gt;,&lt;field_name&gt;
 * <li> &lt;proc_name&gt;,&lt;param_name&gt;
 * <li> &lt;input_or_output&gt;,&lt;param_name&gt;
 * <li> &lt;error or ANY&gt;,&lt;field_name&gt;
 * </ul>
 * When just the name is used, the interface will return a null string for the field name
 */
public interface IDictionaryName {
  
  /**
   * An object is equal to me if it's a dictionary name with the same underlying text.
   */
  public boolean equals(Object otherObject);
  
  /**
   * My hashCode, consistent with equals.
   */
  public int hashCode();
  
  /**
   * I return the underlying text that I am representing
   */
  public String toString();
  
  /**
   * I return the name of the table or proc that this dictionary name represents, for use as a
   * database identifier.
   * @return the name of the table or procedure
   */
  public String getTableName();
  
  /**
   * I return the name of the field or parameter that this dictionary name represents, for use as
   * a database identifier.
   * @return the name of the field or parameter
   */
  public String getFieldName();
  
  /**
   * I return the name of the field or parameter that this dictionary name represents, as
   * originally written.
   * @return the name of the field or parameter.
   */
  public String getOriginalFieldName();

}
