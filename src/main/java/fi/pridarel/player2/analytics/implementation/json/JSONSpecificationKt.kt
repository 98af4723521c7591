/*
 * Removes every "m." and then every "i." anywhere, so "m.title" becomes "title".
 */
package fi.pridarel.player2.analytics.implementation.json

fun String.stripEventPrefixes(): String {
    return this.replace("m.", "").replace("i.", "")
}
