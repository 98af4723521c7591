// Stand-in for the device's GL entry point, first on the tests' class path: android-all's EGLContext loads a native
// library Robolectric lacks (and Robolectric loads javax.* classes as they are, so no shadow reaches it). This device's
// EGL answers false, 0 or null to everything: no display, no configurations, so the app's texture size lookups fall
// back to their floor.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null);

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
