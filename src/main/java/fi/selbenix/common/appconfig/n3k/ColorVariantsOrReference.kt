/*
 * Either inline color variants or a reference given as a list of strings. asValue and asRef cast
 * safely and return null for the other case.
 */
package fi.selbenix.common.appconfig.n3k

sealed class ColorVariantsOrReference {
    val asValue: Value?
        get() = this as? Value

    val asRef: Ref?
        get() = this as? Ref

    data class Value(val variants: ColorVariants) : ColorVariantsOrReference()

    data class Ref(val reference: List<String>) : ColorVariantsOrReference()
}
