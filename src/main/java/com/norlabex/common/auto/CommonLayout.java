package com.norlabex.common.auto;

import java.util.LinkedList;

/**
 * Lays out form components in one pane, either in rows (HORIZONTAL) or in columns (VERTICAL, where
 * labels are aligned). T is the form item type held in IndexedChain; S is the type queued in
 * linksNeedingUpdate, which is emptied at each new column.
 */
public abstract class CommonLayout<T, S> implements ICommonLayout {

  /* An indexed chain is a list of items. Each item is one or more
   * form components. Each item has a index that represents to the maximum index
   * of any of its form components. This means that the maximum items in the
   * chain can be easily found and that the entire chain to the end of a row
   * or column can be found by looking in the correct row and column for all of
   * the IndexedChains that have a index *after* which the the highest index
   * matches.
   */

  protected static class IndexedChain<T> {
    /**
     * Object[] is used because a generic T[] cannot be created from the single-item constructor.
     * The array constructor keeps the caller's array without copying it, so later writes to that
     * array show through here.
     */
    private final Object[] components;
    public int index;

    public IndexedChain(T[] formItems, int chainIndex) {
      components = formItems;
      index = chainIndex;
    }

    /**
     * A single item is wrapped in a one-element array so both constructors give the same shape.
     */
    public IndexedChain(T formItem, int chainIndex) {
      components = new Object[] { formItem };
      index = chainIndex;
    }

    public Object[] getComponents() {
      return components;
    }
  }

  /**
   * Both coordinates start from the layout properties in the constructor, not from these zero
   * initial values.
   */
  protected int currentXCoord = 0; // The xCoord for the next component -- in columns and
  // horizontal flow just need x coord
  protected int currentYCoord = 0; // The yCoord for the next component -- in rows and vertical flow
  // just need y coord
  public final static int VERTICAL = 1;
  public final static int HORIZONTAL = 0;

  protected CommonFormProperties layoutProperties;

  protected ICommonPane paneDesc;

  // derived fields
  protected int layout; // Layout direction
  /**
   * Starts at 1, grows by one with each addPadding and is reset to 1 after every add, so padding
   * applies only to the next component.
   */
  protected int paddingFactor = 1; // How much padding should be added
  protected boolean takeNewLine = false; // Should the next item be shown in a new column or row as
  // appropriate?

  protected int currentLabelWidth;
  protected int maxLabelWidth;

  // These are our totals for the entire layout
  protected int currentMaxComponentWidth = 0;
  protected int currentMaxComponentHeight = 0;

  // largest width of a component that spans the entire width of the row or column
  protected int currentMaxSingleCompWidth = 0;

  // These are our totals for the current row
  protected int currentCompCompWidth = 0;
  protected int currentCompCompHeight = 0;

  // These are the maximum widths and heights of the composite components in the
  // current row or column and are used to help determine spacing
  protected int currentMaxCompCompWidth = 0;
  protected int currentMaxCompCompHeight = 0;

  protected int currentColumnsStartX = 0;  

  // Components that can be stretched horizontally in the current column
  protected LinkedList<IndexedChain<T>> compsToStretchHoriz = new LinkedList<IndexedChain<T>>();
  // Components that can be stretched vertically in the current row
  protected LinkedList<IndexedChain<T>> compsToStretchVert = new LinkedList<IndexedChain<T>>();

  protected LinkedList<String> labelsAdded = new LinkedList<String>();
  protected LinkedList<LinkedList<String>> nonLabelComponentsAdded = new LinkedList<LinkedList<String>>();

  protected LinkedList<S> linksNeedingUpdate = new LinkedList<S>();
  protected LinkedList<String> seperatorsAdded = new LinkedList<String>();

  public CommonLayout(ICommonPane pane, IPaneView paneViewDescriptor) {
    this.paneDesc = pane;
    this.layoutProperties = paneViewDescriptor.getLayoutProperties();
    this.currentXCoord = layoutProperties.getStartXCoord();
    this.currentColumnsStartX = this.currentXCoord;
    this.currentYCoord = layoutProperties.getStartYCoord();
  }

  protected abstract void updateFills();

  protected abstract void updateSeperators();

  protected abstract void updateLabelWidths();

  protected abstract void updateComponentXCoordForMaxLabelWith();

  /**
   * Label alignment runs only for VERTICAL layouts. Fills are updated before separators, the same
   * order used when a row or column ends.
   */
  public void finalizeLayout() {
    takeNewLine = false;
    if (layout == VERTICAL) {
      updateLabelWidths();
      updateComponentXCoordForMaxLabelWith();
    }
    updateFills();
    updateSeperators();
  }

  /**
   * A divider only forces the next item onto a new row or column; nothing is placed for it here.
   */
  public void addDivider(String name) throws LayoutException {
    takeNewLine = true;
  }

  public int getLayoutType() {
    return layout;
  }

  public void addPadding() {
    paddingFactor++;
  }

  public int getCurrentXCoord() {
    return currentXCoord;
  }

  public int getCurrentYCoord() {
    return currentYCoord;
  }

  /**
   * Side effect: when this returns true it also sets takeNewLine. When y is 0 it never wraps, so a
   * component wider than the pane is still placed. With pane width 400 and x 300, width 100 fits
   * (400 >= 400) and width 101 wraps.
   */
  protected boolean needToWrapHorizontally(int totalComponentWidth) {
    /* Returns true if this component will not fit in the X direction of the parent component */
    if (currentYCoord == 0) {
      /* The y coordinate is 0 -- wrapping is not an option so return false */
      return false;
    }
    if (paneDesc.getPaneWidth() >= currentXCoord + totalComponentWidth) {
     return false;
    }
    takeNewLine = true;
    return true;
  }

  /**
   * Same rule on the other axis. When x is 0 it never wraps, and a true result also sets
   * takeNewLine.
   */
  protected boolean needToWrapVertically(int totalComponentHeight) {
    /* Returns true if this component will not fit in the y direction of the parent component */
    if (currentXCoord == 0) {
      /* The x coordinate is 0.  Wrapping is not an option. */
      return false;
    }
    if (paneDesc.getPaneHeight() >= currentYCoord + totalComponentHeight) {
     return false;
    }
    takeNewLine = true;
    return true;
  }


  public void wrapLayout() {
    takeNewLine = true;
  }

  /**
   * Call this after each composite is added so the row or column maxima stay current before the
   * next wrap.
   */
  protected void postAddCompComp() {
    /* This helper function updates the maximum x and y dimensions of the composite component
     * that was added to the layout.  It is called after each component is added to
     * the layout.
     */

    // Update the maximum length in the x or y direction 
    // of a multi-component composite component.
    if (currentMaxCompCompWidth < currentCompCompWidth) {
      currentMaxCompCompWidth = currentCompCompWidth;
    }
    if (currentMaxCompCompHeight < currentCompCompHeight) {
      currentMaxCompCompHeight = currentCompCompHeight;
    }
    paddingFactor = 1;
  }

  protected void postAddSingleComp() {
    /* This helper function is called after a single component is added
     * to the layout.  Currently, all this does is reset the paddingFactor.
     */
    paddingFactor = 1;

  }

  /*============================================================
   startNewRow:
      Helper function to move the layout to the next row.  
      Separators will be evenly distributed from the starting
      y coordinate of the current row to the first y coordinate
      of the next row which is the current y coordinate plus the
      maximum component height in the current row.  
      
      The maximum composite width and height are set to the
      current composite width and height.
    ==============================================================*/
  protected void startNewRow() {
    // Fills and separators are resolved before the separator list is replaced and before the
    // coordinates move.
    updateFills();
    updateSeperators();
    seperatorsAdded = new LinkedList<String>();

    // The next row starts below the tallest composite. For example, y 40, tallest 25 and row
    // spacing 5 give 70.
    currentYCoord += currentMaxCompCompHeight + layoutProperties.getRowSpacing();
    currentXCoord = layoutProperties.getStartXCoord();
    // The new row's maxima are seeded with the last composite's size rather than zero.
    currentMaxCompCompWidth = currentCompCompWidth;
    currentMaxCompCompHeight = currentCompCompHeight;
    takeNewLine = false;
  }

  protected void resetLayoutVariables() {
    maxLabelWidth = 0;
    currentMaxCompCompWidth = 0;
    currentMaxCompCompHeight = 0;
    currentMaxSingleCompWidth = 0;
  }
  /*============================================================
  startNewColumn:
     Helper function to move the layout to the next column.  
     Labels will be aligned to the maximum label width.  Separators
     will be evenly distributed from the starting x coordinate of
     the current column to the first x coordinate of the next column
     which is the current x coordinate plus the larger of the maximum 
     label + component width and the maximum component width (
     used to keep seperators from overlapping columns with no labels). 
     Variables reset are currentMaxCompCompWidth to 0, currentMaxCompCompHeight 
     to 0 and maxLabelWidth to currentLabelWidth.
   ==============================================================*/
  protected void startNewColumn() {
    // Label widths are settled before component x coordinates are shifted for them, and both
    // happen before fills and separators.
    updateLabelWidths();
    updateComponentXCoordForMaxLabelWith();
    updateFills();
    updateSeperators();
    seperatorsAdded = new LinkedList<String>();
    labelsAdded = new LinkedList<String>();
    nonLabelComponentsAdded = new LinkedList<LinkedList<String>>();
    linksNeedingUpdate = new LinkedList<S>();
    currentYCoord = layoutProperties.getStartYCoord();

    // The column width is the larger of the widest composite plus the widest label, or the widest
    // single component. For example, 120 + 80 = 200 against 150 gives 200; with a column start of
    // 10 and spacing 15, the next x is 225.
    int spaceRequiredForComps = 1;
    if (currentMaxCompCompWidth + maxLabelWidth > currentMaxSingleCompWidth) {
      spaceRequiredForComps = currentMaxCompCompWidth + maxLabelWidth;
    } else {
      spaceRequiredForComps = currentMaxSingleCompWidth;
    }
    
    currentXCoord = currentColumnsStartX + spaceRequiredForComps + layoutProperties.getColumnSpacing();
    // Remembered so the following column is measured from this one's start.
    currentColumnsStartX = currentXCoord;
    takeNewLine = false;
    currentMaxCompCompWidth = 0;
    currentMaxCompCompHeight = 0;
    // The label maximum for the new column begins at the current label width, not zero.
    maxLabelWidth = currentLabelWidth;
  }
    

}
