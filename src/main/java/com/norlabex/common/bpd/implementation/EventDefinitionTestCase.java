/*
 * Base class for event definition tests, offering a factory that builds a bare event definition
 * whose only set property is its logical URL.
 */
package com.norlabex.common.bpd.implementation;

import junit.framework.TestCase;

public abstract class EventDefinitionTestCase extends TestCase {

  public EventDefinitionTestCase( String name ) {
    super(name);
  }

  protected EventDefinition createEventDefinitionWithURL( String url ) {
    EventDefinition eventDef = new EventDefinition();
    eventDef.setLogicalUrl(url);
    return eventDef;
  }

}
