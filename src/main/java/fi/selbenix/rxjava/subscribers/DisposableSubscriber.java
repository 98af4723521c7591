package fi.selbenix.rxjava.subscribers;

import fi.selbenix.reactivestreams.Subscription;
import fi.selbenix.rxjava.FlowableSubscriber;
import fi.selbenix.rxjava.disposables.Disposable;
import fi.selbenix.rxjava.internal.subscriptions.SubscriptionHelper;
import fi.selbenix.rxjava.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link fi.selbenix.reactivestreams.Subscriber} abstract class that allows asynchronous cancellation of its subscription
 * and associated resources.
 * <p>
 * All cancellation happens through calls to {@link #dispose()}.
 *
 * @param <T> the type of the received values
 */
public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only if the slot is still empty, so onStart runs at most once and never
        // after dispose().
        if (EndConsumerHelper.setOnce(this.upstream, s, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream Subscription is set via {@code onSubscribe}.
     */
    public void onStart() {
        // Assumes onSubscribe has already stored a Subscription; before that, get() yields null.
        upstream.get().request(Long.MAX_VALUE);
    }

    /**
     * Requests the specified amount from the upstream Subscription set via onSubscribe.
     *
     * @param n
     *           the request amount, positive (not verified)
     */
    public final void request(long n) {
        upstream.get().request(n);
    }

    /**
     * Cancels the Subscription set via onSubscribe.
     */
    public final void cancel() {
        dispose();
    }

    @Override
    public final boolean isDisposed() {
        // True once dispose() has run, even if no Subscription had arrived yet.
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void dispose() {
        // Swaps in the CANCELLED marker atomically and cancels the previous Subscription, so this
        // may be called from another thread.
        SubscriptionHelper.cancel(upstream);
    }
}
