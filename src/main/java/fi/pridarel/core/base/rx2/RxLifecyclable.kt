/*
 * Each register method adds a subscription to one of six CompositeDisposable groups and returns it
 * unchanged, so it can wrap a subscribe call inline. The matching open hook is called by the owner
 * at that lifecycle point (RxFragment calls onDestroyView) and clears the group. Clear disposes
 * every member but, unlike dispose, leaves the container open for new additions.
 */
package fi.pridarel.core.base.rx2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions until the matching lifecycle call disposes of them. Each call clears only
 * its own group, and the group takes new subscriptions again afterwards.
 */
open class RxLifecyclable {

    /**
     * There is one group per hook; a subscription added to two groups is disposed by whichever of
     * their hooks runs first.
     */
    private val onDestroyDisposables = CompositeDisposable()
    private val onDestroyViewDisposables = CompositeDisposable()
    private val onStopDisposables = CompositeDisposable()
    private val onPauseDisposables = CompositeDisposable()
    private val onReleaseDisposables = CompositeDisposable()
    private val onReleaseVideoDisposables = CompositeDisposable()

    fun <T : Disposable> unsubscribeOnDestroy(subscription: T): T = subscription.also { onDestroyDisposables.add(it) }

    fun <T : Disposable> unsubscribeOnDestroyView(subscription: T): T = subscription.also { onDestroyViewDisposables.add(it) }

    fun <T : Disposable> unsubscribeOnStop(subscription: T): T = subscription.also { onStopDisposables.add(it) }

    fun <T : Disposable> unsubscribeOnPause(subscription: T): T = subscription.also { onPauseDisposables.add(it) }

    fun <T : Disposable> unsubscribeOnRelease(subscription: T): T = subscription.also { onReleaseDisposables.add(it) }

    fun <T : Disposable> unsubscribeOnReleaseVideo(subscription: T): T = subscription.also { onReleaseVideoDisposables.add(it) }

    @JvmName("unsubscribeOnReleaseExt")
    fun Disposable.unsubscribeOnRelease() {
        onReleaseDisposables.add(this)
    }

    @JvmName("unsubscribeOnReleaseVideoExt")
    fun Disposable.unsubscribeOnReleaseVideo() {
        onReleaseVideoDisposables.add(this)
    }

    open fun onDestroy() = onDestroyDisposables.clear()

    open fun onDestroyView() = onDestroyViewDisposables.clear()

    open fun onStop() = onStopDisposables.clear()

    open fun onPause() = onPauseDisposables.clear()

    open fun onRelease() = onReleaseDisposables.clear()

    open fun onReleaseVideo() = onReleaseVideoDisposables.clear()
}
