/*
 * Adapts the two-argument IHttpLogger to the shared ShipsLog.out log. Six small stateless classes
 * each forward a key and message at one fixed level, and getLog picks one of them from a level
 * name.
 */
package com.norlabex.common.util.logging;

public class HttpShipsLogLoggerFactory {

    /**
     * Looks up ShipsLog.out on every call, so it follows whatever that field holds at the time.
     */
    public static class ShipsLogLoggerTrace implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asTrace(key, message);

        }
    }

    public static class ShipsLogLoggerDebug implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asDebug(key, message);

        }
    }

    public static class ShipsLogLoggerWarn implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asWarning(key, message);

        }
    }

    public static class ShipsLogLoggerError implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asError(key, message);

        }
    }

    public static class ShipsLogLoggerFatal implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asFatal(key, message);

        }
    }

    public static class ShipsLogLoggerInfo implements IHttpLogger {

        public void log(String key, String message) {

            ShipsLog.out.asInfo(key, message);

        }
    }

    /**
     * Returns a new log instance for the specified log level.
     * 
     * @param logAsLevel
     *            The level to log at. Unknown levels default to DEBUG.
     * @return A specific log - never null.
     */
    public static IHttpLogger getLog(String logAsLevel) {
        IHttpLogger result;
        // Matching is exact and case-sensitive, with the literal first, so a null level falls
        // through to the else branch instead of throwing; "warn", for example, is not recognised.
        if ("DEBUG".equals(logAsLevel)) {
            result = new ShipsLogLoggerDebug();
        } else if ("TRACE".equals(logAsLevel)) {
            result = new ShipsLogLoggerTrace();
        } else if ("WARN".equals(logAsLevel)) {
            result = new ShipsLogLoggerWarn();
        } else if ("INFO".equals(logAsLevel)) {
            result = new ShipsLogLoggerInfo();
        } else if ("ERROR".equals(logAsLevel)) {
            result = new ShipsLogLoggerError();
        } else if ("FATAL".equals(logAsLevel)) {
            result = new ShipsLogLoggerFatal();
        } else {
            // Unknown or null levels are reported at error level on each call, and a fresh DEBUG
            // adapter is still returned, so callers never get null.
            ShipsLog.out.asError("LogFactory", "Invalid log level '"
                    + logAsLevel + "', defaulting to " + "DEBUG");
            result = new ShipsLogLoggerDebug();
        }
        return result;
    }

}
