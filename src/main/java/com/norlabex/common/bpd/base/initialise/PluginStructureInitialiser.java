/*
 * Scopes every plugin and image reference in a plugin structure tree to the structure itself, not
 * to the enclosing node. The walk recurses depth first, handling a node's children before the
 * node. A reference that nonNullReference rejects is replaced by null on its node.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ImageResourceDescriptorReference;
import com.norlabex.common.bpd.base.PluginProcessReference;
import com.norlabex.common.bpd.base.PluginStructure;
import com.norlabex.common.bpd.base.PluginStructureNode;

public class PluginStructureInitialiser extends Initialiser
{

  @Override
  public void initialise(Object definition) throws InitialisationException
  {
    PluginStructure struct = (PluginStructure) definition;
    int n = struct.getNumberTopLevelPluginss();
    for ( int i = 0; i < n; ++i )
    {
      PluginStructureNode node = struct.getTopLevelPlugins(i);
      initialiseChild(node, struct);
    }
    
  }
  
  /**
   * Every level receives the root structure as its scope, so nested references resolve against the
   * same structure as top-level ones.
   */
  private void initialiseChild(PluginStructureNode psNode, PluginStructure scopingType)
  {
    int n = psNode.getNumberChildPluginss();
    for ( int i = 0; i < n; ++i )
    {
      PluginStructureNode childPSNode = psNode.getChildPlugins(i);
      initialiseChild(childPSNode, scopingType);
    }
    PluginProcessReference ref = psNode.getPlugin();
    if ( nonNullReference(ref) )
    {
      ref.setScopingType(scopingType);
    }
    else
    {
      psNode.setPlugin(null);
    }
    ImageResourceDescriptorReference image = psNode.getImage();
    if ( nonNullReference(image) )
    {
      image.setScopingType(scopingType);
    }
    else
    {
      psNode.setImage(null);
    }
  }

}
