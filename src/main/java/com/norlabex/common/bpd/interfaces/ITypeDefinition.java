package com.norlabex.common.bpd.interfaces;

/**
* A type definition stored in the repository, referenced by 
* IReferenceByScope references.
*
* @see com.norlabex.common.bpd.interfaces.IReferenceByScope
*/
public interface ITypeDefinition extends IRepositoryDocument {
  public boolean getIsPrivate();
  public ITypeDefinition.ILocale getITypeDefinitionLocale();  
  /**
   * Boxed Integer, so a null return is possible, unlike the int getters.
   */
  public Integer getConstructorIndex();
  
  /**
  * @return the object definition that contains this type definition.
  */
  public IObjectDefinition getIContainingObject(); 
  public IPackageEntry getIContainingEntry();
  
  public String getLogicalUrl();
  /**
   * Timestamp as a long; this interface does not fix its unit.
   */
  public long getTimestamp();
  
  public boolean getIsDummy();
  public boolean getNested();
  
  public static interface ILocale extends IReferenceable.ILocale {
    public ITypeDefinition.ILocale matchITypeDefinitionVariant(String localeName);
  }
}
