/*
 * Places components on one pane in sequence; adding components, separators or dividers may throw
 * LayoutException. In CommonLayout, addPadding raises a padding factor that resets after each
 * added component, and wrapLayout moves the next item to a new line. finalizeLayout there applies
 * label widths for vertical layouts, then fills and separators.
 */
package com.norlabex.common.auto;

public interface ICommonLayout {
	public void addComponent(String componentName, boolean fillHoriz,
	                         boolean fillVert) throws LayoutException;
	public void addSeperator(String laneName) throws LayoutException;
	public void addDivider(String dividerName) throws LayoutException;
	public void addCompoundComponent(String[] componentNames,
	                                 int expansionPolicy,
	                                 boolean fillHorizontally,
	                                 boolean fillVertically)
	throws LayoutException;
	public void addPadding();
	public int getCurrentXCoord();
	public int getCurrentYCoord();
	public void wrapLayout();
	public int getLayoutType();
	public void finalizeLayout();
	public ICommonPane getPaneDescriptor();
}
