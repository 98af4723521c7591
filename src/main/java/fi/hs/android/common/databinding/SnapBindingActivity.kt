package fi.hs.android.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A [SnapBindActivity] given its binding's inflate function at construction. */
abstract class SnapBindingActivity<B : ViewDataBinding>(
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : SnapBindActivity<B>()
