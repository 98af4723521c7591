// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.core.nativemessage

/** A message for the app to draw itself; the stand-in never sends one. */
class MessageStructure
