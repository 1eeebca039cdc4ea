package com.norlabex.common.util.logging.log4j;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class maintains a pool of loggers.
 */
public class LoggerPool
{
    /**
     * This is the number of names ever created. It never decreases, so reusing freed names keeps
     * it flat.
     */
    private int m_number = 0;

    /**
     * Recently retuned loggers
     */
    private List<String> m_freeNames = new LinkedList<String>();

    /**
     * After a return no entry maps to the returned logger, so a reused name serves only one
     * identifier at a time.
     */
    private Map<String, Logger> namesToLoggers = new HashMap<String, Logger>();

    /**
     * This either hands out a new logger, or one thats been returned.
     */
    public synchronized Logger getLogger(final String loggerName)
    {
        Logger logger = this.namesToLoggers.get(loggerName);
        if (logger == null)
        {
            logger = getLogger();
            // With additivity off, events do not also reach the appenders of ancestor loggers.
            logger.setAdditivity(false);
            this.namesToLoggers.put(loggerName, logger);
        }
        return logger;
    }

    private Logger getLogger()
    {
        String logName;
        if (m_freeNames.size() == 0)
        {
            m_number++;
            // Names run "logger1", "logger2" and so on. log4j returns the same Logger for the same
            // name, so a reused name gives back the same object.
            logName = "logger" + m_number;
        }
        else
        {
            // The oldest freed name is reused first.
            logName = m_freeNames.remove(0);
        }
        final Logger logger = Logger.getLogger(logName);
        return logger;
    }

    /**
     * Used when a particular logger has been closed and can be used to handle
     * a future request for a logger.
     *
     * @param logger
     *            to be returned.
     */
    public synchronized void returnLogger(final Logger logger)
    {
        final Iterator<Map.Entry<String, Logger>> iterator = this.namesToLoggers.entrySet().iterator();
        while (iterator.hasNext())
        {
            final Map.Entry<String, Logger> entry = iterator.next();
            // The comparison is by identity, and every identifier mapped to this logger is
            // removed.
            if (entry.getValue() == logger)
            {
                iterator.remove();
            }
        }
        // Returning the same logger twice adds its name only once.
        if (!m_freeNames.contains(logger.getName()))
        {
            m_freeNames.add(logger.getName());
        }
    }

    /**
     * The total number of loggers this pool has managed.
     *
     * @return
     */
    int getLoggerCount()
    {
        return m_number;
    }

    public boolean allReturned()
    {
        return namesToLoggers.size() == 0;
    }

    /**
     * Mostly useful to tests.
     *
     * @return
     */
    List<String> getFreeLoggerNames()
    {
        // This is the pool's own list, so changes made by a caller affect which names are handed
        // out.
        return m_freeNames;
    }

}
