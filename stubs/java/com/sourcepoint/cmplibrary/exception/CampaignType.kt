// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.exception

/** The consent legislations a message can be for. */
enum class CampaignType { GDPR }
