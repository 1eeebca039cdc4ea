/*
 * Holds a method's return type, name and return-type notes. prolog passes name, type, design notes
 * and return-type notes to startMethod, while epilog passes only the name to endMethod.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtMethodDef extends SimpleNode {
  private String type;
  private String name;
  
  public GtJjtMethodDef(int id) {
    super(id);
  }

  public GtJjtMethodDef(Gen p, int id) {
    super(p, id);
  }
  
  public void setType(String type){
    this.type = type;
  }

  public void setName(String name){
    this.name = name;
  }
  
  public void prolog(Generator generator) throws IOException{
    // Name comes before type here, matching the startMethod parameter order of name, then return
    // type.
    generator.startMethod(this.name, this.type, this.designNotes, this.returnTypeDesignNotes);
  }

  public void epilog(Generator generator) throws IOException{
    generator.endMethod(this.name);
  }
  
  /**
   * Null unless setReturnTypeDesignNotes runs before prolog.
   */
  private String returnTypeDesignNotes;
  
  public void setReturnTypeDesignNotes(String returnTypeDesignNotes) {
    this.returnTypeDesignNotes = returnTypeDesignNotes;
  }
}
