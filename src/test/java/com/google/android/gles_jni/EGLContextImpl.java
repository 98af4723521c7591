// Stand-in, first on the tests' class path: an EGL context with no GL behind it (android-all's makes a GLImpl, whose
// native library Robolectric lacks). EGL10's constants make one; see javax.microedition.khronos.egl.EGLContext here.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
