/*
 * Holds an enum's name and default and passes both to the Generator in prolog and again in epilog,
 * so the start and end calls see the same values.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtEnum extends SimpleNode {
  private String name;
  /**
   * Null until setDefault is called; passed on unchanged.
   */
  private String def;
  
  public GtJjtEnum(int id) {
    super(id);
  }

  public GtJjtEnum(Gen p, int id) {
    super(p, id);
  }
  
  public void setName(String name){
    this.name = name;
  }
  
  public void setDefault(String def){
    this.def = def;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startEnum(this.name, this.def);
  }

  public void epilog(Generator generator) throws IOException{
    generator.endEnum(this.name, this.def);
  }
}
