/*
 * Checks both branches of the plugin process initialiser: a named context reference gets the
 * process as its scoping type, and an unnamed one is removed from the process.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.PluginContextReference;
import com.norlabex.common.bpd.base.PluginProcess;

import junit.framework.TestCase;

public class PluginProcessInitialiserTest extends TestCase
{

  public void testInitialise() throws Exception
  {
    PluginProcess process = new PluginProcess();
    PluginContextReference ref = new PluginContextReference();
    ref.setName("name");
    process.setPluginContext(ref);
    PluginProcessInitialiser init = new PluginProcessInitialiser();
    init.initialise(process);
    
    assertTrue("scoping type set", (ref.getScopingType() == process) );
    
  }
  
  public void testEmptyNameReference() throws Exception
  {
    PluginProcess process = new PluginProcess();
    // No name is set on this reference, which is what makes the initialiser treat it as empty.
    PluginContextReference ref = new PluginContextReference();
    process.setPluginContext(ref);
    PluginProcessInitialiser init = new PluginProcessInitialiser();
    init.initialise(process);
    assertNull("context should be set to null", process.getPluginContext());
  }

}
