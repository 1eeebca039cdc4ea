/*
 * Format giving separate font, foreground and background references for the label and for the main
 * content.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGraphicalFormat
    extends IFormat
{

  IFontTagReference getILabelFont();

  ILabelForeground getILabelForeground();

  ILabelBackground getILabelBackground();

  IFontTagReference getIFont();

  IForegroundColour getIForeground();

  IBackgroundColour getIBackground();

}
