package com.fenravo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflate views using data binding and handle their lifecycle.
 */
abstract class BindingFragment<B : ViewDataBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: B? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here, because the returned root is attached by the fragment
        // manager.
        val binding = bindingInflater.invoke(inflater, container, false, dataBindingComponent() as DataBindingComponent?)
        this.binding = binding
        onBindingCreated(binding, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        // Called before the binding is cleared, so subclasses can still reach views.
        onBindingDestroyed()
        // Drops the reference to the destroyed view hierarchy.
        this.binding = null
        super.onDestroyView()
    }

    /**
     * Component handed to [bindingInflater]; none by default.
     */
    open fun dataBindingComponent(): Any? = null

    /**
     * Same semantics as [onCreateView], except we already have the binding ready.
     */
    open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {}

    /**
     * Same semantics as [onDestroyView], except the binding is still set.
     * At this point it's possible to touch views (as usual when initialized in [onBindingCreated]),
     * but after this callback it will throw.
     */
    open fun onBindingDestroyed() {}
}
