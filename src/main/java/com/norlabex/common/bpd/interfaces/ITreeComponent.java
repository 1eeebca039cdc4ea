package com.norlabex.common.bpd.interfaces;

/**
* A UI component that displays data as a tree, using a tree 
* view definition.
*/
public interface ITreeComponent extends IDataComponent {
  /**
   * Takes both a record view and a tree view definition reference.
   */
  public IRecordViewDefinitionReference getIRecordViewDefinitionRef();
  /**
   * The tree view supplies the root node and record definition the tree is built from.
   */
  public ITreeViewDefinitionReference getITreeViewDefinitionRef();
  public boolean getShowRoot();
  public boolean getMultipleSelect();
  public boolean getExpandNodeOnDoubleClick();
  public boolean getIncrementalLoading();
  public boolean getWrapText();
  public ITreeComponent.ILocale getITreeComponentLocale();
  
  /**
  * The localised variant of ITreeComponent.
  */
  public static interface ILocale extends IEventComponent.ILocale {
    public ITreeComponent.ILocale matchITreeComponentVariant(String localeName);
  }  
}
