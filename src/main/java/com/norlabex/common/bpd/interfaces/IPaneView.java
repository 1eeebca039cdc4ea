/*
 * Reference that also carries pane layout settings. These are outer margins, box margins, layout
 * policy, padding, row and column spacing, a use-defaults code and a maximum label width, all
 * integers. A boolean show-box flag and a string box title complete them.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPaneView extends IReference
{
	public int getLeftMargin();
	public int getTopMargin();
	public int getRightMargin();
	public int getBottomMargin();
	public int getBoxLeftMargin();
	public int getBoxTopMargin();
	public int getBoxRightMargin();
	public int getBoxBottomMargin();
	public boolean getShowBox();
	public String getBoxTitle();
	public int getLayoutPolicy();
	public int getHorizontalPadding();
	public int getVerticalPadding();
	public int getRowSpacing();
	public int getColumnsSpacing();
	public int getUseDefaults();
	public int getMaxLabelWidth();
}
