/*
 * A transition that carries question display properties and a second transition returned by
 * getINegativeBranch.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IQuestionTransition
  extends   ITransition
{
  IQuestionProperties getIQuestionProperties();
  ITransition      getINegativeBranch();

  /**
   * Groups the display strings with paired background and foreground colours, three pairs in all.
   */
  interface IQuestionProperties {
    String          getText               ();
    String          getQuestion           ();
    String          getPos_text           ();
    String          getNeg_text           ();
    IBackgroundColour  getIBackground     ();
    IForegroundColour  getIForeground     ();
    IBackgroundColour  getIPos_background ();
    IForegroundColour  getIPos_foreground ();
    IBackgroundColour  getINeg_background ();
    IForegroundColour  getINeg_foreground ();
  }
}
