/*
 * Runtime checks for thread and condition invariants. The two thread checks compare the current
 * looper with the main looper. They throw AssertionError whenever threadingAssertionsEnabled is
 * true, whatever the build type. assertTrue throws only after setDebugBuild(true). Otherwise it
 * logs the failing caller's stack frame and hands the error to the callback set by
 * setAssertionCallback, if one is set.
 */
package fi.selbenix.common;

import android.os.Looper;

public class Assertions {

    /**
     * Public and mutable; setting it to false turns both thread checks into no-ops.
     */
    public static boolean threadingAssertionsEnabled = true;

    public static void assertNotMainThread() {
        if (!threadingAssertionsEnabled) {
            return;
        }
        // A thread without a looper gets null from myLooper, so it counts as not the main thread.
        final boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if (isMainThread) {
            throw new AssertionError("THREADING ASSERTION FAILURE! Expected current thread to be NOT the main thread, was "
                    + Thread.currentThread().getName());
        }
    }

    public static void assertMainThread() {
        if (!threadingAssertionsEnabled) {
            return;
        }
        final boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if (!isMainThread) {
            throw new AssertionError("THREADING ASSERTION FAILURE! Expected current thread to be the main thread, was "
                    + Thread.currentThread().getName());
        }
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            AssertionError exception = new AssertionError();
            if (sDebugBuild) {
                throw exception;
            } else {
                Log.error("Assertion failure at: " + Thread.currentThread().getStackTrace()[3].toString());
                // lets the app report failures that would throw in a debug build
                if (sAssertionCallback != null) {
                    sAssertionCallback.onAssertionFailure(exception);
                }
            }
        }
    }

    private static AssertionCallback sAssertionCallback;
    /**
     * Defaults to false, so assertTrue only logs until setDebugBuild(true) is called.
     */
    private static boolean sDebugBuild = false;

    public static void setDebugBuild(boolean debug) {
        sDebugBuild = debug;
    }

    public static void setAssertionCallback(AssertionCallback callback) {
        sAssertionCallback = callback;
    }

    public interface AssertionCallback {
        void onAssertionFailure(AssertionError e);
    }

}
