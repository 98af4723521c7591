package fi.selbenix.rxjava.subscribers;

import fi.selbenix.reactivestreams.Subscription;
import fi.selbenix.rxjava.FlowableSubscriber;
import fi.selbenix.rxjava.internal.subscriptions.SubscriptionHelper;
import fi.selbenix.rxjava.internal.util.EndConsumerHelper;

/**
 * Abstract base implementation of a Reactive Streams {@link fi.selbenix.reactivestreams.Subscriber} with
 * support for requesting via {@link #request(long)}, cancelling via {@link #cancel()} and a call to
 * {@link #onStart()} once the subscription has been set.
 * <p>
 * You can call the {@link #cancel()} method from {@link #onStart()} or any other "output"
 * method but you should avoid calling it asynchronously, even from a {@code request()} call
 * to avoid undefined behavior.
 *
 * @param <T> the received value type
 */
public abstract class DefaultSubscriber<T> implements FlowableSubscriber<T> {

    public Subscription upstream;

    /**
     * Stores the upstream Subscription and calls {@link #onStart()} if it is valid.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        // validate accepts only the first Subscription, so onStart runs at most once; a second
        // onSubscribe call never replaces upstream.
        if (EndConsumerHelper.validate(upstream, s, getClass())) {
            upstream = s;

            onStart();
        }
    }

    /**
     * Called once the subscription has been set on this observer; override this
     * to perform initialization such as setting the initial request amount via
     * {@code request()}.
     * <p>
     * The default implementation requests {@code Long.MAX_VALUE}.
     */
    public void onStart() {
        // Long.MAX_VALUE is the Reactive Streams value for an unbounded request.
        request(Long.MAX_VALUE);
    }

    /**
     * Request the specified amount of elements from upstream, if the subscription has been set.
     *
     * @param n
     *             the request amount
     */
    public final void request(long n) {
        // A request made before onSubscribe is dropped, not queued.
        if (upstream != null) {
            upstream.request(n);
        }
    }

    /**
     * Cancel the subscription.
     */
    public final void cancel() {
        Subscription s = upstream;
        // The CANCELLED marker is stored before cancelling, so later request() calls reach the
        // marker instead of the old subscription.
        upstream = SubscriptionHelper.CANCELLED;
        s.cancel();
    }
}
