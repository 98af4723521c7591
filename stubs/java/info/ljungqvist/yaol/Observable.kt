// Stand-in for the yaol observable library (info.ljungqvist.yaol), written from the app's calls.
package info.ljungqvist.yaol

import java.io.Closeable
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Ends one registration made with [Observable.onChange] and its relatives. Closing twice is
 * harmless.
 */
interface Subscription : Closeable {
    override fun close()

    /** True once the subscription has ended. */
    val isClosed: Boolean get() = false
}

/**
 * A value that tells its observers when it changes. Observers run on the thread that made the
 * change. A change is a new value that is not equal to the old one, or a call to [notifyChange].
 */
interface Observable<out T> : ReadOnlyProperty<Any?, T> {

    val value: T

    /** Calls [subscriber] with each later value until the subscription is closed. */
    fun onChange(subscriber: (T) -> Unit): Subscription

    /** Tells the observers to read the current value again, changed or not. */
    fun notifyChange()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /** Calls [subscriber] with the current value now and with each later value. */
    fun runAndOnChange(subscriber: (T) -> Unit): Subscription {
        val subscription = onChange(subscriber)
        subscriber(value)
        return subscription
    }

    /** Calls [subscriber] on each later value until it returns true; then the subscription ends. */
    fun onChangeUntilTrue(subscriber: (T) -> Boolean): Subscription {
        val holder = SubscriptionHolder()
        holder.set(onChange { if (!holder.closed && subscriber(it)) holder.close() })
        return holder
    }

    /** As [onChangeUntilTrue], but first with the current value. */
    fun runAndOnChangeUntilTrue(subscriber: (T) -> Boolean): Subscription {
        val subscription = onChangeUntilTrue(subscriber)
        if (subscriber(value)) subscription.close()
        return subscription
    }

    fun <R> map(mapper: (T) -> R): Observable<R> = MappedObservable(this, mapper)

    /** Follows the observable that [mapper] gives for the current value. */
    fun <R> flatMap(mapper: (T) -> Observable<R>): Observable<R> = FlatMappedObservable(this, mapper)

    /** As [flatMap]; a null observable gives the value null. */
    fun <R> flatMapNullable(mapper: (T) -> Observable<R>?): Observable<R?> = FlatMappedObservable(this, mapper)

    fun <A, R> join(a: Observable<A>, mapper: (T, A) -> R): Observable<R> =
        JoinedObservable(listOf(this, a)) {
            @Suppress("UNCHECKED_CAST")
            mapper(it[0] as T, it[1] as A)
        }

    fun <A, B, R> join(a: Observable<A>, b: Observable<B>, mapper: (T, A, B) -> R): Observable<R> =
        JoinedObservable(listOf(this, a, b)) {
            @Suppress("UNCHECKED_CAST")
            mapper(it[0] as T, it[1] as A, it[2] as B)
        }

    fun <A, B, C, R> join(
        a: Observable<A>, b: Observable<B>, c: Observable<C>,
        mapper: (T, A, B, C) -> R
    ): Observable<R> =
        JoinedObservable(listOf(this, a, b, c)) {
            @Suppress("UNCHECKED_CAST")
            mapper(it[0] as T, it[1] as A, it[2] as B, it[3] as C)
        }

    fun <A, B, C, D, R> join(
        a: Observable<A>, b: Observable<B>, c: Observable<C>, d: Observable<D>,
        mapper: (T, A, B, C, D) -> R
    ): Observable<R> =
        JoinedObservable(listOf(this, a, b, c, d)) {
            @Suppress("UNCHECKED_CAST")
            mapper(it[0] as T, it[1] as A, it[2] as B, it[3] as C, it[4] as D)
        }

    fun <A, B, C, D, E, R> join(
        a: Observable<A>, b: Observable<B>, c: Observable<C>, d: Observable<D>, e: Observable<E>,
        mapper: (T, A, B, C, D, E) -> R
    ): Observable<R> =
        JoinedObservable(listOf(this, a, b, c, d, e)) {
            @Suppress("UNCHECKED_CAST")
            mapper(it[0] as T, it[1] as A, it[2] as B, it[3] as C, it[4] as D, it[5] as E)
        }
}

/**
 * An [Observable] whose value can be set. Setting an equal value tells no one.
 */
interface MutableObservable<T> : Observable<T>, ReadWriteProperty<Any?, T> {

    override var value: T

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    /** Reads through [mapKToR]; a value set here is stored through [mapRToK]. */
    fun <R> twoWayMap(mapKToR: (T) -> R, mapRToK: (R) -> T): MutableObservable<R> =
        TwoWayMappedObservable(this, mapKToR) { _, r -> mapRToK(r) }

    /** As above; [mapRToK] also gets the value stored now. */
    fun <R> twoWayMap(mapKToR: (T) -> R, mapRToK: (T, R) -> T): MutableObservable<R> =
        TwoWayMappedObservable(this, mapKToR, mapRToK)

    /** Reads both through [mapKkToR]; a value set here is split by [mapRtoKk] and stored in both. */
    fun <L, R> twoWayJoin(
        right: MutableObservable<L>,
        mapKkToR: (T, L) -> R,
        mapRtoKk: (R) -> Pair<T, L>
    ): MutableObservable<R> = TwoWayJoinedObservable(this, right, mapKkToR) { _, r -> mapRtoKk(r) }

    /** As above; [mapRtoKk] also gets the pair stored now. */
    fun <L, R> twoWayJoin(
        right: MutableObservable<L>,
        mapKkToR: (T, L) -> R,
        mapRtoKk: (Pair<T, L>, R) -> Pair<T, L>
    ): MutableObservable<R> = TwoWayJoinedObservable(this, right, mapKkToR, mapRtoKk)
}
