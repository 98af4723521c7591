package fi.hs.android.edition

import android.os.Bundle

import com.fenravo.android.pass
import com.fenravo.android.extensions.putEnum

import fi.hs.android.database.boa.EditionAd
import fi.hs.android.database.boa.EditionPart
import fi.hs.android.database.boa.EditionSection

import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

internal fun Bundle.getPositionMarker(): PositionMarker {
    // The stored type is read as an index into PositionType.values(). A missing key reads as -1
    // and maps to ZeroPosition.
    val positionTypeValue = getInt("currentPositionType", -1)
    return when (positionTypeValue.takeIf { it >= 0 }?.let { PositionType.values()[it] }) {
        null -> ZeroPosition
        PositionType.SECTION -> SectionPosition(getLong("currentPositionValue"))
        // A missing ad value falls back to an empty position string.
        PositionType.AD -> AdPosition(getString("currentPositionValue") ?: "")
    }
}

internal fun EditionPart.positionMarker(): PositionMarker = when (this) {
    is EditionSection -> SectionPosition(laneId)
    is EditionAd -> AdPosition(position)
}

internal fun Bundle.putPositionMarker(positionMarker: PositionMarker) {
    when (positionMarker) {
        is SectionPosition -> {
            putEnum("currentPositionType", PositionType.SECTION)
            putLong("currentPositionValue", positionMarker.laneId)
        }
        is AdPosition -> {
            putEnum("currentPositionType", PositionType.AD)
            putString("currentPositionValue", positionMarker.position)
        }
        // Writes no keys, so a bundle without earlier keys reads back as ZeroPosition.
        ZeroPosition -> pass
    }
}
