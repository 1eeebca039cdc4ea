/*
 * Builds a two-level plugin structure: two top-level nodes, each with one child, all with named
 * plugin references and an image on the first node only. It then checks that a single initialise
 * call scopes every reference, nested ones included, to the root structure.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ImageResourceDescriptorReference;
import com.norlabex.common.bpd.base.PluginProcessReference;
import com.norlabex.common.bpd.base.PluginStructure;
import com.norlabex.common.bpd.base.PluginStructureNode;

import junit.framework.TestCase;

public class PluginStructureInitialiserTest extends TestCase
{

  public void testInitialise() throws Exception
  {
    PluginStructure struct = new PluginStructure();
    PluginStructureNode node1 = new PluginStructureNode();
    ImageResourceDescriptorReference imageRef = new ImageResourceDescriptorReference();
    imageRef.setName("image");
    node1.setImage(imageRef);
    PluginStructureNode node2 = new PluginStructureNode();
    // Only node1 gets an image. The others have none, so the initialiser sets their image to null,
    // which the test does not check.
    PluginStructureNode node11 = new PluginStructureNode();
    node1.addChildPlugins(node11);
    PluginStructureNode node21 = new PluginStructureNode();
    node2.addChildPlugins(node21);
    struct.addTopLevelPlugins(node1);
    struct.addTopLevelPlugins(node2);
    
    PluginProcessReference ref1 = new PluginProcessReference();
    ref1.setName("ref1");
    node1.setPlugin(ref1);
    
    PluginProcessReference ref2 = new PluginProcessReference();
    // The name is set after the reference is attached. This still works because nothing is
    // examined until initialise runs.
    node2.setPlugin(ref2);    
    ref2.setName("ref2");
    
    PluginProcessReference ref11 = new PluginProcessReference();
    node11.setPlugin(ref11);    
    ref11.setName("ref11");
    
    PluginProcessReference ref21 = new PluginProcessReference();
    node21.setPlugin(ref21);    
    ref21.setName("ref21");
    
    PluginStructureInitialiser init = new PluginStructureInitialiser();
    init.initialise(struct);
    
    assertTrue("Reference is set to struct", (ref1.getScopingType() == struct) );
    assertTrue("Reference is set to struct", (ref2.getScopingType() == struct) );
    // These two checks show that the recursion reached the child nodes and passed the root
    // structure, not the parent node, as scope.
    assertTrue("Child reference is set to struct", (ref11.getScopingType() == struct) );
    assertTrue("Child reference is set to struct", (ref21.getScopingType() == struct) );
    assertTrue("Image reference is set to struct", (imageRef.getScopingType() == struct) );
  }

}
