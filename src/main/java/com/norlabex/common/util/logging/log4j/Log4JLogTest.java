package com.norlabex.common.util.logging.log4j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

import junit.framework.TestCase;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

/**
 * Test Log4JLog implementation of the ILog interface.
 * <p/>
 * There are so many possible (read NEEDED) tests here that we will need to fall back on
 * the assumption that Log4J is properly tested by Log4J and that if we are just implementing
 * a facade, then we don't have to test into Log4J to be sure that whats behind the facade
 * is being tested.
 */

public class Log4JLogTest extends TestCase
{
    private static final String ANOTHER_LOG_IDENTIFIER = "aNewLog";

    private static final String LOG_IDENTIFIER = "myLog1";

    private static final String YET_ANOTHER_LOG_IDENTIFIER = "appenderLogS";

    /**
     * Test that a newly constructed logger is actually "logging"
     */
    public void test_Should_Indicate_Logging_Immediately_On_Construction() throws Exception
    {
        // Arguments are an empty layout, a lower-case threshold, a 10000-byte maximum size and 10
        // backups.
        final Log4JLog log = new Log4JLog("build", "testLogFile", "", "debug", "myLog", "10000", 10);
        // isLogging reflects only closed, so it is true even before any setup has run.
        assertTrue(log.isLogging());
    }

    /**
     * Test that a closed logger no longer logging.
     */
    public void test_Should_Indicate_Not_Logging_After_Close() throws Exception
    {
        final Log4JLog log = new Log4JLog("build", "testLogFile", "", "debug", "myLog", "10000", 10);
        log.close();
        assertFalse(log.isLogging());
    }

    public void testOpenAfterCloseShouldReuseLog() throws Exception
    {
        Log4JLog log = new Log4JLog("build", "testLogFile", "", "fatal", LOG_IDENTIFIER, "10000", 10);

        //have to do at least one log action so that the logger
        //gets set up before it is closed.
        log.asDebug("Text");

        log.close();

        // The count is taken after the first close. The second identifier should reuse the freed
        // name, so the pool creates no new one.
        int startCount = Log4JLog.loggerPool.getLoggerCount();

        log = new Log4JLog("build", "testLogFile", "", "fatal", "myLog2", "10000", 10);
        log.asDebug("Text");
        log.close();

        assertEquals(startCount, Log4JLog.loggerPool.getLoggerCount());
    }

    /**
     * Logs may be kept as members of classes that get serialized.
     * These logs must be serializable and their internal appenders must be hooked up
     * back to the existing log4j configuration.
     *
     * @throws Exception
     */
    public void testShouldBeAbleToSerializeLog() throws Exception
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final ObjectOutputStream oos = new ObjectOutputStream(baos);

        final Log4JLog log = new Log4JLog("build", "testLogFile", "", "fatal", LOG_IDENTIFIER, "10000", 10);
        log.asDebug("Text");
        oos.writeObject(log);
        oos.close();

        final ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        final ObjectInputStream ois = new ObjectInputStream(bais);
        final Log4JLog deserialized = (Log4JLog)ois.readObject();
        assertNotNull(deserialized);
        // The same identifier in the same pool yields the same Logger instance, which is how the
        // deserialized copy reconnects to the original.
        assertSame(log.logger, deserialized.logger);
    }

    public void testShouldLogAfterSerializingBeforeFirstLog() throws Exception
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(new Log4JLog("build", "testLogFile", "", "fatal", "serialLog", "10000", 10));
        oos.close();

        final Log4JLog deserialized = (Log4JLog)new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray())).readObject();
        // Setup has not run yet, so this first log call runs it on the deserialized copy.
        deserialized.asDebug("Text");
        deserialized.close();
    }

    /**
     * Ensures that when a new logger is added with a different max file size
     * and max backups settings, that it gets set on the logger.
     * @throws Exception
     */
    public void testMakeEntryShouldCauseLoggerToTakeOnMaximumSettings() throws Exception
    {
        final Log4JLog log = new Log4JLog("dir", "anotherLogFile", "", "fatal", ANOTHER_LOG_IDENTIFIER, "10000", 10);
        log.asDebug("Wheeeee!");
        // The log was not closed, so looking up its identifier in the pool returns the logger it
        // is using.
        final Logger logger = Log4JLog.loggerPool.getLogger(ANOTHER_LOG_IDENTIFIER);
        final RollingFileAppender appender = (RollingFileAppender)logger.getAppender(Log4JLog.getAppenderName(ANOTHER_LOG_IDENTIFIER));
        assertNotNull(appender);
        // log4j reads "10000" as 10000 bytes.
        assertEquals(10000L, appender.getMaximumFileSize());
        assertEquals(10, appender.getMaxBackupIndex());
        // logDir and fileName are joined with no separator.
        assertEquals("diranotherLogFile", appender.getFile());
    }

    /**
     * Ensure that a console appender can be successfully added to a logger.
     */
    public void testAddConsoleAppender() throws Exception
    {
        final Log4JLog log = new Log4JLog("dir", "anotherLogFile", "", "fatal", ANOTHER_LOG_IDENTIFIER, "10000", 10);
        log.asDebug("Text");
        // This test shares its identifier with an earlier unclosed log, so the pooled logger may
        // already carry appenders. Only the name "test" is checked.
        assertNull(log.logger.getAppender("test"));
        log.addConsoleAppender("test", "");
        assertTrue(log.logger.getAppender("test") instanceof ConsoleAppender);
    }

    /**
     * Ensure that if several threads all request log objects with the same name,
     * the threads gracefully handle the asynchrony of the condition.  If not,
     * then multiple appenders get created for the same logger.
     *
     * @throws Exception
     */
    public void testMultupleAppendersAreNotCreated() throws Exception
    {
        final Thread[] threads = new Thread[50];
        // The threshold is debug so that every thread's asDebug passes the level check and reaches
        // setup and appender creation.
        final Log4JLog log = new Log4JLog("dir", "anotherLogFileForThreads", "%t: %m%n", "debug", YET_ANOTHER_LOG_IDENTIFIER, "10000", 10);
        final CyclicBarrier barrier = new CyclicBarrier(threads.length);
        for (int i = 0; i < threads.length; i++)
        {
            threads[i] = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        //Ensure that all threads start more or less at the same time.
                        barrier.await();
                    }
                    catch (final InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    catch (final BrokenBarrierException e)
                    {
                        e.printStackTrace();
                    }
                    log.asDebug("This is a line of log.");
                }

            }, "Thread " + i);
            threads[i].start();
        }

        //Wait for all the threads to finish.
        for (final Thread thread : threads)
        {
            // Each join waits at most 5 seconds.
            thread.join(5000);
        }

        //We should have only one appender.
        final Enumeration<Appender> enumerator = log.getLogger().getAllAppenders();
        int numAppenders = 0;
        while (enumerator.hasMoreElements())
        {
            enumerator.nextElement();
            numAppenders++;
        }

        // Exactly one appender shows that completeSetup and appendToLogFile did not both attach
        // one, and that no thread attached a second.
        assertEquals(1, numAppenders);
        log.close();
    }
}
