package fi.hs.android.common.fragments

/**
 * Content that can be (re)loaded; force asks for fresh content even when a cached copy is valid.
 */
interface Loadable {
    fun load(force: Boolean)
}

/** A [Loadable] that loads with [load]. */
fun loadable(load: (force: Boolean) -> Unit): Loadable = object : Loadable {
    override fun load(force: Boolean) = load.invoke(force)
}
