/*
 * Holds a flag's name, default and bit position, all as text, and passes the same three values to
 * the Generator's startFlag in prolog and endFlag in epilog. Each value is null until its setter
 * runs.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtFlag extends SimpleNode {
  private String name;
  private String def;
  /**
   * Kept as the given string; it is not parsed or range-checked here.
   */
  private String bitPosition;
  
  public GtJjtFlag(int id) {
    super(id);
  }

  public GtJjtFlag(Gen p, int id) {
    super(p, id);
  }
  
  public void setName(String name){
    this.name = name;
  }
  
  public void setDefault(String def){
    this.def = def;
  }
  
  public void setBitPosition(String bitPosition){
    this.bitPosition = bitPosition;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startFlag(this.name, this.def, this.bitPosition);
  }

  public void epilog(Generator generator) throws IOException{
    generator.endFlag(this.name, this.def, this.bitPosition);
  }
}
