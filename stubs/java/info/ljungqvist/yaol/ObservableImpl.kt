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

/** Never changes, so it keeps no observers. */
internal class ConstantObservable<T>(override val value: T) : ObservableImpl<T>() {
    override fun onChange(subscriber: (T) -> Unit): Subscription = object : Subscription {
        override fun close() {}
    }
}

/** Holds a subscription that may be closed before it is handed over. */
internal class SubscriptionHolder : Subscription {
    @Volatile
    var closed = false
        private set
    override val isClosed: Boolean get() = closed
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
 * anew. While observed, it follows its sources: a read gives the last result again as long as
 * the sources hold the same values and have not notified, and its own observers are told when a
 * source change gives a different result.
 */
internal abstract class ComputedObservable<T> : ObservableImpl<T>() {

    private val state = Any()
    private var hot = false
    private var memoGeneration = 0L
    private var memoValid = false
    private var memoInputs: List<Any?> = emptyList()
    private var memo: Any? = null
    private var hasLast = false
    private var last: Any? = null
    private var changeCount = 0L
    private var writtenCount = 0L
    private var subscriptions: List<Subscription> = emptyList()

    /** Whether a result may be given again for the same inputs. */
    protected open val memoize: Boolean get() = true

    /** The current values of the sources. */
    protected abstract fun inputs(): List<Any?>

    protected abstract fun compute(inputs: List<Any?>): T

    /** Subscribes to the sources; each one calls [sourceChanged] on change. */
    protected abstract fun subscribeSources(): List<Subscription>

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val inputs = inputs()
            val generation = synchronized(state) {
                if (memoValid && sameValues(inputs, memoInputs)) return memo as T
                memoGeneration
            }
            val result = compute(inputs)
            synchronized(state) {
                if (hot && memoize && generation == memoGeneration) {
                    memo = result
                    memoInputs = inputs
                    memoValid = true
                }
            }
            return result
        }

    override fun onActive() {
        synchronized(state) { hot = true }
        subscriptions = subscribeSources()
        val current = value
        synchronized(state) {
            last = current
            hasLast = true
        }
    }

    override fun onInactive() {
        synchronized(state) {
            hot = false
            memoValid = false
            memo = null
            memoInputs = emptyList()
            hasLast = false
            last = null
        }
        subscriptions.forEach { it.close() }
        subscriptions = emptyList()
    }

    /**
     * Computes the value again and tells the observers if it differs from the last one they got.
     * A result computed before another thread's newer one is dropped.
     */
    protected fun sourceChanged() {
        val count = synchronized(state) {
            if (!hot) return
            memoValid = false
            memoGeneration++
            ++changeCount
        }
        val current = value
        val changed = synchronized(state) {
            if (!hot || count < writtenCount) return
            writtenCount = count
            if (hasLast && last == current) false else {
                last = current
                hasLast = true
                true
            }
        }
        if (changed) notifyChange()
    }

    private fun sameValues(a: List<Any?>, b: List<Any?>): Boolean =
        a.size == b.size && a.indices.all { a[it] === b[it] || a[it] == b[it] }
}

internal class MappedObservable<S, T>(
    private val source: Observable<S>,
    private val mapper: (S) -> T
) : ComputedObservable<T>() {
    override fun inputs() = listOf(source.value)
    @Suppress("UNCHECKED_CAST")
    override fun compute(inputs: List<Any?>): T = mapper(inputs[0] as S)
    override fun subscribeSources() = listOf(source.onChange { sourceChanged() })
}

internal class JoinedObservable<T>(
    private val sources: List<Observable<*>>,
    private val mapper: (List<Any?>) -> T
) : ComputedObservable<T>() {
    override fun inputs() = sources.map { it.value }
    override fun compute(inputs: List<Any?>): T = mapper(inputs)
    override fun subscribeSources() = sources.map { it.onChange { sourceChanged() } }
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

    /** The inner observable's value can change while the source stays, so nothing is kept. */
    override val memoize: Boolean get() = false

    override fun inputs() = emptyList<Any?>()

    @Suppress("UNCHECKED_CAST")
    override fun compute(inputs: List<Any?>): T = currentInner()?.value as T

    override fun subscribeSources(): List<Subscription> {
        val sourceSubscription = source.onChange {
            followInner()
            sourceChanged()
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
        val subscription = newInner?.onChange { if (subscribedInner === newInner) sourceChanged() } ?: return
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
    override fun inputs() = listOf(source.value)
    @Suppress("UNCHECKED_CAST")
    override fun compute(inputs: List<Any?>): R = mapKToR(inputs[0] as K)
    override fun subscribeSources() = listOf(source.onChange { sourceChanged() })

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
    override fun inputs() = listOf(left.value, right.value)
    @Suppress("UNCHECKED_CAST")
    override fun compute(inputs: List<Any?>): R = mapKkToR(inputs[0] as K, inputs[1] as L)
    override fun subscribeSources() = listOf(left.onChange { sourceChanged() }, right.onChange { sourceChanged() })

    override var value: R
        get() = super.value
        set(value) {
            val (k, l) = mapRtoKk(Pair(left.value, right.value), value)
            left.value = k
            right.value = l
        }
}
