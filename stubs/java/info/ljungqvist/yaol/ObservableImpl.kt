// Stand-in for the yaol observable library (info.ljungqvist.yaol), written from the app's calls.
package info.ljungqvist.yaol

/**
 * Keeps the observers of one observable. Subclasses give [value] and call [notifyChange] when it
 * changes. [onActive] runs when the first observer comes and [onInactive] when the last one goes.
 */
abstract class ObservableImpl<T> : Observable<T> {

    private val lock = Any()
    private var observers: List<Observer<T>> = emptyList()

    abstract override val value: T

    override fun onChange(subscriber: (T) -> Unit): Subscription {
        val observer = Observer(this, subscriber)
        synchronized(lock) {
            observers = observers + observer
            if (observers.size == 1) onActive()
        }
        return observer
    }

    override fun notifyChange() {
        val current = synchronized(lock) { observers }
        if (current.isEmpty()) return
        val newValue = this.value
        current.forEach { it.deliver(newValue) }
    }

    internal fun remove(observer: Observer<T>) {
        synchronized(lock) {
            if (observer !in observers) return
            observers = observers - observer
            if (observers.isEmpty()) onInactive()
        }
    }

    protected open fun onActive() {}

    protected open fun onInactive() {}

    internal class Observer<T>(
        private val owner: ObservableImpl<T>,
        private val subscriber: (T) -> Unit
    ) : Subscription {
        @Volatile
        private var closed = false

        fun deliver(value: T) {
            if (!closed) subscriber(value)
        }

        override fun close() {
            closed = true
            owner.remove(this)
        }
    }
}

/**
 * A settable value kept in memory.
 */
open class MutableObservableImpl<T> protected constructor(initial: T) : ObservableImpl<T>(), MutableObservable<T> {

    @Volatile
    private var current: T = initial

    override var value: T
        get() = current
        set(value) {
            val changed = synchronized(this) {
                if (current == value) false else {
                    current = value
                    true
                }
            }
            if (changed) notifyChange()
        }
}

internal class ValueObservable<T>(initial: T) : MutableObservableImpl<T>(initial)

internal class ConstantObservable<T>(override val value: T) : ObservableImpl<T>()

/** Holds a subscription that may be closed before it is handed over. */
internal class SubscriptionHolder : Subscription {
    @Volatile
    var closed = false
        private set
    private var subscription: Subscription? = null

    fun set(subscription: Subscription) {
        val closeNow = synchronized(this) {
            if (!closed) this.subscription = subscription
            closed
        }
        if (closeNow) subscription.close()
    }

    override fun close() {
        val toClose = synchronized(this) {
            closed = true
            subscription.also { subscription = null }
        }
        toClose?.close()
    }
}

/**
 * A value computed from other observables. While nobody observes it, every read computes it
 * anew. While observed, it follows its sources, keeps the last computed value and tells its own
 * observers when that value changes.
 */
internal abstract class ComputedObservable<T> : ObservableImpl<T>() {

    private val state = Any()
    private var active = false
    private var hasCache = false
    private var cache: Any? = null
    private var computeCount = 0L
    private var writtenCount = 0L
    private var subscriptions: List<Subscription> = emptyList()

    protected abstract fun compute(): T

    /** Subscribes to the sources; each one calls [recompute] on change. */
    protected abstract fun subscribeSources(): List<Subscription>

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            synchronized(state) { if (hasCache) return cache as T }
            return compute()
        }

    override fun onActive() {
        synchronized(state) { active = true }
        subscriptions = subscribeSources()
        recompute()
    }

    override fun onInactive() {
        synchronized(state) {
            active = false
            hasCache = false
            cache = null
        }
        subscriptions.forEach { it.close() }
        subscriptions = emptyList()
    }

    /**
     * Computes the value from the sources as they are now. A value computed earlier but stored
     * later is dropped, so a slow thread can't put back an old value.
     */
    protected fun recompute() {
        val count = synchronized(state) {
            if (!active) return
            ++computeCount
        }
        val newValue = compute()
        val changed = synchronized(state) {
            if (!active || count < writtenCount) return
            writtenCount = count
            val hadCache = hasCache
            if (hadCache && cache == newValue) false else {
                cache = newValue
                hasCache = true
                hadCache
            }
        }
        if (changed) notifyChange()
    }
}

internal class MappedObservable<S, T>(
    private val source: Observable<S>,
    private val mapper: (S) -> T
) : ComputedObservable<T>() {
    override fun compute(): T = mapper(source.value)
    override fun subscribeSources() = listOf(source.onChange { recompute() })
}

internal class JoinedObservable<T>(
    private val sources: List<Observable<*>>,
    private val mapper: (List<Any?>) -> T
) : ComputedObservable<T>() {
    override fun compute(): T = mapper(sources.map { it.value })
    override fun subscribeSources() = sources.map { it.onChange { recompute() } }
}

internal class FlatMappedObservable<S, T, O : Observable<T>?>(
    private val source: Observable<S>,
    private val mapper: (S) -> O
) : ComputedObservable<T>() {

    private val lock = Any()
    private var hasInner = false
    private var innerKey: Any? = null
    private var inner: O? = null
    private var innerSubscription: Subscription? = null
    private var subscribedInner: Observable<T>? = null

    /** The inner observable for the source's current value; made again only when that changes. */
    private fun currentInner(): O {
        val key = source.value
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            if (hasInner && innerKey == key) return inner as O
        }
        val newInner = mapper(key)
        synchronized(lock) {
            hasInner = true
            innerKey = key
            inner = newInner
        }
        return newInner
    }

    @Suppress("UNCHECKED_CAST")
    override fun compute(): T = currentInner()?.value as T

    override fun subscribeSources(): List<Subscription> {
        val sourceSubscription = source.onChange {
            followInner()
            recompute()
        }
        followInner()
        return listOf(sourceSubscription, object : Subscription {
            override fun close() {
                val old = synchronized(lock) {
                    subscribedInner = null
                    innerSubscription.also { innerSubscription = null }
                }
                old?.close()
            }
        })
    }

    private fun followInner() {
        val newInner: Observable<T>? = currentInner()
        val old = synchronized(lock) {
            if (newInner === subscribedInner) return
            subscribedInner = newInner
            innerSubscription.also { innerSubscription = null }
        }
        old?.close()
        val subscription = newInner?.onChange { if (subscribedInner === newInner) recompute() } ?: return
        val stale = synchronized(lock) {
            if (subscribedInner === newInner) {
                innerSubscription = subscription
                false
            } else true
        }
        if (stale) subscription.close()
    }
}

internal class TwoWayMappedObservable<K, R>(
    private val source: MutableObservable<K>,
    private val mapKToR: (K) -> R,
    private val mapRToK: (K, R) -> K
) : ComputedObservable<R>(), MutableObservable<R> {
    override fun compute(): R = mapKToR(source.value)
    override fun subscribeSources() = listOf(source.onChange { recompute() })

    override var value: R
        get() = super.value
        set(value) {
            source.value = mapRToK(source.value, value)
        }
}

internal class TwoWayJoinedObservable<K, L, R>(
    private val left: MutableObservable<K>,
    private val right: MutableObservable<L>,
    private val mapKkToR: (K, L) -> R,
    private val mapRtoKk: (Pair<K, L>, R) -> Pair<K, L>
) : ComputedObservable<R>(), MutableObservable<R> {
    override fun compute(): R = mapKkToR(left.value, right.value)
    override fun subscribeSources() = listOf(left.onChange { recompute() }, right.onChange { recompute() })

    override var value: R
        get() = super.value
        set(value) {
            val (k, l) = mapRtoKk(Pair(left.value, right.value), value)
            left.value = k
            right.value = l
        }
}
