/*
 * Contract for events that can test a match against another event and expose their logical URL and
 * type definition.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.TypeDefinition;

public interface IEventDefinition {
    
  public boolean matchesEvent( IEventDefinition eventDefinition );
  public String getLogicalUrl();
  public TypeDefinition getTypeDefinition();
  

}
