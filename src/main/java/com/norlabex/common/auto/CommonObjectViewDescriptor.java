/*
 * Keeps an object view's pane views in step with the pane names it defines, and keeps the pane
 * that new items go to pointing at a real pane. validateView runs validatePanes first and calls
 * validatePaneToAddTo only if the pane views were changed. Subclasses supply the pane names, the
 * pane view list, the template flag and the setters these checks call back into. The parent view,
 * record descriptor and object field name are held here as plain fields.
 */
package com.norlabex.common.auto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class CommonObjectViewDescriptor implements ICommonObjectView {

  protected ICommonObjectView parentView = null;

  protected ICommonRecordDescriptor recordDescriptor = null;

  protected String objectFieldName = null;

  public static final String DUMMY_NAME = "Dummy View";

  protected CommonFormProperties commonProperties;

  public abstract String getName();

  public abstract Collection<IPrimaryObjectViewItem> getObjectViewPrimaries();

  public abstract boolean isReadOnly(String name);

  public abstract ICommonObjectView createDummyChildView(ICommonFieldDescriptor nextDescriptor);

  public abstract boolean hasTemplate();

  public abstract List<String> getPaneNames();

  public abstract void setPaneViews(List<IPaneView> o);

  public abstract void addPaneView(String n);

  public abstract void setPaneToAddTo(String n);

  public abstract String getPaneToAddTo();

  public ICommonObjectView getParent() {
    return parentView;
  }

  public void setParent(ICommonObjectView parent) {
    this.parentView = parent;
  }

  public void setObjectFieldName(String fieldName) {
    this.objectFieldName = fieldName;

  }

  public void setRecordDescriptor(ICommonRecordDescriptor recordDescriptor) {
    this.recordDescriptor = recordDescriptor;
  }

  public ICommonRecordDescriptor getRecordDescriptor() {
    return recordDescriptor;
  }

  public CommonFormProperties getCommonFormProperties() {
    return commonProperties;
  }

  /**
   * Returns only whether validatePanes changed the pane views; the result of validatePaneToAddTo
   * is not folded in.
   */
  public boolean validateView() {
    boolean hasChanged = false;
    if (validatePanes()) {
      hasChanged = true;
      validatePaneToAddTo();
    }
    return hasChanged;
  }

  /**
   * Without a template, exactly one pane view is left alone, and two or more are cut down to the
   * first one, returning true. An empty list falls through to the name check below.
   */
  protected boolean validatePanes() {
    if (!hasTemplate()) {
      List<IPaneView> paneViews = getPaneViews();
      if (paneViews.size() == 1) {
        return false;
      }
      if (paneViews.size() > 0) {
        paneViews = new ArrayList<IPaneView>();
        paneViews.add(getPaneViews().get(0));
        setPaneViews(paneViews);
        return true;
      }
    }
    boolean viewChanged = false;
    List<IPaneView> validPaneViews = new Vector<IPaneView>();
    List<IPaneView> paneViews = getPaneViews();
    List<String> validPaneNames = getPaneNames();

    // Keeps each pane view whose name matches one of the defined pane names, in pane view order.
    Iterator<IPaneView> paneViewIter = paneViews.iterator();
    while (paneViewIter.hasNext()) {
      IPaneView paneView = paneViewIter.next();
      Iterator<String> validPaneNamesIter = validPaneNames.iterator();
      while (validPaneNamesIter.hasNext()) {
        String paneName = validPaneNamesIter.next();
        if (paneView.getName().equals(paneName)) {
          validPaneViews.add(paneView);
          break;
        }
      }
    }
    // When the counts match, nothing changes; more matches than names, as with two views named
    // alike, also returns false.
    if (validPaneViews.size() == validPaneNames.size()) {
      return false;
    }
    // no panes or incorrect number
    if (validPaneViews.size() < validPaneNames.size()) {
      // Adds a pane view for each defined name that no kept view carries. For example, names [A,
      // B] and views [A, C] keep only A, so addPaneView("B") is called and true is returned.
      viewChanged = true;
      for (int i = 0; i < validPaneNames.size(); i++) {
        boolean represented = false;
        for (int j = 0; j < validPaneViews.size(); j++) {
          if (validPaneViews.get(j).getName().equals(validPaneNames.get(i))) {
            represented = true;
            break;
          }
        }
        if (!represented) {
          addPaneView(validPaneNames.get(i));
        }
      }
    }
    return viewChanged;
  }

  /**
   * Returns false when no pane names exist or the current add-to pane is already one of them.
   * Otherwise it resets the add-to pane to the first name and returns true.
   */
  protected boolean validatePaneToAddTo() {
    List<String> paneNames = getPaneNames();

    if (paneNames.size() < 1) {
      return false;
    }
    // check defined pane to add to is currently defined
    if (paneNames.contains(getPaneToAddTo())) {
      return false;
    }
    setPaneToAddTo(getPaneNames().get(0));
    return true;
  }

}
