/*
 * Vignette with a title and a type; each type holds its name strings, and UNKNOWN holds none.
 */
package fi.hs.android.common.api.model

interface Vignette {
    enum class Type(vararg val typeNames: String) {
        ADVERTORIAL("advertorial"),
        BLACK("black"),
        BREAKING_NEWS("breakingNews"),
        EDITORS_COMMENT("ediorsComment"),
        FEATURE("feature"),
        L("l-vignette", "l"),
        M("m-vignette", "m"),
        NEWS("news"),
        UNKNOWN
    }
    val title: String
    val type: Type
}
