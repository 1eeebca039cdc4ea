/*
 * Describes a primary view item bound to a record field: the referenced field, its name and type,
 * an optional nested view, whether its label shows, an expansion policy and a compound component.
 * It may carry a form holder bind, whose data flow entries are updated for a given form, process
 * name and complex component. It can also be shown as a list with object and procedure references.
 */
package com.norlabex.common.auto;

public interface ICommonObjectViewField extends IPrimaryObjectViewItem {
  public final static String LIST = "list";

  public ICommonFieldDescriptor getReferencedField();

  public ICommonObjectView getView();

    public void setView(ICommonObjectView objectViewDescriptor);
 
    public String getViewName();
    
  public boolean getShowComponentLabel();

  public String getFieldName();

  public String getFieldType();

  public void setFieldName(String name);

  public void setFieldType(String type);
  
  public int getExpansionPolicy();
  
  public void setExpansionPolicy(int policy);

  public ICommonCompComponentDescriptor getCompoundComponent();

  public boolean hasFormHolderBind();

  public ICommonFormHolderBind getCommonFormHolderBind();

  public void updateFormHolderBindDataFlowEntries(ICommonFormDescriptor descriptor,
                                                  String processName, ICommonFormCompDescriptor complexComponent);
  
  public boolean isShownAsListComponent();
  
  public String getListObjectReference();

  public void setListObjectReference(String objectReference);

  public String getListProcedureReference();

  public void setListProcedureReference(String procedureReference);
}
