/*
 * Checks that the layout built by Log4JLog rewrites formatted log text using the regex and
 * replacement pair set as a system property override in setUp. Each test formats a LoggingEvent
 * directly with that layout instead of going through an appender, so the assertions look only at
 * the returned string.
 */
package com.norlabex.common.util.logging.log4j;

import com.norlabex.systemProperties.SystemProperties;

import junit.framework.TestCase;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Tests that ObfuscatingPatternLayout replaces text matching the configured
 * pattern and leaves non-matching text untouched
 */
public class ObfuscatingPatternLayoutTest extends TestCase
{
  private static final String LOG_IDENTIFIER = "ObfuscatingPatternLayoutTestLog";
  private static final String APPENDER_IDENTIFIER = "mockAppender";

  /**
   * Matches four groups of four digits, the first three each optionally followed by one non-digit,
   * such as "1234 1234 1234 1234" or "1234123412341234".
   */
  private static final String pattern = "(\\d{4}\\D?){3}\\d{4}";
  private static final String replacement = "XXXX XXXX XXXX XXXX";

  protected void setUp() throws Exception
  {
    super.setUp();

    // Set before any Log4JLog is made, because the layout reads this property when it is
    // constructed.
    SystemProperties.setOverrideValueOnList(ObfuscatingPatternLayout.OBFUSCATION_OPTIONS,
                                            pattern,replacement);
  }

  public void testFormatReplacesMatchingPattern()
  {
    Log4JLog.createFileAppender(APPENDER_IDENTIFIER,"logfile",null);

    Log4JLog log = new Log4JLog("dir","logfile","","INFO",LOG_IDENTIFIER,"1024",0);

    Logger logger = Logger.getLogger(LOG_IDENTIFIER);

    String toLog = "1234 1234 1234 1234";

    //create a logging event directly and format it with the layout
    LoggingEvent event = new LoggingEvent("org.apache.log4j.Logger",logger,
                                          Level.INFO,toLog,null);
    String result = log.getObfuscatingPatternLayout().format(event);

    assertTrue(result.contains(replacement));
    assertFalse(result.contains(toLog));
  }

  public void testFormatDoesNotReplaceNonMatchingPattern()
  {
    Log4JLog.createFileAppender(APPENDER_IDENTIFIER,"logfile",null);

    Log4JLog log = new Log4JLog("dir","logfile","","INFO",LOG_IDENTIFIER,"1024",0);

    Logger logger = Logger.getLogger(LOG_IDENTIFIER);

    // Three-digit groups cannot satisfy \d{4}, so nothing is replaced and the original text must
    // survive.
    String toLog = "123 123 234 234";

    //create a logging event directly and format it with the layout
    LoggingEvent event = new LoggingEvent("org.apache.log4j.Logger",logger,
                                          Level.INFO,toLog,null);
    String result = log.getObfuscatingPatternLayout().format(event);

    assertFalse(result.contains(replacement));
    assertTrue(result.contains(toLog));
  }
}
