package com.norlabex.common.auto;

/**
 * A transition from one named process to another, raised by an event. It may fork or join control.
 */
public interface ICommonTransition {
  public ICommonEventDescriptor getEvent();

  public void addDefaultEvent(String eventName, String childProcessName, String formTemplateProcessName );

  public String getToProcessName();

  public String getFromProcessName();

  public boolean defaultEventAlreadyGenerated(String pseudoToProcessName, String pseudoFromProcessName);

  // Tells whether this transition forks control into more than one 
  // (we don't which yet, just a Boolean).
  public boolean isFork();
  
  // Tells whether this transition joins together more than one 
  // (we don't which yet, just a Boolean).
  public boolean isJoin();
  
  // Returns nearest *previous* transition or null if there isn't one
  public ICommonTransition getPreTransition();

  // Returns nearest *previous* transition or null if there isn't one  
  public ICommonTransition getPreTransition(ICommonChildProcess childProcess);

}
