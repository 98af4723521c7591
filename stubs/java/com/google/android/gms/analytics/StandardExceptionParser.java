// Stand-in for Google Analytics' StandardExceptionParser (see GoogleAnalytics.java): describes an exception by its
// root cause's class, the first stack frame in one of the app's packages (or the first frame) and the thread name.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Describes an exception in one line: it follows the cause chain to the root, takes the first
 * stack frame whose class starts with a listed package (else the first frame), and appends the
 * thread name.
 */
public class StandardExceptionParser implements ExceptionParser {
    private final List<String> packages = new ArrayList<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            packages.add(context.getApplicationContext().getPackageName());
        }
        if (additionalPackages != null) {
            packages.addAll(additionalPackages);
        }
    }

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StackTraceElement element = null;
        for (StackTraceElement frame : cause.getStackTrace()) {
            for (String name : packages) {
                if (element == null && frame.getClassName().startsWith(name)) {
                    element = frame;
                }
            }
        }
        if (element == null && cause.getStackTrace().length > 0) {
            element = cause.getStackTrace()[0];
        }
        return getDescription(cause, element, threadName);
    }

    protected String getDescription(Throwable cause, StackTraceElement element, String threadName) {
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        if (element != null) {
            description.append(" (@").append(element.getClassName()).append(':')
                    .append(element.getMethodName()).append(':').append(element.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
