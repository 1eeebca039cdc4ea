package com.norlabex.common.bpd.interfaces;

/**
 * <PRE>
 * A convenience activity block for a subprocess that ends with completion of the
 * subprocess.
 * </PRE>
 */
public interface IInteractiveProcessActivity extends IParameterisedActivity {
  /**
   * <PRE>
   * The subprocess definition for this subprocess activity.
   * </PRE>
   */
  IProcessDefinitionReference getIProcess();

  boolean getInteractive();

  /**
   * Priority, context factory, provider URL and description are each given through a holder that
   * wraps an IJavascriptFunction, so each value is script code.
   */
  IPriority getIPriority();

  IInitialContextFactory getIInitialContextFactory();

  IProviderUrl getIProviderUrl();

  IDescription getIDescription();

  /**
   * Inside this holder, getIDescription() returns the script and not another IDescription.
   */
  interface IDescription {
    IJavascriptFunction getIDescription();
  }

  interface IProviderUrl {
    IJavascriptFunction getIProviderUrl();
  }

  interface IInitialContextFactory {
    IJavascriptFunction getIInitialContextFactory();
  }

  interface IPriority {
    IJavascriptFunction getIPriority();
  }
}
