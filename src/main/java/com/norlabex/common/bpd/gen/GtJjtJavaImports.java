/*
 * Stores one import value and passes it to the Generator's setJavaImport in prolog. It defines no
 * epilog, so nothing is emitted on the way out.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtJavaImports extends SimpleNode {
  private String value;
  
  public GtJjtJavaImports(int id) {
    super(id);
  }

  public GtJjtJavaImports(Gen p, int id) {
    super(p, id);
  }

  public void setValue(String value){
    this.value = value;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.setJavaImport(this.value);
  }
}
