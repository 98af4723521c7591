/*
 * Enumerates the two positions a tab bar can take: top or bottom.
 */
package fi.selbenix.booklibraryui

public enum class TabBarType {
    TOP,
    BOTTOM;
}
