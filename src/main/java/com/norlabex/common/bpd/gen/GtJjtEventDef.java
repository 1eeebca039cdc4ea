/*
 * Holds an event name and emits startEvent in prolog and endEvent in epilog with that same name.
 * setName must come first, or both calls get null.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtEventDef extends SimpleNode {
  
  private String name;

  public GtJjtEventDef(int id) {
    super(id);
  }

  public GtJjtEventDef(Gen p, int id) {
    super(p, id);
  }
  
  public void setName(String name){
    this.name = name;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startEvent(this.name);
  }

  public void epilog(Generator generator) throws IOException{
    generator.endEvent(this.name);
  }
}
