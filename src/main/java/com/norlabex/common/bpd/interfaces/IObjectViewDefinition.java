/*
 * Object definition that describes an object's view. It holds integer start size and use-defaults
 * settings, boolean sizing and labelling flags, and a default pane name. It also lists ignored
 * fields, ignored procedures, view items and pane views, each as an array, by position and as a
 * count. Further links go to a default view, the underlying record definition, a template form,
 * page templates, a tab order and a root layout container.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewDefinition extends IObjectDefinition
{
	public int getUseDefaults();
	public int getStartHeight();
	public int getStartWidth();
	public boolean getShouldAddViewFieldOnChange();
	public boolean getAutoSizeForm();
	public boolean getShouldFormatLabels();
	public String getDefaultPaneToAddTo();
	public IIgnoredField[] getIIgnoredFields();
	public IIgnoredField getIIgnoredField(int position);
	public int getNumberIgnoredFields();
	public IIgnoredProcedure[] getIIgnoredProcedures();
	public IIgnoredProcedure getIIgnoredProcedure(int position);
	public int getNumberIgnoredProcedures();
	public IObjectViewItem[] getIObjectViewItems();
	public IObjectViewItem getIObjectViewItem(int position);
	public int getNumberObjectViewItems();
	public IPaneView[] getIPaneViews();
	public IPaneView getIPaneView(int position);
	public int getNumberPaneViews();
	public IObjectViewDefinitionReference getIDefaultView();
	public IRecordDefinitionReference getIRecordDefinitionReference();
	public IFormReference getITemplateForm();
	public IPageTemplatesReference getIPageTemplates();
	public ITabOrder getITabOrder();
	public ILayoutContainer getIRootLayoutContainer();
}
