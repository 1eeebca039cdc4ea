/*
 * Passes one enum value's name to the Generator's startEnumValue in prolog and endEnumValue in
 * epilog.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtEnumValue extends SimpleNode {
  private String name;
  public GtJjtEnumValue(int id) {
    super(id);
  }

  public GtJjtEnumValue(Gen p, int id) {
    super(p, id);
  }
  
  /**
   * Stores the given id as the value's name, which both generator calls use.
   */
  public void setId(String id){
    this.name = id;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startEnumValue(this.name);
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endEnumValue(this.name);
  }

}
