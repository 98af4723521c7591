package fi.pridarel.core.player

import java.io.Serializable

/**
 * A width and height in pixels. Image maps are keyed by sizes written as WIDTHxHEIGHT.
 */
data class Size(val width: Int, val height: Int) : Serializable {
    companion object {
        /**
         * "1920x1080" gives Size(1920, 1080); text in another form gives Size(0, 0).
         */
        @JvmStatic
        fun parseSize(text: String): Size {
            val parts = text.trim().lowercase().split("x")
            val width = parts.getOrNull(0)?.toIntOrNull()
            val height = parts.getOrNull(1)?.toIntOrNull()
            return if (parts.size == 2 && width != null && height != null) Size(width, height) else Size(0, 0)
        }
    }
}
