/*
 * Creates a per-session log through LogFactory, stores it as a session data property under a fixed
 * internal key and reads it back from there, so getLog returns whatever the current session holds
 * under that key.
 */
package com.norlabex.common.util.logging.vxml;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.session.SessionData;
import com.norlabex.common.util.logging.LogFactory;

public class VxmlLog
{

  static public ILog createVxmlLog(String sessionID)
  {
    ILog vxmlLog = LogFactory.newVxmlLog(sessionID);

    SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##VXML_LOG", vxmlLog);
    return VxmlLog.getLog();

  }

  static public ILog getLog()
  {
    return (ILog)SessionData.getSessionDataProperty("##INTERNAL_PROPERTY##VXML_LOG");
  }
}
