/*
 * Builds a form from named panes, each with its own ICommonLayout and current x and y coordinates.
 * Labels, items, buttons, object holders, separators, dividers and compound components are placed
 * onto a pane given by name. Layout failures arrive as LayoutException for handleLayoutException,
 * and other errors go through reportError as strings. initialise takes the object view the form is
 * built from, optionally with a header flag.
 */
package com.norlabex.common.auto;

public interface ICommonFormDescriptor {
	public String addLabel(String paneName, String labelText, int layoutType);
	public ICommonLayout getLayoutForPane(String paneName);
	public int getCurrentXCoordForPane(String paneName);
	public int getCurrentYCoordForPane(String paneName);
	public void setComponentOnPane(String paneName, String componentName,
									boolean fillHoriz, boolean fillVert);
	public void setSeperatorOnPane(String paneName, String componentName);
	public void setDividerOnPane(String paneName, String componentName);
	public void setTitle(String fullFormName);
	/**
	 * Groups the named components into one compound component, passing its expansion policy and
	 * its horizontal and vertical fill flags.
	 */
	public void setCompoundComponentOnPane(String paneName,
											String[] componentNames,
	                                        int expansionPolicy,
	                                        boolean fillHorizontally,
	                                        boolean fillVertically);
	public void addItem(ICommonFormCompDescriptor item, String paneName);
	public void addCompCompLabel(ICommonFormCompDescriptor component,
                                 String labelText);
	public void addObjectHolder(ICommonFormCompDescriptor holder,
			String paneName, ICommonObjectView viewDescriptor);
    public String addButton(String componentName, String paneName,
    					    int expansionPolicy);
    /**
     * getUniqueComponentName works from a base name, and containsComponentNamed tests whether a
     * name is already on the form.
     */
    public String getUniqueComponentName(String baseCompName);
    
    public void setWidth(int value);

    public void setHeight(int value);

    public void setTabOrder(ICommonTabOrder tabOrder);

    public void performPostProcessingConfiguration();

	public ICommonPane resolvePaneDescriptor(String paneName);

	public void initialise(ICommonObjectView objectViewDescriptor);

	public void initialise(ICommonObjectView objectViewDescriptor, boolean processHeader );

    public void handleLayoutException(LayoutException le);

	public void reportError(String error);
    
    public boolean containsComponentNamed(String n);

}
