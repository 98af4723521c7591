/*
 * Base for a delegate that inflates a data binding of type B through the supplied inflater and
 * fills it with data of type T. Subclasses must implement onBindData, while the init and lifecycle
 * hooks do nothing unless overridden. The lazy delegate pairs this instance with the wrapper on
 * first access.
 */
package fi.hs.android.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import fi.hs.android.common.api.model.Article

abstract class ArticleDelegate<T : Any, B : ViewDataBinding>(
        val inflater: (layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean, bindingComponent: DataBindingComponent) -> B,
        val wrapper: Wrapper
) {

    open fun initBinding(root: ViewGroup, binding: B) = Unit
    abstract fun onBindData(binding: B, data: T)
    open fun onViewAttachedToWindow(binding: B) = Unit
    open fun onViewDetachedFromWindow(binding: B) = Unit
    open fun onViewRecycled(binding: B) = Unit

    interface FinishDataInit {
        fun finishInit(dataById: Map<Int, Any>)
    }

    interface ArticleData {
        val article: Article
    }

    companion object {
        /**
         * Wraps a single Article in an anonymous ArticleData that returns it unchanged.
         */
        fun articleData(article: Article): ArticleData = object : ArticleData {
            override val article: Article = article
        }
    }

    val delegate by lazy {
        ArticleDataBindingComponentDelegate(this, wrapper)
    }
}
