package fi.hs.android.common.api.model

import java.util.UUID

/** An e-paper (facsimile) issue. */
abstract class Facsimile : Issue() {
    abstract val uuid: UUID

    abstract override fun toRaw(): RawFacsimile
}
