/*
 * Brackets a localised section: prolog calls startLocalised and epilog calls endLocalised, with no
 * data of its own.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtLocalised extends SimpleNode {
  public GtJjtLocalised(int id) {
    super(id);
  }

  public GtJjtLocalised(Gen p, int id) {
    super(p, id);
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startLocalised();
  }

  public void epilog(Generator generator) throws IOException{
    generator.endLocalised();
  }
}
