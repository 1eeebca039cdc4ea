/*
 * Checks LogChooser's three-step fallback by storing an open or closed mocked session log, or
 * null, in SessionData and comparing what getLog returns. The kernel log is a jMock mock whose
 * isLogging answer each test sets. A jMock mock fails when called without a matching expectation,
 * so the first test also shows the kernel log is not asked while the session log is open.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.session.SessionData;
import com.norlabex.common.util.logging.stdOut.StdOutLog;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class LogChooserTest extends MockObjectTestCase {
	
	LogChooser logChooser;

	Mock kernelLogMock;

	Mock sessionLogMock;

	protected void setUp() throws Exception {
		super.setUp();
		kernelLogMock = new Mock(ILog.class);
		// The property name here must match the one each test writes into SessionData, or the
		// chooser would never see the session log.
		logChooser = new LogChooser((ILog) kernelLogMock.proxy(),
				"##INTERNAL_PROPERTY##PK_SESSION_LOG");
		sessionLogMock = new Mock(ILog.class);
	}

	protected void tearDown() throws Exception {
		// The session data is per thread, so a mock left here would receive later tests' logging.
		SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG", null);
		super.tearDown();
	}

	public void testGetOpenSessionLogReturnsSessionLog() {
		sessionLogMock.expects(atLeastOnce()).method("isLogging").will(
				returnValue(true));
		ILog sessionLog = (ILog) sessionLogMock.proxy();
		SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG",
				sessionLog);
		ILog log = logChooser.getLog();
		assertEquals("Request for open session log should return session log",
				sessionLog, log);
	}

	/**
	 * Both mocks expect isLogging, because the closed session log is asked first and only then the
	 * kernel log.
	 */
	public void testGetClosedSessionLogReturnsKernelLog() {
		sessionLogMock.expects(atLeastOnce()).method("isLogging").will(
				returnValue(false));
		ILog sessionLog = (ILog) sessionLogMock.proxy();
		kernelLogMock.expects(atLeastOnce()).method("isLogging").will(
				returnValue(true));
		SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG",
				sessionLog);
		ILog kernelLog = (ILog) kernelLogMock.proxy();
		ILog log = logChooser.getLog();
		assertEquals(
				"Request for closed session log should return kernel log",
				kernelLog, log);
	}

	public void testGetNullSessionLogReturnsKernelLog() {
		SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG", null);
		ILog kernelLog = (ILog) kernelLogMock.proxy();
		kernelLogMock.expects(atLeastOnce()).method("isLogging").will(
				returnValue(true));
		ILog log = logChooser.getLog();
		assertEquals("Request for null session log should return kernel log",
				kernelLog, log);
	}

	public void testGetNullSessionLogAndNullKernelLogReturnsStdOutLog() {
		// A fresh chooser with a null kernel log; its standard-output log is made inside the
		// constructor, so the test checks only its class.
		logChooser = new LogChooser(null, "##INTERNAL_PROPERTY##PK_SESSION_LOG");
		SessionData.setSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG", null);
		ILog log = logChooser.getLog();
		assertEquals(
				"Request for null session log should return stdout log if kernel log is also null",
				StdOutLog.class, log.getClass());
	}

}
