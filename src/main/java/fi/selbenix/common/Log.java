/*
 * A level-filtered logger with plain, lazy and formatted message variants. Every public helper
 * goes to a log overload, which drops any message whose level number is above the current level.
 * It then calls performLog, which adds the calling class, method, line and thread, and appends any
 * throwable's stack trace. The line is printed to standard output only when useDefaultJavaLogging
 * is true. The level and the output switch are public static fields shared by the whole process.
 */
package fi.selbenix.common;

public class Log {

    public static boolean useDefaultJavaLogging = false;
    /**
     * A message passes when its level number is at most this value. With the default WARN (3),
     * ERROR and WARN pass, while INFO, DEBUG and VERBOSE are dropped.
     */
    public static int level = Level.WARN;

    @SuppressWarnings("WeakerAccess")
    public interface LogMessage {
        String message();
    }

    /**
     * Lower numbers are more severe, and the level filter relies on this ordering.
     */
    public static class Level {
        public static final int ERROR = 2;
        public static final int WARN = 3;
        public static final int INFO = 4;
        public static final int DEBUG = 5;
        public static final int VERBOSE = 6;
    }

    public static void log(int logLevel, String logMessage, Throwable e) {
        // A null message with a non-null throwable stays null, so performLog can use the stack
        // trace on its own.
        if (logMessage == null && e == null) {
            logMessage = "(null)";
        }

        if (logLevel > level) {
            return;
        }

        performLog(logLevel, logMessage, e, 0);
    }

    /**
     * stackLevel is added to the frame index performLog uses to find the caller. This lets a
     * wrapper report its own caller instead of itself.
     */
    public static void log(int logLevel, String logMessage, Throwable e, int stackLevel) {
        if (logMessage == null && e == null) {
            logMessage = "(null)";
        }

        if (logLevel > level) {
            return;
        }

        performLog(logLevel, logMessage, e, stackLevel);
    }

    private static void performLog(int logLevel, String logMessage, Throwable e, int stackLevel) {
        // Each helper reaches performLog through one log overload, so the caller sits at a fixed
        // depth. Index 5 is chosen for that depth, and stackLevel shifts it for extra wrapper
        // frames.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[5 + stackLevel];
        final String callerString = "["
                + caller.getClassName()
                + "." + caller.getMethodName()
                + ":" + caller.getLineNumber()
                + " ("+Thread.currentThread().getName()+")]";

        if (e != null) {
            String eString;
            try {
                eString = android.util.Log.getStackTraceString(e);
            } catch (RuntimeException logRuntimeException) {
                // fall back when android.util.Log is unavailable
                eString = e.toString();
            }

            // Example: error("save failed", e) yields "save failed, " followed by the trace, while
            // error(e) yields the trace alone.
            if (logMessage == null) {
                logMessage = eString;
            } else {
                logMessage += ", " + eString;
            }
        }

        final String message = callerString + " " + logMessage;
        // When this is false, the built message is discarded.
        if (useDefaultJavaLogging) {
            System.out.println(getLevelDescription(logLevel) + " " + message);
        }
    }

    private static void log(int logLevel, LogMessage logMessage) {
        if (logMessage == null) {
            return;
        }

        if (logLevel > level) {
            return;
        }

        performLog(logLevel, logMessage.message(), null, 0);
    }

    /*
     * == LOGGING HELPERS =========================================================================
     */

    public static void verbose(String logMessage) {
        log(Level.VERBOSE, logMessage, null);
    }

    public static void verbose(String logMessage, Object... args) {
        // Checking the level before String.format skips formatting work for messages that would be
        // dropped.
        if (level < Level.VERBOSE) {
            return;
        }
        log(Level.VERBOSE, String.format(logMessage, args), null);
    }

    public static void verbose(LogMessage logMessage) {
        log(Level.VERBOSE, logMessage);
    }

    public static void debug(String logMessage) {
        log(Level.DEBUG, logMessage, null);
    }

    public static void debug(String logMessage, Object... args) {
        if (!isDebug()) {
            return; // don't waste cycles to format the string if we're just going to ignore it anyway
        }
        log(Level.DEBUG, String.format(logMessage, args), null);
    }

    public static void debug(Throwable e) {
        log(Level.DEBUG, null, e);
    }

    public static void debug(LogMessage logMessage) {
        log(Level.DEBUG, logMessage);
    }

    public static void info(String logMessage) {
        log(Level.INFO, logMessage, null);
    }

    public static void info(String logMessage, Object... args) {
        if (level < Level.INFO) {
            return; // avoid "useless String.format"
        }
        log(Level.INFO, String.format(logMessage, args), null);
    }

    public static void info(LogMessage logMessage) {
        log(Level.INFO, logMessage);
    }

    public static void warn(String logMessage) {
        log(Level.WARN, logMessage, null);
    }

    public static void warn(String logMessage, Object... args) {
        if (level < Level.WARN) {
            return; // avoid "useless String.format"
        }
        log(Level.WARN, String.format(logMessage, args), null);
    }

    public static void warn(String logMessage, Throwable t) {
        log(Level.WARN, logMessage, t);
    }

    public static void warn(Throwable t) {
        log(Level.WARN, null, t);
    }

    public static void warn(LogMessage logMessage) {
        log(Level.WARN, logMessage);
    }

    public static void error(String logMessage) {
        log(Level.ERROR, logMessage, null);
    }

    public static void error(Throwable t) {
        log(Level.ERROR, null, t);
    }

    public static void error(String logMessage, Throwable t) {
        log(Level.ERROR, logMessage, t);
    }

    public static void error(LogMessage logMessage) {
        log(Level.ERROR, logMessage);
    }


    /*
     * == STATIC HELPERS ==========================================================================
     */

    public static boolean isDebug() {
        return (level >= Level.DEBUG);
    }

    public static boolean isVerbose() {
        return (level >= Level.VERBOSE);
    }

    /**
     * Levels outside the five constants print as UNKNOWN.
     */
    private static String getLevelDescription(int logLevel) {
        switch (logLevel) {
            case Level.ERROR: return "ERROR";
            case Level.WARN: return "WARN";
            case Level.INFO: return "INFO";
            case Level.DEBUG: return "DEBUG";
            case Level.VERBOSE: return "VERBOSE";
            default: return "UNKNOWN";
        }
    }

}
