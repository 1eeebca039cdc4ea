/*
 * Stores one package value and passes it to the Generator's setJavaPackage in prolog. It defines
 * no epilog of its own.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtJavaPackage extends SimpleNode {
  private String value;
  
  public void setValue(String value){
    this.value = value;
  }
  
  public GtJjtJavaPackage(int id) {
    super(id);
  }

  public GtJjtJavaPackage(Gen p, int id) {
    super(p, id);
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.setJavaPackage(this.value);
  }
}
