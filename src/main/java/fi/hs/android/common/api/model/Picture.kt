/*
 * Serializable picture size; ratio is height over width, so 300 by 600 gives 0.5, and it is null
 * if either side is not positive.
 */
package fi.hs.android.common.api.model

import java.io.Serializable

sealed interface Picture : Serializable {
    val id: String
    val width: Int
    val height: Int
    val ratio: Double?
        get() = (height.takeIf { it > 0 } to width.takeIf { it > 0 }).let { (edgeH, edgeV) ->
            if (edgeH != null && edgeV != null) edgeH.toDouble() / edgeV else null
        }
}
