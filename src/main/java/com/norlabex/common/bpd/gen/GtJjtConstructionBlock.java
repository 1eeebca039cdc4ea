/*
 * Parse-tree node for a construction block: its prolog and epilog call the generator's
 * startConstructor and endConstructor.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtConstructionBlock extends SimpleNode
{
  public GtJjtConstructionBlock(int id) {
    super(id);
  }

  public GtJjtConstructionBlock(Gen p, int id) {
    super(p, id);
  }

  public void prolog(Generator generator) throws IOException
  {
    // designNotes is not declared in this class, so it comes from SimpleNode and is handed to the
    // generator unchanged.
    generator.startConstructor( designNotes );
  }
  
  public void epilog(Generator generator) throws IOException
  {
    generator.endConstructor();
  }
}
