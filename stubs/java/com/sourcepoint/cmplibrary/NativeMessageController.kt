// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary

/** Controls a message the app draws itself; the stand-in never sends one. */
interface NativeMessageController
