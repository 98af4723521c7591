package fi.hs.android.recyclerviewsegment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [BindingDelegateBase] inflating its binding with a binding class's `inflate`.
 */
abstract class BindingDelegate<T : Any, B : ViewDataBinding>(
    bindingFactory: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> B
) : BindingDelegateBase<T, B>() {

    // Takes a three-argument inflater as a fun interface: a candidate needing that conversion
    // loses to the primary constructor, so a binding class's overloaded `inflate` picks the
    // primary one.
    constructor(inflater: Inflater<B>) :
        this({ layoutInflater, parent, attachToParent, _ -> inflater.inflate(layoutInflater, parent, attachToParent) })

    fun interface Inflater<B> {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): B
    }

    // The adapter always inflates into the RecyclerView, so the parent is there.
    final override val inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B =
        { layoutInflater, parent, attachToParent, component -> bindingFactory(layoutInflater, parent!!, attachToParent, component) }

    companion object {
        /** Sets the value as the layout's `data` variable. */
        fun <T : Any, B : ViewDataBinding> create(
            inflater: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> B
        ): BindingDelegate<T, B> = BindingDelegateImpl(inflater) { binding, value -> binding.setVariable(BR.data, value) }

        fun <T : Any, B : ViewDataBinding> create(
            inflater: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> B,
            onBind: (B, T) -> Unit
        ): BindingDelegate<T, B> = BindingDelegateImpl(inflater, onBind)

        /** Sets the value as the layout's `data` variable and what [handler] makes of it as its `handler`. */
        fun <T : Any, B : ViewDataBinding> create(
            inflater: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> B,
            handler: (T) -> Any
        ): BindingDelegate<T, B> = BindingDelegateImpl(inflater) { binding, value ->
            binding.setVariable(BR.data, value)
            binding.setVariable(BR.handler, handler(value))
        }

        /** Inflates with the theme [themeRes] when it isn't null. */
        fun <T : Any, B : ViewDataBinding> create(
            themeRes: Int?,
            inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
            onBind: (B, T) -> Unit
        ): BindingDelegate<T, B> = BindingDelegateImpl(bindingInflaterWithTheme(inflater, themeRes), onBind)

        /** A function giving one delegate per key, made by [creator] the first time the key is asked for. */
        @Suppress("UNCHECKED_CAST")
        fun <K, T : Any, B : ViewDataBinding> productDelegate(
            creator: (K) -> BindingDelegate<T, B>
        ): ReadOnlyProperty<Any?, (K) -> BindingDelegate<T, B>> {
            val cache = BindingDelegateCache<K>(mutableMapOf(), creator)
            val product: (K) -> BindingDelegate<T, B> = { key -> cache(key) as BindingDelegate<T, B> }
            return object : ReadOnlyProperty<Any?, (K) -> BindingDelegate<T, B>> {
                override fun getValue(thisRef: Any?, property: KProperty<*>) = product
            }
        }
    }
}

/** A [BindingDelegate] whose binding is done by [onBind]. */
open class BindingDelegateImpl<T : Any, B : ViewDataBinding>(
    bindingFactory: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> B,
    private val onBind: (B, T) -> Unit
) : BindingDelegate<T, B>(bindingFactory) {

    override fun onBind(binding: B, value: T) = onBind.invoke(binding, value)
}
