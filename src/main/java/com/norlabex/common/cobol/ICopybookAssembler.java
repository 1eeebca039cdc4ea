/*
 * Callbacks that assembleDataDescriptions drives in a fixed order: beginAssembly, then for each
 * entry beginDataDescription, the clause setters in the order of the entry's children,
 * endDataDescription, and finally endAssembly.
 */
package com.norlabex.common.cobol;

/**
 * <p>Interface definition for the callback methods invoked during
 * assembly of the parsed data description nodes.</p>
 * 
 */
public interface ICopybookAssembler
{
  public void beginAssembly();
  public void beginDataDescription(String name, int level);
  /**
   * Receives the picture with counts kept in brackets, for example X(100), because
   * getPictureString is called with useFull set to false.
   */
  public void setPictureClause(String value);
  public void setValueClause(String value);
  public void setUsageClause(String value);
  public void setRedefinesClause(String refFieldName);
  public void setExternalClause();
  public void setGlobalClause();
  public void setSignClause(boolean separate, boolean leading);
  public void setOccursClause(int occursFrom, int occursTo, String dependingName);
  public void setSynchronizedClause();
  public void setJustifiedClause();
  public void setBlankWhenZeroClause();
  public void endDataDescription();
  public void endAssembly();
}
