/*
 * Implements the pane operations of the form descriptor by forwarding each one to the layout
 * registered for that pane. Each call first maps the caller's pane name through the subclass's
 * resolvePaneName, then looks the result up in the layouts map. Layout exceptions from adding
 * components, separators or dividers are passed to the subclass's handleLayoutException instead of
 * being thrown. Layouts must be registered in the map before any pane operation is called.
 */
package com.norlabex.common.auto;

import java.util.Hashtable;
import java.util.Map;

/**
 * This is the common class used for the automatically generated forms.
 * Subclasses specialize this class to the target GUI system.
 */
public abstract class CommonFormDescriptor implements ICommonFormDescriptor {

    /**
     * Keyed by resolved pane name. Hashtable rejects null keys, so a null name coming from
     * resolvePaneName makes the lookup throw NullPointerException.
     */
    protected Map<String, ICommonLayout> layouts;
    protected CommonFormProperties commonProperties;

    public CommonFormDescriptor() {
        layouts = new Hashtable<String, ICommonLayout>();
    }


    /*
     * Map the pane name passed in to the actual pane name used in our form.
     */
    protected abstract String resolvePaneName(String paneName);

    /*
     * Looks up the layout registered for the resolved pane name.
     */
    @Override
    public ICommonLayout getLayoutForPane(String paneName) {
        // Callers may pass a name that differs from the key used in the map; only the resolved
        // name is looked up.
        String name = resolvePaneName(paneName);
        ICommonLayout paneLayout = layouts.get(name);
        return paneLayout;
    }

    @Override
    public int getCurrentXCoordForPane(String paneName) {
        // getLayoutForPane returns null for a pane with no registered layout, so this call then
        // fails with a NullPointerException.
        ICommonLayout paneLayout = getLayoutForPane(paneName);
        return paneLayout.getCurrentXCoord();
    }

    @Override
    public int getCurrentYCoordForPane(String paneName) {
        ICommonLayout paneLayout = getLayoutForPane(paneName);
        return paneLayout.getCurrentYCoord();
    }





    @Override
    public void setCompoundComponentOnPane(String paneName, String[] components, int layoutPolicy,
            boolean fillHoriz, boolean fillVert) {
        ICommonLayout paneLayout = getLayoutForPane(paneName);

        // The catch keeps layout failures from escaping to the caller; what happens next is up to
        // the subclass's handler.
        try {
            paneLayout.addCompoundComponent(components, layoutPolicy, fillHoriz, fillVert);
        } catch (LayoutException e) {
            handleLayoutException(e);
        }
    }


    @Override
    public void setComponentOnPane(String paneName, String componentName, boolean fillHoriz,
            boolean fillVert) {
        ICommonLayout paneLayout = getLayoutForPane(paneName);
        try {
            paneLayout.addComponent(componentName, fillHoriz, fillVert);
        } catch (LayoutException e) {
            handleLayoutException(e);
        }

    }

    @Override
    public void setSeperatorOnPane(String paneName, String componentName) {
        ICommonLayout paneLayout = getLayoutForPane(paneName);
        try {
            paneLayout.addSeperator(componentName);
        } catch (LayoutException e) {
            handleLayoutException(e);
        }
    }

    @Override
    public void setDividerOnPane(String paneName, String componentName) {
        ICommonLayout paneLayout = getLayoutForPane(paneName);
        try {
            paneLayout.addDivider(componentName);
        } catch (LayoutException e) {
            handleLayoutException(e);
        }
    }


    @Override
    public abstract void reportError(String message);

    @Override
    public abstract void handleLayoutException(LayoutException e);
}
