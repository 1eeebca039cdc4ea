/*
 * Describes a named pane within a view. It holds whether a box with a title is drawn, the pane's
 * layout policy and its layout properties. CommonLayout reads those properties for start
 * coordinates and row and column spacing.
 */
package com.norlabex.common.auto;

public interface IPaneView {

  /**
   * LEFT_MARGIN through COL_SPACING index the sixteen pane settings from 0 to 15.
   */
  public final static int LEFT_MARGIN = 0;   
  public final static int TOP_MARGIN	= 1;   
  public final static int BOTTOM_MARGIN = 2; 
  public final static int RIGHT_MARGIN = 3;   
  public final static int VERT_SPACING = 4;
  public final static int HORIZ_SPACING = 5;
  public final static int SHOW_BOX = 6;
  public final static int BOX_TITLE = 7; 
  public final static int BOX_LEFT_MARGIN = 8;   
  public final static int BOX_TOP_MARGIN	= 9;   
  public final static int BOX_BOTTOM_MARGIN = 10; 
  public final static int BOX_RIGHT_MARGIN = 11;
  public final static int LAYOUT_POLICY = 12;
  public final static int MAX_LABEL_WIDTH = 13;
  public final static int ROW_SPACING = 14;
  public final static int COL_SPACING = 15;

  /**
   * Each _BIT constant is 1 shifted left by the matching index: VERT_SPACING at 4 gives 0x0010 and
   * COL_SPACING at 15 gives 0x8000. Any set of the sixteen settings therefore fits in the low 16
   * bits of one int.
   */
  public final static int LEFT_MARGIN_BIT = 0x0001;   
  public final static int TOP_MARGIN_BIT	= 0x0002;   
  public final static int BOTTOM_MARGIN_BIT = 0x0004; 
  public final static int RIGHT_MARGIN_BIT = 0x0008;   
  public final static int VERT_SPACING_BIT = 0x0010;
  public final static int HORIZ_SPACING_BIT = 0x0020;
  public final static int SHOW_BOX_BIT = 0x0040;
  public final static int BOX_TITLE_BIT = 0x0080; 
  public final static int BOX_LEFT_MARGIN_BIT = 0x0100;   
  public final static int BOX_TOP_MARGIN_BIT	= 0x0200;   
  public final static int BOX_BOTTOM_MARGIN_BIT = 0x0400; 
  public final static int BOX_RIGHT_MARGIN_BIT = 0x0800;
  public final static int LAYOUT_POLICY_BIT = 0x1000;
  public final static int MAX_LABEL_WIDTH_BIT = 0x2000;
  public final static int ROW_SPACING_BIT = 0x4000;
  public final static int COL_SPACING_BIT = 0x8000;

  public String getName();

  public void setName(String name);

  public boolean showBox();
  
  public void setShowBox(boolean b);

  public String getBoxTitle();
  
  public void setBoxTitle(String title);

  public int getLayoutPolicy();

  public void setLayoutPolicy(int policy);

  public CommonFormProperties getLayoutProperties();
  
  public int getDefaults();
}
