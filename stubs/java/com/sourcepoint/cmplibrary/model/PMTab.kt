// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.model

/** The tab the privacy manager opens on. */
enum class PMTab { PURPOSES }
