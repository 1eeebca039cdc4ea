/*
 * An executable navigation node posing a question with text and colours, two buttons and a result.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPopupQuestionNode
  extends IExecutableNavigationNode {
      String getText();
 String getQuestion();
 IBackgroundColour       getIBackground             ();
 IForegroundColour       getIForeground             ();
 IPositiveButton       getIPositiveButton             ();
 INegativeButton       getINegativeButton             ();
 IResult                 getIResult                 ();

 //aggregation classes
 public interface IPositiveButton {
   String getText();
   IBackgroundColour       getIBackground             ();
   IForegroundColour       getIForeground             ();
 }
 public interface INegativeButton {
   String getText();
   IBackgroundColour       getIBackground             ();
   IForegroundColour       getIForeground             ();
 }
}
