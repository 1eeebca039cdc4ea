/*
 * Event definition that matches another event when both give the same type definition address
 * through Locator; it acts as its own type definition.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.TypeDefinition;

import org.w3c.dom.Node;

public class EventDefinition extends
    com.norlabex.common.bpd.base.EventDefinition {

  private static final long serialVersionUID = -5396051436797044445L;

  public EventDefinition() {
  }

  public EventDefinition( Node node, Converter converter ) {
    super(node, converter);
  }

  /**
   * eventDef must be non-null because its type definition is fetched; two events match only when
   * the two address strings are equal.
   */
  public boolean matchesEvent( IEventDefinition eventDef ) {
    String eventUrl = Locator.getTypeDefinitionAddress( getTypeDefinition() );
    String otherEventUrl = Locator.getTypeDefinitionAddress( eventDef
            .getTypeDefinition() );
    return eventUrl.equals(otherEventUrl);
  }

  public TypeDefinition getTypeDefinition() {
    // Returning this lets the address lookup work on the event itself.
    return this;
  }

}
