package fi.selbenix.common.rx

import fi.selbenix.rxjava.Observer
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.disposables.Disposable

/**
 * Keeps [keepAlive] object in dynamic scope of an RxJava subscription.
 *
 * Disposing of the subscription drops the reference to the [keepAlive] object.
 *
 * @param keepAlive Object that should be referenced by this disposable.
 */
public data class KeepAliveDisposable(private var keepAlive: Any?) : Disposable {

    /**
     * Drops the reference to [keepAlive] object.
     */
    override fun dispose() {
        keepAlive = null
    }

    override fun isDisposed(): Boolean {
        // Disposed state is just the dropped reference, so a null keepAlive counts as disposed
        // from the start.
        return keepAlive == null
    }

    /**
     * Wrapper around [Observer] that keeps [keepAlive] object referenced while subscription is active.
     *
     * @param wrapped Wrapped [Observer].
     * @param keepAlive Object that should be referenced while subscription is active.
     */
    public data class WrappingObserver<T>(
        val wrapped: Observer<T>,
        val keepAlive: Any
    ) : Observer<T> {

        override fun onSubscribe(upstream: Disposable) {
            // Downstream gets one handle, so disposing it both cancels upstream and drops this
            // reference to keepAlive.
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(upstream)
            compositeDisposable.add(KeepAliveDisposable(keepAlive))
            wrapped.onSubscribe(compositeDisposable)
        }

        override fun onNext(value: T) {
            wrapped.onNext(value)
        }

        override fun onError(error: Throwable) {
            wrapped.onError(error)
        }

        override fun onComplete() {
            wrapped.onComplete()
        }
    }
}
