/*
 * Brackets an instance section for a Generator: prolog calls startInstance and epilog calls
 * endInstance, with no state.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtInstanceBlock extends SimpleNode {
  public GtJjtInstanceBlock(int id) {
    super(id);
  }

  public GtJjtInstanceBlock(Gen p, int id) {
    super(p, id);
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startInstance();
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endInstance();
  }
}
