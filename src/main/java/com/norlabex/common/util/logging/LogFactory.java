/*
 * Builds ILog instances for the various parts of the system. Each public factory names a
 * SystemProperties key prefix, and newInstance reads the file pattern, layout, threshold,
 * directory, rotation limits and an optional wrapper class from that prefix. newInstance derives a
 * file name from the session ID and the parameter map, builds a Log4JLog through
 * newUninitialisedInstance and may wrap it by reflection. Static test logs set through setTestLog
 * or setTestKernelLog replace what newInstance and newKernelLog would build until they are unset;
 * newSharedClientLog and newBasicInstance ignore them. The kernel and shared-client logs read
 * fixed keys and return null when a required key is null.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.logging.log4j.Log4JLog;
import com.norlabex.systemProperties.SystemProperties;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class LogFactory {

  /**
   * Log4j conversion pattern used when a prefix has no layout: the level left-aligned in five
   * columns, then the message and a line separator.
   */
  private static String defaultLayout = "%-5p %m%n";
  private static String defaultLogThreshold = "TRACE";
  /**
   * Consulted only by newKernelLog, where it takes precedence over testLog; null means no
   * override.
   */
  private static ILog testKenelLog = null;
  /**
   * When non-null, newInstance returns it unchanged, and so does newKernelLog when no kernel test
   * log is set; being static, it affects every thread until unsetTestLog.
   */
  private static ILog testLog = null;
  
  /**
   * Passes a fresh map so the file-name pattern sees only SESSION_ID; the IASession suffix keeps
   * the identifier apart from the transcript log of the same session and thread.
   */
  public static ILog newIASessionLog(String sessionID){
     Map<String, String> params = new HashMap<String,String>();
     return newInstance(sessionID, params, "dialogue.log",  "IASession");
  }
  
  public static ILog newIATranscriptLog(String sessionID){
    Map<String, String> params = new HashMap<String,String>();
    return newInstance(sessionID, params, "dialogue.transcript",  "IATranscript");
 }
  
  public static ILog newVxmlLog(String sessionID){
    Map<String, String> params = new HashMap<String,String>();
    return newInstance(sessionID, params, "vxml.log",  "VxmlLog");
 }

  public static ILog newSessionLog(Map<String, String> params, String sessionID) {
    // The caller's map is used as given: getNewSessionLogName adds SESSION_ID to it, and a null
    // map makes the file name the bare sessionID instead of applying the pattern.
    return newInstance(sessionID, params, "session.log", "");
  }

  public static ILog newStatelessLog() {
    return newInstance("stateless", new HashMap<String, String>(), "kernel.stateless.log", "StatelessLog");
  }

  public static ILog newRouterLog() {
    return newInstance("router", new HashMap<String, String>(), "routing.router.log", "");
  }

  public static ILog newScriptClientLog() {
    return newInstance("scriptClient", new HashMap<String, String>(), "scriptClient.log", "");
  }

  public static ILog newProxyLog() {
    return newInstance("proxy", new HashMap<String, String>(), "proxy.log", "");
  }

  public static ILog newChannelProviderLog(String sessionID, String identifierSuffix, String systemPropertiesKey, Map<String, String> parameters) {
    // A null map is replaced, so the file name always comes from the pattern rather than the bare
    // sessionID; the caller chooses both the property prefix and the identifier suffix.
    return newInstance(sessionID, parameters == null ? new HashMap<String, String>() : parameters, systemPropertiesKey, identifierSuffix);
  }

  public static ILog newScriptClientLog(int sessionId, Map<String, String> parameters) {
    // Session ID 7 gives scriptClient7, which is also the whole file name when parameters is null,
    // because this overload does not replace a null map.
    return newInstance("scriptClient" + sessionId, parameters, "scriptClient.session.log", "");
  }

  public static ILog newMailFolderClientLog(String sessionKey){
    // The cast requires whatever newInstance returns, including a test log or a configured
    // wrapper, to be a BaseLog.
    BaseLog log = (BaseLog)newInstance(sessionKey, new HashMap<String, String>(), "mailfolderclient.mailClientLogging", "");
    return log;
  }
  
  public static ILog newSocialFolderClientLog(){
    BaseLog log = (BaseLog)newInstance("socialClient", new HashMap<String, String>(), "socialclient.socialClientLogging", "");
    return log;
  }

  public static ILog  newAJAXClientLogger(String sessionID) {
    return newInstance(sessionID, new HashMap<String, String>(), "webClient.ajax.ServerSideLogging", "");
  }
 
  /**
   * Builds a log from the keys under prefix: for example, routing.router.log reads
   * routing.router.log.filename.pattern, .layout, .threshold, .dir and .wrapperClassname.
   */
  private static ILog newInstance(String sessionID, Map<String, String> params, String prefix, String identifierSuffix) {

    // A test log short-circuits everything, so no properties are read and no log file is set up.
    if(testLog != null){
      return testLog;
    }
    
    String pattern = SystemProperties.getValue(prefix + ".filename.pattern");
    String layout = SystemProperties.getValue(prefix + ".layout");
    String threshold = SystemProperties.getValue(prefix + ".threshold");
    String logDir = SystemProperties.getValue(prefix + ".dir");

    // Null and empty are treated alike here, so a blank per-prefix directory falls back to the
    // shared log.dir.
    if (logDir == null || logDir.equals("")){
        logDir = SystemProperties.getValue("log.dir");
    }
    if (layout == null || layout.equals("")){
        layout = defaultLayout;
    }
    if (threshold == null || threshold.equals("")){
        threshold = defaultLogThreshold;
    }
    
    String fileName = getNewSessionLogName(params, pattern, sessionID);
    // The identifier joins sessionID, the current thread's hash code and the suffix, so the same
    // kind of log created on another thread gets a different identifier string.
    ILog log = newUninitialisedInstance(prefix, logDir, fileName, sessionID + Thread.currentThread().hashCode() + identifierSuffix, layout, threshold);
    String wrapperClassname = SystemProperties.getValue(prefix + ".wrapperClassname");
    // Wrapping happens after the base log is fully built, so the wrapper receives a configured
    // Log4JLog.
    if (wrapperClassname != null && !"".equals(wrapperClassname)) {
      log = wrapLog(log, wrapperClassname);
    }


    return log;
    
  }

  /**
   * Instantiates wrapperClassname through its public constructor that takes a single ILog. A
   * missing class, a missing constructor or a failing constructor is reported to the unwrapped
   * log, and that log is returned instead, so a bad setting does not stop log creation.
   */
  private static ILog wrapLog(ILog log, String wrapperClassname) {
    ILog wrappedLog = null;
    try {
      Class<?> wrapperLogClass = Class.forName( wrapperClassname );
      Constructor<?> constructor = wrapperLogClass.getConstructor(com.norlabex.common.interfaces.ILog.class );
      wrappedLog = (ILog) constructor.newInstance(log);
    } catch (Exception e) {
      log.asError("Could not wrap this log using " + wrapperClassname);
      log.asError(e);
    }
    return wrappedLog==null?log:wrappedLog;
  }
  
  public static void setTestLog(ILog testLog) {
    LogFactory.testLog = testLog;
    System.out.println("Test log set in LogFactory (should never appear in production code)");
  }

  public static void unsetTestLog() {
    testLog = null;
  }

  public static void setTestKernelLog(ILog kernelLog) {
      LogFactory.testKenelLog = kernelLog;
      System.out.println("Test kernel log set in LogFactory (should never appear in production code)");
  }

  public static void unsetTestKernelLog() {
      testKenelLog = null;
  }
  
  /**
   * @return the kernel log, or null if its properties are not all set
   */
  public static ILog newKernelLog() {
      // Checked before testLog, so the kernel-specific test log wins when both are set.
      if (testKenelLog != null) {
          return testKenelLog;
      }
      if (testLog != null) {
          return testLog;
      }
      String fileName = null;
      String layout = null;
      String threshold = null;
      String logDir = null;
      // A RuntimeException from SystemProperties leaves the later values null, which leads to the
      // null return below.
      try {
          fileName = SystemProperties.getInstance().getValue("kernel.log.filename");
          layout = SystemProperties.getInstance().getValue("kernel.log.layout");
          threshold = SystemProperties.getInstance().getValue("kernel.log.threshold");
          logDir = SystemProperties.getInstance().getValue("log.dir");
      } catch (RuntimeException e) {
      }
      // Only null counts as missing; an empty value is passed on unchanged, unlike the fallback
      // rules in newInstance.
      if (fileName != null && layout != null && threshold != null && logDir != null) {
          // The prefix kernel.log supplies kernel.log.max.filesize and kernel.log.max.backups,
          // while the directory comes from the shared log.dir.
          ILog log = newUninitialisedInstance("kernel.log", logDir, fileName, "com.norlabex.kernel", 
                  layout,
                  threshold);
          log.asInfo("Opening log");
          return log;
      } else {
          return null;
      }
  }


  /**
   * Bypasses SystemProperties and both test logs: every argument goes straight to Log4JLog, and no
   * trailing slash is added to logDir.
   */
  public static ILog newBasicInstance(String logDir, String fileName, String layout, String threshold,String identifier, String maxFileSize, int maxBackups){
    return new Log4JLog(logDir, fileName, layout, threshold, identifier, maxFileSize, maxBackups);
  }
  
  private static ILog newUninitialisedInstance(String prefix, String logDir, String fileName,
                                               String identifier, String layout, String threshold) {

    ILog sessionLog = null;
    // Rotation limits are always read from the prefix here, whatever directory or file-name keys
    // the caller used.
    String maxFileSize = SystemProperties.getInstance().getValue(prefix + ".max.filesize");
    int maxBackups = SystemProperties.getInstance().getValueAsInt(prefix + ".max.backups");
    // Log4JLog always receives a non-null directory ending in a slash: c:/logs becomes c:/logs/,
    // while c:/ is left as it is.
    if (logDir != null && !logDir.endsWith("/")) {
      logDir += "/";
    }
    sessionLog = new Log4JLog(logDir, fileName, layout, threshold,identifier, maxFileSize, maxBackups);
    return sessionLog;
  }
  
  /**
   * Returns sessionID itself when params is null, ignoring any configured pattern. Otherwise it
   * stores the session ID under SESSION_ID in the caller's map, which is modified in place, and
   * lets LogPattern build the name, using its no-argument form when no pattern property exists.
   */
  private static String getNewSessionLogName(Map<String, String> params, String pattern, String sessionID){
    LogPattern logPattern = null;
    if (params == null) {
      return sessionID;
    }else{
      params.put("SESSION_ID", sessionID);
    }
  
    if(pattern == null){
      logPattern = new LogPattern();
    }else{
      logPattern = new LogPattern(pattern);
    }

    return logPattern.toFileName(params);
  }

  /**
   * @return The PBX's log
   */
  public static ILog newPBXLog() {
    return newInstance("pbx", new HashMap<String, String>(), "routing.pbx.log", "");
  }
  
  
  /**
   * Log shared by all AJAX clients.
   * 
   * @return the combined client log, or null if its properties are not all set
   */
  public static ILog newSharedClientLog() {
    String fileName = null;
    String layout = null;
    // Fixed at DEBUG; no threshold property is read for this log.
    String threshold = "DEBUG";
    String logDir = null;
    try {
      fileName = SystemProperties.getInstance().getValue("webClient.ajax.ServerSideLogging.CombinedLog.filename");
      layout = SystemProperties.getInstance().getValue("webClient.ajax.ServerSideLogging.CombinedLog.layout");
      logDir = SystemProperties.getInstance().getValue("webClient.ajax.ServerSideLogging.CombinedLog.dir");
     } catch (RuntimeException e) {
      }
      // Unlike newKernelLog, no test log is consulted and no opening entry is written.
      if (fileName != null && layout != null &&  logDir != null) {
          ILog log = newUninitialisedInstance("webClient.ajax.ServerSideLogging.CombinedLog", logDir, fileName, "com.norlabex.client", 
                  layout,
                  threshold);
          return log;
      } else {
          return null;
      }
    }

}
