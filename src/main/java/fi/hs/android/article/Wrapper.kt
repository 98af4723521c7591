/*
 * Describes how to inflate a data-binding layout: an optional theme resource, an inflater function
 * and a nesting level. Wrappers act as value keys, with equality covering all three fields.
 * nextLevel and sameLevel derive a wrapper that keeps the theme and changes the inflater.
 */
package fi.hs.android.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class Wrapper(
        val themeRes: Int?,
        val inflater: (inflater: LayoutInflater,
                       parent: ViewGroup,
                       attachToParent: Boolean,
                       bindingComponent: DataBindingComponent?) -> ViewDataBinding,
        private val level: Int = 0
) {
    /**
     * A plain sum, so it usually differs from hashCode(). For example, themeRes 5, inflater hash
     * 100 and level 1 give 106, while hashCode() gives 31*(31*5+100)+1 = 7906.
     */
    val id = (themeRes ?: 0) + inflater.hashCode() + level

    /**
     * Keeps the theme and puts the new inflater one level deeper.
     */
    fun nextLevel(inflater: (inflater: LayoutInflater,
                             parent: ViewGroup,
                             attachToParent: Boolean,
                             bindingComponent: DataBindingComponent?) -> ViewDataBinding) =
            Wrapper(themeRes, inflater, level + 1)

    fun sameLevel(inflater: (inflater: LayoutInflater,
                             parent: ViewGroup,
                             attachToParent: Boolean,
                             bindingComponent: DataBindingComponent?) -> ViewDataBinding) =
            Wrapper(themeRes, inflater, level)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wrapper) return false

        if (themeRes != other.themeRes) return false
        // Uses the function objects' own equals, so two wrappers match only when that equals holds
        // for their inflaters.
        if (inflater != other.inflater) return false
        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        var result = themeRes ?: 0
        result = 31 * result + inflater.hashCode()
        result = 31 * result + level
        return result
    }

    override fun toString(): String {
        return "Wrapper(themeRes=$themeRes, inflater=$inflater, level=$level)"
    }
}
