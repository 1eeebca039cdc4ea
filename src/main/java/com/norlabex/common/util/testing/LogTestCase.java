package com.norlabex.common.util.testing;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.logging.ShipsLog;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * A parent test class that wraps the test cases with code that stubs
 * out the log
 */
public abstract class LogTestCase extends MockObjectTestCase {

    private ILog m_sessionLog;
    private ILog m_kernelLog;

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        //Stub out the log
        Mock stubbedLogMock = mock(ILog.class);
        // Accepts any call, so logging by the code under test cannot fail the test.
        stubbedLogMock.stubs();

        // The static loggers are shared, so the originals are saved here for tearDown to put back
        // for later tests.
        m_sessionLog = ShipsLog.out;
        m_kernelLog = ShipsLog.kernel;

        ShipsLog.out = (ILog) stubbedLogMock.proxy();
        ShipsLog.kernel = (ILog) stubbedLogMock.proxy();

        super.setUp();
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception {
        ShipsLog.out = m_sessionLog;
        ShipsLog.kernel = m_kernelLog;

        super.tearDown();
    }

}
