/*
 * Holds a simple field's name and default. prolog passes both, with design notes, to
 * startSimpleField, and epilog passes name and default to endSimpleField.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtSimpleField extends SimpleNode {
  private String name;
  
  public GtJjtSimpleField(int id) {
    super(id);
  }

  public GtJjtSimpleField(Gen p, int id) {
    super(p, id);
  }
  
  public void setName(String name){
    this.name = name;
  }
  
  /**
   * Null means no default was given; it is passed on as null.
   */
  private String def = null;
  
  public void setDefault(String def){
    this.def = def;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startSimpleField(this.name, this.def, this.designNotes);
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endSimpleField(this.name, this.def);
  }
}
