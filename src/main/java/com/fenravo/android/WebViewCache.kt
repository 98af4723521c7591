/*
 * Keeps one WebView per key in a ViewModel so it outlives the screens that show it. Each view's
 * context is a MutableContextWrapper. get either detaches a cached view and points it at the
 * caller's context, or creates and loads a new one. It then registers a destroy observer that
 * detaches the view only if that owner is still the latest one for the key. onCleared destroys
 * every cached view.
 */
package com.fenravo.android

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenravo.android.extensions.addLifecycleObserver
import com.fenravo.android.extensions.removeFromParent

abstract class WebViewCache<V: WebView>: ViewModel() {

    protected var cache: Map<String, V> = emptyMap()
    private var owners: Map<String, LifecycleOwner> = emptyMap()

    open fun onDetach(webView: V) {}
    open fun onClear(webView: V) {}

    abstract fun createWebView(context: Context): V

    fun get(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        key: String,
        urlGetter: () -> String
    ): V {
        return synchronized(this) {
            // Detaching first removes the view from any previous owner's layout before it is
            // reused.
            val cachedWebView = cache[key]?.detach()?.also { webView ->
                webView.baseContext = context
            }
            val webView = cachedWebView ?: run {
                createWebView(MutableContextWrapper(context)).also { w ->
                    w.loadUrl(urlGetter.invoke())
                    cache += key to w
                }
            }

            // On the owner's destroy the view is detached, if that owner still holds it, dropping its
            // reference to that owner's context.
            owners += key to lifecycleOwner
            lifecycleOwner.addLifecycleObserver(
                Lifecycle.Event.ON_DESTROY to { _: LifecycleOwner ->
                    synchronized(this) {
                        // Identity check: a later get for the same key replaces the owner, so an
                        // older owner's destroy leaves the view alone.
                        if (owners[key] === lifecycleOwner) {
                            owners -= key
                            webView.detach()
                        }
                    }
                    Unit
                }
            )
            webView
        }
    }

    override fun onCleared() {
        synchronized(this) {
            for ((_, value) in cache) {
                onClear(value)
                value.destroy()
            }


            cache = emptyMap()
            owners = emptyMap()

            super.onCleared()
        }
    }

    fun V.detach(): V {
        removeFromParent()
        onDetach(this)
        // Falls back to the application context so a detached view holds no screen context.
        baseContext = baseContext.applicationContext
        return this
    }
}
