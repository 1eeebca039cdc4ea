/*
 * JUnit tests, run through jMock's MockObjectTestCase, for LogFactory. They install property
 * defaults in the shared SystemProperties instance, create logs through the factory methods and
 * check four things: that a log comes back, that static test logs take over and release the
 * factories in the right precedence, that a configured wrapper class is applied, and that a
 * session log writes into a file named after its session. SystemProperties is cleared in tearDown.
 * Test logs are removed in finally blocks because they are static in LogFactory and would
 * otherwise carry into later tests.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.systemProperties.ISystemProperties;
import com.norlabex.systemProperties.SystemProperties;

import java.io.File;
import java.nio.file.Files;

import org.jmock.MockObjectTestCase;

public class LogFactoryTest extends MockObjectTestCase {

  /**
   * Sets defaults only. The empty layouts make newInstance fall back to its built-in layout, and
   * log.dir supplies the directory because none of these prefixes sets a .dir key. session.log has
   * no filename pattern, which the session tests do not need because they pass null params.
   */
  private void setSystemProperties() {
    ISystemProperties sp = SystemProperties.getInstance();

    // "session" log properties
    sp.setDefaultValue("session.log.layout", "");
    sp.setDefaultValue("session.log.threshold", "DEBUG");
    sp.setDefaultValue("session.log.max.filesize", "0");
    sp.setDefaultValue("session.log.max.backups", "0");

    // "routing.router" object properties
    sp.setDefaultValue("routing.router.log.filename.pattern", "router.log");
    sp.setDefaultValue("routing.router.log.layout", "");
    sp.setDefaultValue("routing.router.log.threshold", "DEBUG");
    sp.setDefaultValue("routing.router.log.max.filesize", "0");
    sp.setDefaultValue("routing.router.log.max.backups", "0");

    // "routing.pbx" object properties
    sp.setDefaultValue("routing.pbx.log.filename.pattern", "pbx.log");
    sp.setDefaultValue("routing.pbx.log.layout", "");
    sp.setDefaultValue("routing.pbx.log.threshold", "DEBUG");
    sp.setDefaultValue("routing.pbx.log.max.filesize", "0");
    sp.setDefaultValue("routing.pbx.log.max.backups", "0");

    // general properties
    sp.setDefaultValue("log.dir", "c:/");
  }

  /**
   * Clears the SystemProperties instance so values set in one test do not carry into the next.
   */
  @Override
  public void tearDown() throws Exception {
    SystemProperties.clearInstance();
    super.tearDown();
  }

  public void testNewInstance() {
    setSystemProperties();
    // Null params make the file name the literal session ID, sessionID, under c:/.
    ILog log = LogFactory.newSessionLog(null, "sessionID");
    assertNotNull(log);
  }

  public void testNewRouterLog() {
    setSystemProperties();
    ILog log = LogFactory.newRouterLog();
    assertNotNull(log);
  }

  public void testNewPBXLog() {
    setSystemProperties();
    ILog log = LogFactory.newPBXLog();
    assertNotNull(log);
  }
  
  public void testNewMailClientLog(){
    setSystemProperties();
    // The mailfolderclient.mailClientLogging prefix gets no defaults here, so this relies on the
    // shared log.dir and on the BaseLog cast inside the factory succeeding.
    ILog log = LogFactory.newMailFolderClientLog("TestKey");
    assertNotNull(log);
  }

  public void testNewKernelLog_normal() {
      // Sets no properties, so it passes only when SystemProperties itself supplies
      // kernel.log.filename, kernel.log.layout, kernel.log.threshold and log.dir; otherwise
      // newKernelLog returns null.
      ILog log = LogFactory.newKernelLog();
      assertNotNull(log);
  }

  public void testNewKernelLog_testKernelLog() {
      try {
          // The mock is only compared by identity, so it needs no expectations; newKernelLog
          // returns it before calling anything on a log.
          ILog kernelTestLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestKernelLog(kernelTestLog);
          ILog log = LogFactory.newKernelLog();
          assertSame("Should have returned the kernel test log", kernelTestLog, log);
      } finally {
          LogFactory.unsetTestKernelLog();
      }
  }

  public void testNewKernelLog_testLog() {
      try {
          ILog testLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestLog(testLog);
          ILog log = LogFactory.newKernelLog();
          assertSame("Should have returned the test log", testLog, log);
      } finally {
          LogFactory.unsetTestLog();
      }
  }

  public void testNewKernelLog_testKernelLogOverridesTestLog() {
      try {
          ILog kernelTestLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestKernelLog(kernelTestLog);
          ILog testLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestLog(testLog);
          ILog log = LogFactory.newKernelLog();
          // Both overrides are set, so this pins the precedence order inside newKernelLog.
          assertSame("Should have returned the kernel test log", kernelTestLog, log);
          assertNotSame("Should not have returned the generic test log", testLog, log);
      } finally {
          LogFactory.unsetTestKernelLog();
          LogFactory.unsetTestLog();
      }
  }

  public void testUnsetTestKernelLog() {
      try {
          ILog testLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestKernelLog(testLog);
          ILog log = LogFactory.newKernelLog();
          assertSame("Should return the test log before we unset", testLog, log);
          
          LogFactory.unsetTestKernelLog();
          
          log = LogFactory.newKernelLog();
          // Passes whether the second call builds a real kernel log or returns null, since either
          // differs from the mock.
          assertNotSame("Should no longer return the test log after we unset", testLog, log);
      } finally {
          LogFactory.unsetTestKernelLog();
      }
  }

  public void testSetTestLog() {
      try {
          ILog testLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestLog(testLog);
          // newStatelessLog goes through newInstance, so this covers the general test-log path
          // rather than the kernel one.
          ILog log = LogFactory.newStatelessLog();
          assertSame("Should return the test log", testLog, log);
      } finally {
          LogFactory.unsetTestLog();
      }
  }

  public void testUnsetTestLog() {
      try {
          ILog testLog = (ILog) mock(ILog.class).proxy();
          LogFactory.setTestLog(testLog);
          ILog log = LogFactory.newStatelessLog();
          assertSame("Should return the test log before we unset", testLog, log);
          
          LogFactory.unsetTestLog();
          
          log = LogFactory.newStatelessLog();
          assertNotSame("Should no longer return the test log after we unset", testLog, log);
      } finally {
          LogFactory.unsetTestLog();
      }
  }
  
  
  public void testWrappedLog() throws Exception {
    setSystemProperties();
    // BufferedLog needs a public constructor taking one ILog; otherwise wrapLog falls back to the
    // plain log and the assertion fails.
    SystemProperties.setOverrideValue("session.log.wrapperClassname", BufferedLog.class.getName());
    ILog log = LogFactory.newSessionLog(null, "sessionID");
    assertTrue(log instanceof BufferedLog);
  }

  /**
   * An entry written to a session log reaches the file named after the session in log.dir.
   */
  public void testSessionLogWritesEntryToItsFile() throws Exception {
    // A fresh temporary directory keeps this file apart from earlier runs, and the trailing slash
    // means newUninitialisedInstance leaves the path unchanged.
    File dir = Files.createTempDirectory("logs").toFile();
    SystemProperties.setOverrideValue("log.dir", dir.getPath() + "/");
    ILog log = LogFactory.newSessionLog(null, "jobSession");
    // An error entry passes the TRACE default that newInstance uses when no session.log.threshold
    // is configured.
    log.asError("order 42 failed");
    // The log is closed before reading so the entry has been written out to the file.
    log.close();
    String text = new String(Files.readAllBytes(new File(dir, "jobSession").toPath()));
    assertTrue(text, text.indexOf("order 42 failed") != -1);
  }
}
