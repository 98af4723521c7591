/*
 * Activity base that lazily inflates a data binding through the inflater a subclass supplies.
 * onCreateLayout uses the binding's root as the content view, then installs any toolbar as the
 * action bar and clears its logo.
 */
package fi.hs.android.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import fi.hs.android.common.ui.SnapActivity

abstract class SnapBindActivity<B : ViewDataBinding> : SnapActivity(-1 /* content view comes from the binding */) {

    abstract val inflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    val binding by lazy {
        inflater(LayoutInflater.from(this), null /* root */, false /* attach root */)
    }

    override fun onCreateLayout() {
        setContentView(binding.root)
        toolbar?.let { setSupportActionBar(it) }
        toolbar?.logo = null
    }
}
