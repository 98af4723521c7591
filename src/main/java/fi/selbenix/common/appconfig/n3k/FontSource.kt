/*
 * Pairs one font file with its style and integer weight.
 */
package fi.selbenix.common.appconfig.n3k

public data class FontSource(
    val file: String,
    val style: FontStyle,
    val weight: Int
)
