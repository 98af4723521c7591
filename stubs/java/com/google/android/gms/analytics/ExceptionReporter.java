// Stand-in for Google Analytics' ExceptionReporter (see GoogleAnalytics.java): an uncaught exception handler that
// sends a fatal exception hit to its tracker, then hands the exception on to the handler it wraps.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler next;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler next, Context context) {
        this.tracker = tracker;
        this.next = next;
        this.exceptionParser = new StandardExceptionParser(context, null);
    }

    public ExceptionParser getExceptionParser() {
        return exceptionParser;
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", exceptionParser.getDescription(thread != null ? thread.getName() : null, throwable));
        hit.put("&exf", "1");
        tracker.send(hit);
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
