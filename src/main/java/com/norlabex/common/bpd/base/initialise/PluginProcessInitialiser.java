/*
 * Scopes a plugin process's context reference to the process. When nonNullReference rejects the
 * reference, such as one created without a name, the context is cleared to null so no empty
 * reference remains.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.PluginContextReference;
import com.norlabex.common.bpd.base.PluginProcess;

public class PluginProcessInitialiser extends Initialiser
{

  @Override
  public void initialise(Object definition) throws InitialisationException
  {
    PluginProcess process = (PluginProcess) definition;
    PluginContextReference pluginContext = process.getPluginContext();
    if ( nonNullReference(pluginContext) )
    {
      pluginContext.setScopingType(process);
    }
    else
    {
      // Just in case the reference was created but never set.
      process.setPluginContext(null);
    }
  }

}
