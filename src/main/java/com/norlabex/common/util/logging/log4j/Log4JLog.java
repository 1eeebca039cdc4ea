package com.norlabex.common.util.logging.log4j;

import com.norlabex.common.util.logging.BaseLog;
import com.norlabex.systemProperties.SystemProperties;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.regex.Pattern;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

/**
 * BaseLog base implementation for Log4J ILog.
 */
public class Log4JLog extends BaseLog implements Serializable
{
	private static final long serialVersionUID = 5489069527169315535L;

	/**
     * The logger implementation
     */
    protected transient Logger logger;

    private final String name;

    /**
     * logDir and fileName are concatenated with no separator, so logDir must carry its own
     * trailing separator. "dir" + "anotherLogFile" gives "diranotherLogFile".
     */
    private String logDir = null;

    private String layout = null;

    private final String fileName;

    private final String identifier;

    private final String maxFileSize;

    private final int maxBackups;

    private volatile boolean setup = false;

    private boolean setupLogFile = false;

    private boolean closed = false;

    /**
     * The pool is static and shared by every instance, so two instances with the same identifier
     * use the same log4j Logger.
     */
    static LoggerPool loggerPool = new LoggerPool();

    private static ObfuscatingPatternLayout opl;

    //Expected name of the property whose value should be a regex pattern.
    //Strings passed to the underlying logger that match this pattern will be dropped.
    private static final String LOG_FILTER_ERRORS_KEY = "log.filter.errors";
    /**
     * Static and shared. It is set by the first createFileAppender that finds the property, then
     * applies to all instances and is never reset to null.
     */
    private static Pattern logErrorFilterPattern;

    //used to protect the state.
    private transient Object mutex = new Object();

    /**
     * Constructor sets up the log system and assigns identifier and filename to
     * the tool log file log name
     *
     * @param logDir         the logDir
     * @param filename       the filename
     * @param layout         the layout
     * @param threshold      the threshold
     * @param identifier     the identifier
     * @param maxFileSize    the maximum file size
     * @param maxBackups     the number of backups
     */
    public Log4JLog(final String logDir, final String filename, final String layout, final String threshold,
            final String identifier, final String maxFileSize, final int maxBackups)
    {
        this.logDir = logDir;
        this.layout = layout;
        this.name = identifier;
        this.fileName = filename;
        // The threshold is upper-cased first, so lower-case names such as "debug" or "fatal"
        // resolve.
        this.threshold = LogLevel.valueOf(threshold.toUpperCase());
        this.identifier = identifier;
        this.maxFileSize = maxFileSize;
        this.maxBackups = maxBackups;
    }

    /**
     * Ensure that this object is set up correctly.
     */
    private void doSetup()
    {
        // The check outside the lock skips locking once set up. The repeat inside the lock stops
        // two threads that both passed the first check from running completeSetup twice and adding
        // two appenders. After close, setup never runs again.
        if ((!this.setup) && (!this.closed))
        {
            synchronized (this.mutex)
            {
                if ((!this.setup) && (!this.closed))
                {
                    completeSetup();
                }
            }
        }
    }

    /**
     * Has to be called synchronized on the mutex.
     */
    private void completeSetup()
    {
        //Establish a logger.
        this.logger = loggerPool.getLogger(this.identifier);

        //Ensure a file appender is present.
        Enumeration<Appender> appenders = this.logger.getAllAppenders();
        // A file appender is added only when the pooled logger has none. A logger handed out again
        // for the same identifier may still carry the appender an earlier instance attached.
        if (appenders != null && !appenders.hasMoreElements())
        {
            final Appender app = createFileAppender(getAppenderName(this.identifier), this.logDir + this.fileName,
                    this.layout);
            this.logger.addAppender(app);
        }

        //Ensure that the underlying logger is reflecting the current max file size,
        //and max backups values.  We need to update max file size and max backups here
        //incase those things have been changed.
        appenders = this.logger.getAllAppenders();
        // These values go to every rolling appender, including ones added by an earlier instance,
        // so the latest constructor's size and backup count win.
        if (appenders != null)
        {
            while (appenders.hasMoreElements())
            {
                final Appender app = appenders.nextElement();
                if (app instanceof RollingFileAppender)
                {
                    ((RollingFileAppender)app).setMaxBackupIndex(this.maxBackups);
                    ((RollingFileAppender)app).setMaxFileSize(this.maxFileSize);
                }
            }
        }

        //Ensure that the logger level is set per our current level setting.
        this.logger.setLevel(XLevel.toLevel(threshold.toString()));

        //Setup is done.
        this.setup = true;
    }

    /**
     * This is abstracted out so that it can be seen from JUnit tests.
     *
     * @param identifier
     * @return
     */
    static String getAppenderName(final String identifier)
    {
        // "myLog1" gives "myLog1Appender". appendToLogFile looks the appender up by this name, so
        // both paths must build it the same way.
        return identifier + "Appender";
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#close()
     */
    @Override
    public final void close()
    {
        // If setup never ran there is no logger to return to the pool; only closed is set.
        if (this.setup)
        {
            if (this.logger != null)
            {
                //remove all appenders;
                Enumeration<Appender> appenders = this.logger.getAllAppenders();
                if (appenders != null)
                {
                    while (appenders.hasMoreElements())
                    {
                        final Appender app = appenders.nextElement();
                        //Should never happen.
                        if (app != null)
                        {
                            app.close();
                        }
                    }
                    //have to do this to ensure the underlying logger is clean
                    //for when it gets re-used.
                    this.logger.removeAllAppenders();
                }
                // Returning the logger frees its name for a later identifier. Removing the
                // appenders above keeps that next user from writing into this file.
                loggerPool.returnLogger(this.logger);
                this.logger = null;
            }
            this.setup = false;
        }
        // closed is never cleared, so a closed instance stays closed and doSetup will not set it
        // up again.
        this.closed = true;
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#isLogging()
     */
    @Override
    public boolean isLogging()
    {
        return (!this.closed);
    }

    /**
     * Uses MessageFormat to fill the objects into the message; without
     * objects the message is returned unchanged.
     *
     * @param message
     * @param objects
     * @return
     */
    private String formatMessage(final String message, final Object[] objects)
    {
        // With null objects the message is used as is, so braces and quotes pass through. With
        // objects, MessageFormat fills placeholders: "Got {0}" with {5} gives "Got 5".
        if (objects == null)
        {
            return message;
        }
        else
        {
            return MessageFormat.format(message, objects);
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#isEnabledFor(com.norlabex.common.util.logging.BaseLog.LogLevel)
     */
    @Override
    public boolean isEnabledFor(final LogLevel level)
    {
        // Precondition: the log is still open. After close, doSetup does nothing and logger stays
        // null.
        doSetup();
        final Level priority = getPriority(level);

        return this.logger.isEnabledFor(priority);
    }

    /**
     * returns the proper priority based on the desired logging level
     *
     * @param level
     * @return Priority to be used in the logger
     */
    private Level getPriority(final LogLevel level)
    {
        return XLevel.toLevel(level.toString());
    }

    /**
     * @see com.norlabex.common.util.logging.BaseLog#makeEntry(com.norlabex.common.util.logging.BaseLog.LogLevel,
     *      java.lang.String, java.lang.Object[], java.lang.String)
     */
    @Override
    public void makeEntry(final LogLevel level, final String key, final Object[] objects, final String str)
    {
        doSetup();
        if (isEnabledFor(level))
        {
            // The key and the message are joined with a colon: key "EXCP" and text "x" give
            // "EXCP:x".
            final String text = key + ":" + formatMessage(str, objects);
            logAtPriority(level, text);
        }
    }

    /**
     * @param level
     * @param text
     */
    private void logAtPriority(final LogLevel level, final String text)
    {
        // This runs once per instance. appendToLogFile adds nothing when completeSetup has already
        // attached an appender under the same name.
        if (!this.setupLogFile)
        {
            appendToLogFile(this.logger, this.logDir, this.fileName, this.layout, this.identifier);
            this.setupLogFile = true;
        }
        //Log only if we should.
        if ((null == logErrorFilterPattern) ||
                (null == text) ||
                (!logErrorFilterPattern.matcher(text).find()))
        {
            // A text is dropped when the filter matches anywhere in it (find, not a full match). A
            // null text skips the filter and goes to log4j.
            this.logger.log(getPriority(level), text);
        }
    }

    /**
     * @see com.norlabex.common.util.logging.BaseLog#makeEntry(com.norlabex.common.util.logging.BaseLog.LogLevel,
     *      java.lang.String)
     */
    @Override
    public void makeEntry(final LogLevel level, final String text)
    {
        doSetup();
        if (isEnabledFor(level))
        {
            logAtPriority(level, text);
        }
    }

    /**
     * @see com.norlabex.common.util.logging.BaseLog#setThreshold(java.lang.String)
     */
    @Override
    public final void setThreshold(final String newThreshold)
    {
        super.setThreshold(newThreshold);

        Level level = null;
        // Only the exact name "WARNING" is mapped here to log4j WARN; every other name, including
        // "WARN", goes through XLevel.
        if ("WARNING".equals(newThreshold))
        {
            level = Level.WARN;
        }
        else
        {
            level = XLevel.toLevel(newThreshold);
        }

        //The underlying logger only exists once setup is done.
        if (this.setup)
        {
            // Before setup, completeSetup applies the level from the threshold field instead.
            this.logger.setLevel(level);
        }
    }

    /**
     * Appends the log file for different log name
     *
     * @param logger
     * @param logDir
     * @param fileName
     * @param layout
     * @param identifier
     */
    public static void appendToLogFile(final Logger logger, final String logDir, final String fileName, final String layout, final String identifier)
    {
        final String appenderName = getAppenderName(identifier);
        final String filename = logDir + fileName;

        // The lookup is by appender name, so calling this again for the same identifier adds no
        // duplicate appender.
        if ((logger.getAppender(appenderName) == null))
        {
            final Appender app = createFileAppender(appenderName, filename, layout);
            logger.addAppender(app);
        }

    }

    public ObfuscatingPatternLayout getObfuscatingPatternLayout()
    {
        return opl;
    }

    /**
     * Appender creator method
     *
     * @param appenderName
     * @param filename
     * @param layoutPattern
     * @return RollingFileAppender
     */
    public static Appender createFileAppender(final String appenderName, final String filename, final String layoutPattern)
    {
        RollingFileAppender app = null;
        try
        {
            // Each appender gets its own layout, which is also kept in the static opl.
            opl = new ObfuscatingPatternLayout(layoutPattern);
            app = new RollingFileAppender(opl, filename);
            app.setName(appenderName);

            String filterPattern = SystemProperties.getInstance().getValue(LOG_FILTER_ERRORS_KEY);
            // A blank or whitespace-only value means no filter. An invalid regex makes
            // Pattern.compile throw PatternSyntaxException, which the IOException catch below does
            // not handle, so it reaches the caller.
            if ((null != filterPattern) && (0 != filterPattern.trim().length()))
            {
                //When this is not set correctly, we should fail
                //at initialization time and bring the system
                //down.
                logErrorFilterPattern = Pattern.compile(filterPattern);
            }
        }
        catch (final IOException e)
        {
            // When the file cannot be opened, the method returns null.
            System.err.println("[Log4JLog] Exception during createFileAppender: " + e);
        }

        return app;
    }

    /**
     *
     * @see com.norlabex.common.interfaces.ILog#asDebug(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asDebug(final Throwable t)
    {
        // makeEntry must run before the direct logger calls below, since it calls doSetup and so
        // sets logger. Those direct calls pass the throwable to log4j for its stack trace, subject
        // only to log4j's own level check.
        asDebug("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.DEBUG, usefulExceptionMessage(t));
        if (t.getLocalizedMessage() != null)
        {
            // getMessage is used only when the localized message is null. When both are null, the
            // throwable never reaches log4j directly.
            this.logger.debug(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.debug(t.getMessage(), t);
            }
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#asTrace(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asTrace(final Throwable t)
    {
        asTrace("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.TRACE, usefulExceptionMessage(t));
        //Log4j doesn't do trace so route this to debug.
        if (t.getLocalizedMessage() != null)
        {
            this.logger.debug(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.debug(t.getMessage(), t);
            }
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#asInfo(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asInfo(final Throwable t)
    {
        asInfo("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.INFO, usefulExceptionMessage(t));
        if (t.getLocalizedMessage() != null)
        {
            this.logger.info(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.info(t.getMessage(), t);
            }
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#asWarning(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asWarning(final Throwable t)
    {
        asWarning("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.WARN, usefulExceptionMessage(t));
        if (t.getLocalizedMessage() != null)
        {
            this.logger.warn(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.warn(t.getMessage(), t);
            }
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#asError(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asError(final Throwable t)
    {
        asError("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.ERROR, usefulExceptionMessage(t));
        if (t.getLocalizedMessage() != null)
        {
            this.logger.error(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.error(t.getMessage(), t);
            }
        }
    }

    /**
     * @see com.norlabex.common.interfaces.ILog#asFatal(java.lang.Throwable
     *      aException)
     */
    @Override
    public final void asFatal(final Throwable t)
    {
        asFatal("EXCP", t, "ExceptionOccured");
        makeEntry(LogLevel.FATAL, usefulExceptionMessage(t));
        if (t.getLocalizedMessage() != null)
        {
            this.logger.fatal(t.getLocalizedMessage(), t);
        }
        else
        {
            if (t.getMessage() != null)
            {
                this.logger.fatal(t.getMessage(), t);
            }
        }
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        this.mutex = new Object();

        // logger is transient, so it is fetched again from the pool by identifier. In the same JVM
        // this gives back the original Logger.
        this.logger = loggerPool.getLogger(identifier);

        //make sure we're logging to the same appender.
        appendToLogFile(logger, logDir, fileName, this.layout, this.name);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "Log4JLog:" + this.fileName;
    }

    /**
     * This is a static method that allows unit testing to assert that all the
     * loggers have properly been closed. That's important because the way
     * loggers are pooled, if they are closed withour being returned, then they
     * are lost forever.
     */
    public static boolean allLoggersClosed()
    {
        // True only when no identifier still maps to a logger, that is, every logger handed out
        // has been returned.
        return loggerPool.allReturned();
    }

    public Logger getLogger()
    {
        return logger;
    }

    public void addConsoleAppender(String appenderName, String pattern)
    {
        // Setup must run first so that logger exists.
        doSetup();
        ObfuscatingPatternLayout patternLayout = new ObfuscatingPatternLayout(pattern);
        ConsoleAppender appender = new ConsoleAppender(patternLayout);
        appender.setName(appenderName);
        logger.addAppender(appender);
    }

    @Override
    public String getLogPath()
    {
        // This is the same concatenation used for the appender's file.
        return this.logDir + fileName;
    }
}
