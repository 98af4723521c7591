// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.model

/** The language the consent message is asked in. */
enum class MessageLanguage(val value: String) { FINNISH("fi") }
