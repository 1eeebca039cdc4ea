/*
 * Brackets a runtime section: prolog calls startRuntime and epilog calls endRuntime, with no state
 * of its own.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtRuntime extends SimpleNode {
  public GtJjtRuntime(int id) {
    super(id);
  }

  public GtJjtRuntime(Gen p, int id) {
    super(p, id);
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startRuntime();
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endRuntime();
  }
}
