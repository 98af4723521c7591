/*
 * Under Robolectric, Duktape's native entry points are replaced with Rhino. Each created context
 * is an id mapped to a Rhino scope. evaluate runs scripts in that scope, and set exposes a Java
 * object's methods to scripts as a JavaScript object. Values passed from scripts to Java are
 * narrowed to null, String, Double, Boolean or a string form.
 */
package fi.selbenix.ads;

import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Duktape's JNI library is built for Android only; on the test JVM its native methods run on
 * Rhino instead, so the served slot ad selector script runs for real.
 */
@Implements(Duktape.class)
public class ShadowDuktape {
    /**
     * A ConcurrentHashMap, so contexts can be created and used from different threads.
     */
    private static final Map<Long, Scriptable> SCOPES = new ConcurrentHashMap<>();
    /**
     * Ids start at 1 and only grow, so an id that has been destroyed is never handed out again.
     */
    private static final AtomicLong NEXT_CONTEXT = new AtomicLong(1);

    /**
     * Replaces Duktape's static initializer with an empty body, so loading the class runs none of
     * its static setup on the JVM.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long createContext() {
        // Rhino contexts are tied to the calling thread, so every enter here is paired with
        // Context.exit in finally.
        Context context = enter();
        try {
            long id = NEXT_CONTEXT.getAndIncrement();
            // The scope holds JavaScript's standard objects, such as JSON and Array, and outlives
            // the thread's Rhino context.
            SCOPES.put(id, context.initStandardObjects());
            return id;
        } finally {
            Context.exit();
        }
    }

    @Implementation
    protected static void destroyContext(long context) {
        SCOPES.remove(context);
    }

    @Implementation
    protected static Object evaluate(long context, String script, String fileName) {
        Context rhino = enter();
        try {
            return toJava(rhino.evaluateString(SCOPES.get(context), script, fileName, 1, null));
        } catch (RhinoException e) {
            throw new DuktapeException(e.getMessage());
        } finally {
            Context.exit();
        }
    }

    @Implementation
    protected static void set(long context, String name, Object object, Object[] methods) {
        // Builds one JavaScript function per Java method, named after that method; calling it
        // invokes the method on object by reflection.
        NativeObject bound = new NativeObject();
        for (Object m : methods) {
            Method method = (Method) m;
            ScriptableObject.putProperty(bound, method.getName(), new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] javaArgs = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        // Missing arguments become null. Numbers arrive as Double from toJava, so
                        // int parameters take intValue (2.0 becomes 2), and String parameters get
                        // toString.
                        Object arg = i < args.length ? toJava(args[i]) : null;
                        javaArgs[i] = types[i] == int.class ? ((Number) arg).intValue()
                                : types[i] == String.class && arg != null ? arg.toString() : arg;
                    }
                    try {
                        Object result = method.invoke(object, javaArgs);
                        // A null or void result reaches the script as undefined.
                        return result != null ? result : Undefined.instance;
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures, including an exception thrown inside the method,
                        // surface as unchecked exceptions.
                        throw new RuntimeException(e);
                    }
                }
            });
        }
        // The bound object becomes a global in that context's scope under name.
        ScriptableObject.putProperty(SCOPES.get(context), name, bound);
    }

    private static Context enter() {
        Context context = Context.enter();
        // ES6 is set on every entry, since the language level belongs to the Context, not to the
        // scope.
        context.setLanguageVersion(Context.VERSION_ES6);
        return context;
    }

    /**
     * Narrows script values for Java: null and undefined become null, Rhino strings (any
     * CharSequence) become String, every number becomes Double, and booleans are kept. Anything
     * else becomes its JavaScript string form.
     */
    private static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value instanceof Boolean ? value : Context.toString(value);
    }
}
