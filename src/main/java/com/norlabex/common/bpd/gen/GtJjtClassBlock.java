/*
 * Parse-tree node for a CLASS block: its prolog and epilog call the generator's startClass and
 * endClass, so any generator can bracket the block's contents.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtClassBlock extends SimpleNode
{

  public GtJjtClassBlock( int id ) {
    super(id);
  }

  /**
   * Takes the Gen parser as well as the node id, and passes both to SimpleNode.
   */
  public GtJjtClassBlock(Gen p, int id )
  {
    super(p, id);
  }

  public void prolog(Generator generator) throws IOException
  {
      generator.startClass();
  }

  public void epilog(Generator generator) throws IOException
  {
      generator.endClass();
  }
}
