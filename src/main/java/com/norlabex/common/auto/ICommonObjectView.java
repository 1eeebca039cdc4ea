/*
 * Describes how an object is shown on a form: its primary and other view items, the panes they go
 * on, form size, tab order and shared form properties. Views nest through parent links, and a
 * dummy child view can be made for a field descriptor. addUniqueNameMapper records an actual name
 * against a unique name.
 */
package com.norlabex.common.auto;

import java.util.Collection;
import java.util.List;

public interface ICommonObjectView {

	//flags for changes
    public final int FORMAT_LABELS = 1;
    /**
     * The change flags are distinct powers of two from FORMAT_LABELS at 1 up to PANE_VIEW at 64,
     * so several combine in one int with bitwise OR; HEIGHT | WIDTH gives 12.
     */
    public final int AUTO_SIZE = 2;    
    public final int HEIGHT = 4;
    public final int WIDTH = 8;
    public final int PANE_TO_ADD = 16;
    public final int SHOULD_ADD = 32;
    public final int PANE_VIEW = 64;
    
    public String getName();

  public Collection<IPrimaryObjectViewItem> getObjectViewPrimaries();

  public Collection<ICommonObjectViewItem> getObjectViewItems();

  public void clearObjectViewItems();
  
  public ICommonObjectView getParent();
  
    public void setObjectFieldName(String s);
    public void setParent(ICommonObjectView parent);
  /**
   * @param name
   *            is the name of a field within this objectViewDescriptor
   * @return true if this is read only, false otherwise.
   */
  public boolean isReadOnly(String name);
  public ICommonObjectView createDummyChildView(ICommonFieldDescriptor nextDescriptor);

  public void setRecordDescriptor(ICommonRecordDescriptor recordDescriptor);
  public void addObjectViewItem(ICommonObjectViewItem item);

  public int getFormHeight();
  public int getFormWidth();
  public void setFormHeight(int y);
  public void setFormWidth(int x);
    public CommonFormProperties getCommonFormProperties();

  /**
   * In CommonObjectViewDescriptor this returns true only when the pane views had to be changed.
   */
  public boolean validateView();

  public IPaneView getDefaultPaneView();
  public List<IPaneView> getPaneViews();

  public Collection<IPaneView> getAllPaneViews();

    public ICommonTabOrder getTabOrder();

    public String getDefaultPaneToAddTo();

    public boolean hasTemplate();

    public void addUniqueNameMapper(String actualName, String uniqueName);

   public boolean hasLayoutManager();
}
