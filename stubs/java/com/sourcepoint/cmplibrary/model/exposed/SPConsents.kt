// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.model.exposed

/** The user's consents, as given to the client once they are known. */
class SPConsents(val gdpr: GdprConsents?)

class GdprConsents(val consent: GdprConsent)

/** The accepted category ids and, per vendor, whether it and each of its purposes are granted. */
class GdprConsent(val acceptedCategories: List<String>, val grants: Map<String, VendorGrant>)

class VendorGrant(val granted: Boolean, val purposeGrants: Map<String, Boolean>)
