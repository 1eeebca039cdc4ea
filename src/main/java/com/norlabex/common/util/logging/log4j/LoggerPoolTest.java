/*
 * Exercises LoggerPool against the real log4j repository: each test starts and ends with an
 * emptied Hierarchy, so LogManager.getCurrentLoggers() counts exactly the loggers the pool created
 * in that test. The tests expect a name to map to one logger while it is out, a returned logger to
 * be handed out again under a new name instead of a new one being made, and getLoggerCount,
 * allReturned and getFreeLoggerNames to report what was created, what is still out and which names
 * are free.
 */
package com.norlabex.common.util.logging.log4j;

import java.util.Enumeration;

import junit.framework.TestCase;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class LoggerPoolTest extends TestCase
{
  private LoggerPool m_pool;

  public LoggerPoolTest(String name)
  {
    super(name);
  }

  protected void setUp() throws Exception
  {
    super.setUp();
    clearLoggers();
    m_pool = new LoggerPool();
  }

  public void tearDown()
  {
    clearLoggers();
  }

  private void clearLoggers()
  {
    // The cast assumes the default repository is a Hierarchy; clear() drops every logger so counts
    // from earlier tests do not leak in.
    Hierarchy h = (Hierarchy) LogManager.getLoggerRepository();
    h.clear();
  }

  public void testGetNamedLoggerFromPool() throws Exception
  {
    Logger logger = m_pool.getLogger("logger1");
    assertNotNull("We should get a valid logger",logger);
  }

  public void testGettingDifferentlyNamedLoggersGetsDifferentLoggers() throws Exception
  {
    Logger foo = m_pool.getLogger("foo");
    Logger bar = m_pool.getLogger("bar");

    assertNotSame("Loggers should be different",foo,bar);

    assertEquals("Should have used 2 Loggers", 2,countElements(LogManager.getCurrentLoggers()));
  }

  public void testGettingSimilarlyNamedLoggersGetsSameLoggers() throws Exception
  {
    Logger one = m_pool.getLogger("ident");
    Logger two = m_pool.getLogger("ident");

    assertSame("Loggers should be the same object",one,two);
    assertEquals("Should have used 1 Logger",1,countElements(LogManager.getCurrentLoggers()));
  }

  public void testReturnAndGetLogger() throws Exception
  {
    Logger foo = m_pool.getLogger("foo");
    m_pool.returnLogger(foo);
    Logger bar = m_pool.getLogger("bar");

    // Expects the pool to reuse foo for bar rather than create a second logger, so only one exists
    // in the repository.
    assertSame("Should have retrieved the same logger",foo,bar);
    assertEquals("Should have used 1 Loggers",1,countElements(LogManager.getCurrentLoggers()));
  }

  public void testLogNotRetainedAgainstNameAfterReturn() throws Exception
  {
    Logger foo = m_pool.getLogger("foo");
    m_pool.returnLogger(foo);
    m_pool.getLogger("bar");
    Logger fooAgain = m_pool.getLogger("foo");

    // Once foo has been reused as bar, asking for foo again must yield a new logger, giving two in
    // total.
    assertNotSame("foo should be a different logger", foo, fooAgain);
    assertEquals("Should have used 2 Loggers",2,countElements(LogManager.getCurrentLoggers()));
  }

  public void testCountLoggers()throws Exception
  {
    Logger foo = m_pool.getLogger("foo");
    assertEquals(1,m_pool.getLoggerCount());

    m_pool.getLogger("bar");
    assertEquals(2,m_pool.getLoggerCount());

    m_pool.returnLogger(foo);
    // The count is of loggers created, not loggers out, so returning foo leaves it at 2.
    assertEquals(2,m_pool.getLoggerCount());
  }

  /**
   * Consumes the enumeration to its end; an empty one gives 0.
   */
  private int countElements(Enumeration<?> e)
  {
    int count = 0;
    while (e.hasMoreElements())
    {
      count++;
      e.nextElement();
    }
    return count;
  }

  public void testAllReturnedForEmptyPool() throws Exception
  {
    assertTrue(m_pool.allReturned());
  }

  public void testReturnedForNonReturnedLogger()  throws Exception
  {
    Logger logger = m_pool.getLogger("testLogger");
    try{
      assertFalse(m_pool.allReturned());
    }finally{
      // Returning in finally leaves the pool with nothing out even when the assertion fails.
      m_pool.returnLogger(logger);
    }
  }

  public void testReturnedForReturnedLogger()   throws Exception
  {
    Logger logger = m_pool.getLogger("testLogger");
    m_pool.returnLogger(logger);

    assertTrue(m_pool.allReturned());
  }

  public void testLoggerNotAddedToFreeNamesMoreThanOnceWhenReturned()
  {
    Logger testLogger = m_pool.getLogger("testLogger");
    m_pool.returnLogger(testLogger);
    m_pool.returnLogger(testLogger);

    // Returning the same logger twice must still leave one free name, not a duplicate entry.
    assertEquals(1,m_pool.getFreeLoggerNames().size());
  }
}
