package fi.selbenix.common.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object CompatUtils {
    /** The fragment manager the fragment was added to, or null when it is not added. */
    fun getCompatFragmentManager(fragment: Fragment): FragmentManager? =
        if (fragment.isAdded) fragment.parentFragmentManager else null

    fun getDrawableCompat(resources: Resources, @DrawableRes id: Int): Drawable? =
        ResourcesCompat.getDrawable(resources, id, null)
}

fun Resources.getDrawableCompat(@DrawableRes id: Int): Drawable? = CompatUtils.getDrawableCompat(this, id)
