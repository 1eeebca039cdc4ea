/*
 * Brackets a design for a Generator: prolog calls startDesign and epilog the matching endDesign,
 * with no state of its own.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtDesign extends SimpleNode {
  public GtJjtDesign(int id) {
    super(id);
  }

  public GtJjtDesign(Gen p, int id) {
    super(p, id);
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startDesign();
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endDesign();
  }
}
