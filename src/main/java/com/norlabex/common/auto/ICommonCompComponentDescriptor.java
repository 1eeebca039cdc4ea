/*
 * Describes a compound component as an indexed group of form component descriptors. It also holds
 * an optional label component, label text, a type string and a layout policy. The components are
 * read back as descriptors but set from a collection of FormItem values.
 */
package com.norlabex.common.auto;

import com.norlabex.common.bpd.base.FormItem;

import java.util.Collection;

public interface ICommonCompComponentDescriptor {
  
  public int getComponentCount();

  public ICommonFormCompDescriptor getComponentAt(int i);
  
  public void setComponentAt(int i, ICommonFormCompDescriptor component);
  
  public ICommonFormCompDescriptor getLabel();

  public String getLabelText();

  public int getLayoutPolicy();

  public void setLayoutPolicy(int i);

  public Collection<ICommonFormCompDescriptor> getComponents();

  public void setComponents(Collection<FormItem> components);

  public void setLabel(ICommonFormCompDescriptor label);

  public void setLabelText(String labelText);

  public String getType();

  public void setType(String type);
}
