package com.norlabex.common.bpd.gen;

import java.io.IOException;

/**
 * Holds a type, a name and an optional index, and passes all three to startVerbatim in prolog and
 * endVerbatim in epilog.
 */
public class GtJjtVerbatim extends SimpleNode {
  private String type, name;
  
  public GtJjtVerbatim(int id) {super(id);}

  public GtJjtVerbatim(Gen p, int id) {super(p, id);}

  public void setType(String type) {
    this.type = type;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * This, setNested and setArray accept the same calls a field accepts but store nothing, so those
   * options never reach the generator.
   */
  public void setTransient() {
  }

  public void setNested() {
  }

  public void setArray() {
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startVerbatim(this.type, this.name, this.indexField);
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endVerbatim(this.type, this.name, this.indexField);
  }

  private String indexField = null;

  public void setIndex(String image) {
    this.indexField = image;
  }
}
