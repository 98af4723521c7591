// Stand-in for the yaol observable library (info.ljungqvist.yaol), written from the app's calls.
package info.ljungqvist.yaol

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An observable that always holds [value]. */
fun <T> immutableObservable(value: T): Observable<T> = ConstantObservable(value)

@JvmName("immutableObservableOf")
fun <T> T.immutableObservable(): Observable<T> = ConstantObservable(this)

/** A settable observable starting at [value]. */
fun <T> mutableObservable(value: T): MutableObservable<T> = ValueObservable(value)

@JvmName("mutableObservableOf")
fun <T> T.mutableObservable(): MutableObservable<T> = ValueObservable(this)

/** A read-only property delegate that gets its observable on first use. */
fun <T> lazyWrapper(observable: () -> Observable<T>): ReadOnlyProperty<Any?, T> =
    object : ReadOnlyProperty<Any?, T> {
        private val wrapped by lazy(observable)
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = wrapped.value
    }

/** A property delegate that gets its mutable observable on first use. */
fun <T> lazyMutableWrapper(observable: () -> MutableObservable<T>): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private val wrapped by lazy(observable)
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = wrapped.value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            wrapped.value = value
        }
    }

/** Lets the block that makes a value refer to that value later, as [self]. */
class SelfReference<T> internal constructor() {
    private var reference: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    val self: T
        get() {
            check(reference !== Unset) { "self is not set before selfReference returns" }
            return reference as T
        }

    internal fun set(value: T) {
        reference = value
    }

    private object Unset
}

fun <T> selfReference(create: SelfReference<T>.() -> T): T {
    val reference = SelfReference<T>()
    return reference.create().also { reference.set(it) }
}

/** Joins any number of observables; [mapper] gets their values in list order. */
@JvmName("joinObservables")
fun <T, R> join(observables: List<Observable<T>>, mapper: (List<T>) -> R): Observable<R> =
    JoinedObservable(observables) {
        @Suppress("UNCHECKED_CAST")
        mapper(it as List<T>)
    }

fun <T, R> List<Observable<T>>.join(mapper: (List<T>) -> R): Observable<R> =
    join(observables = this, mapper = mapper)

fun <T> List<Observable<T>>.join(): Observable<List<T>> = join(observables = this) { it }

/** Follows the observable held now by this one. */
fun <T> Observable<Observable<T>>.flatten(): Observable<T> = flatMap { it }

data class Data1<out A>(val a: A)
data class Data2<out A, out B>(val a: A, val b: B)
data class Data3<out A, out B, out C>(val a: A, val b: B, val c: C)
data class Data4<out A, out B, out C, out D>(val a: A, val b: B, val c: C, val d: D)
data class Data5<out A, out B, out C, out D, out E>(val a: A, val b: B, val c: C, val d: D, val e: E)
data class Data6<out A, out B, out C, out D, out E, out F>(
    val a: A, val b: B, val c: C, val d: D, val e: E, val f: F
)

fun <A> data(a: A) = Data1(a)
fun <A, B> data(a: A, b: B) = Data2(a, b)
fun <A, B, C> data(a: A, b: B, c: C) = Data3(a, b, c)
fun <A, B, C, D> data(a: A, b: B, c: C, d: D) = Data4(a, b, c, d)
fun <A, B, C, D, E> data(a: A, b: B, c: C, d: D, e: E) = Data5(a, b, c, d, e)
fun <A, B, C, D, E, F> data(a: A, b: B, c: C, d: D, e: E, f: F) = Data6(a, b, c, d, e, f)
