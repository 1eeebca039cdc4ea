/*
 * Tests a log wrapper that holds entries until flush and then hands them to a mocked ILog. Each
 * test makes the logging call on the wrapper first and sets the expectation on the mock
 * afterwards. Flush then triggers the real call, so a test fails if the wrapper writes too early,
 * not at all, or with other arguments. The clock is frozen, so every expected text or key carries
 * the same time prefix. The tests expect flush(true) to write the buffer, flush(false) to drop
 * buffered debug entries but still pass errors on, and threshold, isLogging and close to go
 * straight through.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class BufferedLogTest extends MockObjectTestCase
{
	private static final String KEY = "key";
	/**
	 * Expected key once the wrapper prefixes the frozen time and a space: "100100100 key".
	 */
	private static final String KEY_WITH_TIME = 
		"100100100" + " " + KEY;
	private static final String LOG_MESSAGE = "log message";
	/**
	 * Expected plain-text entry, giving "100100100 log message"; only the first string of a call
	 * gets the prefix, since the key tests expect the message unchanged.
	 */
	private static final String LOG_MESSAGE_WITH_TIME = 
		"100100100" + " " + LOG_MESSAGE;
	/**
	 * Made through mock(), so its expectations are checked when the test ends; its proxy is the
	 * log the wrapper writes to.
	 */
	private Mock mockLog;
	private BufferedLog log;

	protected void setUp() throws Exception
	{
		super.setUp();
		
		this.mockLog = mock(ILog.class);
		// The anonymous subclass returns a fixed 100100100 from currentTimeMillis, so the prefix
		// in every expected string is known in advance; the wrapper must read the time through
		// this method for these tests to pass.
		this.log = new BufferedLog((ILog)this.mockLog.proxy())
		{
			protected long currentTimeMillis()
			{
				return 100100100L;
			}
		};
	}
	
	/**
	 * One debug entry and two writing flushes, but the mock accepts exactly one asDebug call, so
	 * the first flush must empty the buffer.
	 */
	public void testFlushingTwiceOnlyWritesOnce()
	{
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(LOG_MESSAGE_WITH_TIME));
		
		this.log.asDebug(LOG_MESSAGE);
		
		this.log.flush(true);
		this.log.flush(true);
	}
	
	/**
	 * flush(false) must discard the buffered debug entry rather than keep it, because the
	 * following flush(true) is expected to write nothing.
	 */
	public void testFlushingTwiceOnlyWritesOnceEvenIfFirstCallDoesntWrite()
	{
		this.mockLog.expects(never())
			.method("asDebug")
			.with(eq(LOG_MESSAGE_WITH_TIME));
		
		this.log.asDebug(LOG_MESSAGE);
		
		this.log.flush(false);
		this.log.flush(true);
	}

	public void testAsDebugStringNotWritten()
	{
		this.log.asDebug(LOG_MESSAGE);
		
		// The expectation is set after the call but before the flush, since a buffered entry must
		// not have reached the mock yet.
		this.mockLog.expects(never())
			.method("asDebug")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(false);
	}

	public void testAsDebugString()
	{
		this.log.asDebug(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}
	
	/**
	 * Throwables are expected to reach the mock as the very same object with no time prefix, since
	 * same(e) checks identity.
	 */
	public void testAsDebugThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asDebug(e);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(same(e));

		this.log.flush(true);
	}

	/**
	 * For key-based calls the prefix goes on the key, and the message is expected unchanged.
	 */
	public void testAsDebugKeyString()
	{
		this.log.asDebug(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	/**
	 * A single object is expected to be forwarded as is to the mock's three-argument overload, not
	 * wrapped in an array.
	 */
	public void testAsDebugKeyObjectString()
	{
		Object object = new Object();
		this.log.asDebug(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsDebugKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asDebug(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	/**
	 * An empty Object[] selects the array overload at compile time, and the mock expects that same
	 * array back.
	 */
	public void testAsDebugKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asDebug(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asDebug")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	/**
	 * The error, fatal, info, trace and warning groups below repeat the debug cases, each checked
	 * against the method of the same level.
	 */
	public void testAsErrorString()
	{
		this.log.asError(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	/**
	 * Unlike a debug entry, an error entry is expected to be written even when flushing with
	 * false.
	 */
	public void testAsErrorStringLogsRegardless()
	{
		this.log.asError(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(false);
	}

	public void testAsErrorThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asError(e);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(same(e));

		this.log.flush(true);
	}

	public void testAsErrorKeyString()
	{
		this.log.asError(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsErrorKeyObjectString()
	{
		Object object = new Object();
		this.log.asError(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsErrorKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asError(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsErrorKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asError(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asError")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}
	
	public void testAsFatalString()
	{
		this.log.asFatal(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	public void testAsFatalThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asFatal(e);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(same(e));

		this.log.flush(true);
	}

	public void testAsFatalKeyString()
	{
		this.log.asFatal(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsFatalKeyObjectString()
	{
		Object object = new Object();
		this.log.asFatal(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsFatalKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asFatal(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsFatalKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asFatal(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asFatal")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsInfoString()
	{
		this.log.asInfo(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	public void testAsInfoThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asInfo(e);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(same(e));

		this.log.flush(true);
	}

	public void testAsInfoKeyString()
	{
		this.log.asInfo(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsInfoKeyObjectString()
	{
		Object object = new Object();
		this.log.asInfo(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsInfoKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asInfo(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsInfoKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asInfo(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asInfo")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}
	
	public void testAsTraceString()
	{
		this.log.asTrace(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	public void testAsTraceThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asTrace(e);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(same(e));

		this.log.flush(true);
	}

	public void testAsTraceKeyString()
	{
		this.log.asTrace(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsTraceKeyObjectString()
	{
		Object object = new Object();
		this.log.asTrace(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsTraceKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asTrace(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsTraceKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asTrace(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asTrace")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}
	
	public void testAsWarningString()
	{
		this.log.asWarning(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	public void testAsWarningThrowable() throws Exception
	{
		Exception e = new Exception();
		this.log.asWarning(e);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(same(e));

		this.log.flush(true);
	}

	public void testAsWarningKeyString()
	{
		this.log.asWarning(KEY, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(eq(KEY_WITH_TIME), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsWarningKeyObjectString()
	{
		Object object = new Object();
		this.log.asWarning(KEY, object, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(eq(KEY_WITH_TIME), same(object), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsWarningKeyObjectObjectString()
	{
		Object object1 = new Object();
		Object object2 = new Object();
		this.log.asWarning(KEY, object1, object2, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(eq(KEY_WITH_TIME), same(object1), same(object2), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	public void testAsWarningKeyAObjectString()
	{
		Object[] objectArray = new Object[0];
		this.log.asWarning(KEY, objectArray, LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("asWarning")
			.with(eq(KEY_WITH_TIME), same(objectArray), eq(LOG_MESSAGE));

		this.log.flush(true);
	}

	/**
	 * Test the "deprecated" log value - should be forwarded to wrapped object.
	 */
	public void testAsDeprecated()
	{
		// as_deprecated text is expected to get the same time prefix as the other plain-text
		// calls.
		log.as_deprecated(LOG_MESSAGE);
		
		this.mockLog.expects(once())
			.method("as_deprecated")
			.with(eq(LOG_MESSAGE_WITH_TIME));

		this.log.flush(true);
	}

	public void testClose()
	{
		// close is expected to pass through immediately with no flush, so the expectation is set
		// before the call.
		this.mockLog.expects(once())
    	.method("close");
		
		this.log.close();
	}

    /**
     * Test that getThreshold() is forwarded to the underlying object.
     */
	public void testGetThreshold()
	{
		// The mock supplies "DEBUG", and the wrapper must hand that value back unchanged.
		this.mockLog.expects(once())
		.method("getThreshold")
		.will(returnValue("DEBUG"));
		
		assertEquals("DEBUG", this.log.getThreshold());
	}

	/**
	 * Test that isLogging() is forwarded to the underlying object.
	 */
	public void testIsLogging()
	{
		this.mockLog.expects(once())
			.method("isLogging")
			.will(returnValue(true));
	
		assertEquals(true, this.log.isLogging());
	}

    /**
     * Test that setThreshold() is forwarded to the underlying object.
     */
	public void testSetThreshold()
	{
		this.mockLog.expects(once())
		.method("setThreshold")
		.with(eq("DEBUG"));
		
		this.log.setThreshold("DEBUG");
	}
}
