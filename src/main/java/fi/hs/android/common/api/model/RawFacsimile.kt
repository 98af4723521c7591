/*
 * Raw facsimile issue; uuid parses guid on every access and throws if it is malformed.
 */
package fi.hs.android.common.api.model

import java.util.UUID

interface RawFacsimile : RawIssue {
    val guid: String
    val product: String
    val uuid: UUID get() = UUID.fromString(guid)
}
