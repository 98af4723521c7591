/*
 * Names the two kinds of pager position: a content section or an ad.
 */
package fi.hs.android.edition

enum class PositionType {
    SECTION, AD
}
