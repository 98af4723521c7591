// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.model.exposed

/** What the user did in a consent message. */
enum class ActionType { UNKNOWN, ACCEPT_ALL, REJECT_ALL, SAVE_AND_EXIT, SHOW_OPTIONS, MSG_CANCEL, PM_DISMISS }
