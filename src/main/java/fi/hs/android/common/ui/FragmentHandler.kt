/*
 * Shows one fragment at a time among fragments keyed by values of T, where subclasses give each
 * key's fragment, tag and container id. switchFragment detaches the fragment under currentTag,
 * then attaches the existing fragment for the new tag or adds a new one, commits at once, and
 * stores the new tag. history keeps class names of detached fragments, newest first.
 */
package fi.hs.android.common.ui

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import fi.hs.android.common.R

private val logger = mu.KotlinLogging.logger {}

abstract class FragmentHandler<T>(private val fragmentManager: FragmentManager,
                                  var currentTag: String? = null) {

    private val enterAnim = R.anim.front_fragment_fade_in
    private val exitAnim = R.anim.front_fragment_fade_out
    /**
     * Holds class simple names, not tags, prepended at index 0 on each detach.
     */
    internal val history: MutableList<String> = mutableListOf()

    abstract fun createFragment(t: T): Fragment
    abstract fun getTag(t: T): String
    abstract fun getLayoutId(t: T): Int


    @SuppressLint("CommitTransaction")
    open fun switchFragment(t: T, animate: Boolean = true): Boolean {
        val tag = getTag(t)
        logger.debug { "switchFragment tag=$tag" }

        // The fade animations apply only when animate is true; otherwise the plain transaction is
        // used.
        var transaction = fragmentManager.beginTransaction().run {
            if (animate) {
                setCustomAnimations(enterAnim, exitAnim)
            } else {
                this
            }
        }

        // Detach the current fragment, if there is one.
        currentTag?.let {
            // If nothing is found under currentTag, nothing is detached.
            findFragmentByTag(it)?.let { prev ->
                logger.debug { "detach $prev ${prev::class.java.simpleName}" }
                history.add(0, prev::class.java.simpleName)
                // The elvis keeps the chain going if detach returns null.
                transaction = transaction.detach(prev) ?: transaction
            }
        }

        // Attach the fragment of the requested tag, or add a new one.
        (findFragmentByTag(t)?.let { currentFragment ->
            logger.debug { "attach $t" }
            // Attaching reuses the existing fragment instance; a new one is created only when no
            // fragment has this tag. Switching to the current tag detaches and reattaches it in
            // the same transaction.
            transaction.attach(currentFragment) ?: transaction.add(
                    getLayoutId(t), createFragment(t), tag
            )
        } ?: transaction.add(
                getLayoutId(t), createFragment(t), tag
        )).commitNowAllowingStateLoss()


        // currentTag changes only after the commit; the method always returns true.
        currentTag = tag
        return true
    }

    fun findFragmentByTag(t: T): Fragment? = fragmentManager.findFragmentByTag(getTag(t))

    fun findFragmentByTag(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    fun currentFragment(): Fragment? = fragmentManager.findFragmentByTag(currentTag)
}
