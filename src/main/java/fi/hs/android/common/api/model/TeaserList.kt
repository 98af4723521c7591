/*
 * Abstract teaser list with a section theme and a layout template; each template holds its name
 * strings, and UNKNOWN holds an empty set.
 */
package fi.hs.android.common.api.model

abstract class TeaserList : ListBase(), SectionThemeHolder {
    abstract val listTemplate: ListTemplate

    enum class ListTemplate(val names: Set<String>) {
        GENERIC(setOf("generic")),
        GENERIC_PICTURES(setOf("generic-pictures")),
        NUMBERED(setOf("numbered")),
        TIMESTAMP(setOf("timestamp")),
        TEASER(setOf("teaser")),
        UNKNOWN(emptySet())
    }

}
