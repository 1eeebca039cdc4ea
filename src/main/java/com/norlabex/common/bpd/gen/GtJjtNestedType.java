/*
 * Brackets a nested type for a Generator: prolog calls startNestedType and epilog calls
 * endNestedType, holding no state.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtNestedType extends SimpleNode {
  public GtJjtNestedType(int id) {
    super(id);
  }

  public GtJjtNestedType(Gen p, int id) {
    super(p, id);
  }

  public void prolog(Generator generator) throws IOException{
    generator.startNestedType();
  }

  public void epilog(Generator generator) throws IOException{
    generator.endNestedType();
  }
}
