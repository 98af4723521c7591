package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * This data class represents a book in OPAL API
 */
@Keep
data class OpalBook(
    val id: String,
    val type: String,
    val attributes: OpalBookAttributes
) : Serializable {
    /**
     * Built on every read; a null url_alias puts the literal text "null" into the link.
     */
    val shareUrl: String
        get() = "https://audiobooks.example/kirja/${attributes.url_alias}"
}
