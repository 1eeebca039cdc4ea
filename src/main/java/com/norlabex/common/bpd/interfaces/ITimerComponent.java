/*
 * Describes a timer UI component. Its behaviour flags and limit live on the component itself,
 * while its display format and highlight colour vary by locale.
 */
package com.norlabex.common.bpd.interfaces;

/**
* A UI component that counts down or up in a 
* particular format.
*/
public interface ITimerComponent extends IEventComponent {
  public int getLimit();
  public boolean getHighlight();
  public boolean getShowClockAtStart();
  public boolean getInvisible();
  public boolean getRealTime();
  public boolean getEditFormat();
  public boolean getResetOnOpen();    
  public ITimerComponent.ILocale getITimerComponentLocale();
    
  /**
   * Locale variant, selected by name through matchITimerComponentVariant.
   */
  public static interface ILocale extends IEventComponent.ILocale {
    public ITimerComponent.ILocale matchITimerComponentVariant(String localeName);
    public IColourDefinitionReference getIHighlightColour();
    public String getFormat();
  }
}
