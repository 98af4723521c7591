/*
 * Binds a name to one block of styling content.
 */
package fi.selbenix.common.appconfig.n3k

public data class FragmentLayout(
    val name: String,
    val content: StylingContentNode
)
