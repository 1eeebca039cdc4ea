/*
 * Holds a name, an optional prototype class name and a wrapped flag, and passes all three to the
 * Generator's startEcmascript in prolog. epilog closes with endEcmascript using only the name.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtEcmascript extends SimpleNode {
  
  private String name;

  public GtJjtEcmascript(int id) {
    super(id);
  }

  public GtJjtEcmascript(Gen p, int id) {
    super(p, id);
  }
  
  /**
   * These stay null and false unless their setters run before prolog.
   */
  private String prototypeClassname = null;
  private boolean wrapped = false;
  
  public void setName(String name){
    this.name = name;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startEcmascript(this.name, this.prototypeClassname, this.wrapped);
  }

  public void epilog(Generator generator) throws IOException{
    generator.endEcmascript(this.name);
  }
  
  public void setPrototypeClassname(String prototypeClassname){
    this.prototypeClassname = prototypeClassname;
  }
  
  public void setWrapped(boolean state){
    this.wrapped = state;
  }
}
