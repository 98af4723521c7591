/*
 * Numeric view-type ids for normal tag items and a more-tags item.
 */
package fi.hs.android.personal.tags

enum class ViewTypes(val id: Int) {
    NORMAL(0), MORE_TAGS(1)
}
