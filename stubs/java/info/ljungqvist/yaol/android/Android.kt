// Stand-in for the yaol observable library's Android part (info.ljungqvist.yaol.android), written
// from the app's calls.
package info.ljungqvist.yaol.android

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/** A subscription whose posted calls are dropped once it is closed. */
private class MainSubscription : Subscription {
    @Volatile
    var closed = false
        private set

    @Volatile
    var subscription: Subscription? = null

    fun post(block: () -> Unit) {
        mainHandler.post { if (!closed) block() }
    }

    override fun close() {
        closed = true
        subscription?.close()
    }
}

/** Calls [subscriber] on the main thread with each later value. */
infix fun <T> Observable<T>.onChangeOnMain(subscriber: (T) -> Unit): Subscription {
    val main = MainSubscription()
    main.subscription = onChange { value -> main.post { subscriber(value) } }
    return main
}

/**
 * Calls [subscriber] on the main thread with the current value and each later value. The first
 * call runs at once when already on the main thread; later ones are posted.
 */
infix fun <T> Observable<T>.runAndOnChangeOnMain(subscriber: (T) -> Unit): Subscription =
    runAndOnChangeOnMain(false, subscriber)

/** As above; with [postFirstRun] true the first call is posted too. */
fun <T> Observable<T>.runAndOnChangeOnMain(postFirstRun: Boolean, subscriber: (T) -> Unit): Subscription {
    val main = MainSubscription()
    main.subscription = onChange { value -> main.post { subscriber(value) } }
    if (!postFirstRun && isMainThread()) {
        subscriber(value)
    } else {
        main.post { subscriber(value) }
    }
    return main
}

/** Calls [subscriber] on the main thread with each later value until it returns true. */
infix fun <T> Observable<T>.onChangeUntilTrueOnMain(subscriber: (T) -> Boolean): Subscription {
    val main = MainSubscription()
    main.subscription = onChange { value -> main.post { if (subscriber(value)) main.close() } }
    return main
}

/** A data binding field that reads this observable and tells its bindings of each change. */
fun <T> Observable<T>.observableField(): ObservableField<T> = ObservingField(this)

@JvmName("observableFieldOf")
fun <T> observableField(observable: Observable<T>): ObservableField<T> = ObservingField(observable)

@JvmName("primitiveBoolean")
fun Observable<Boolean>.primitive(): ObservableBoolean = ObservingBoolean(this)

@JvmName("primitiveInt")
fun Observable<Int>.primitive(): ObservableInt = ObservingInt(this)

@JvmName("primitiveIntOf")
fun primitive(observable: Observable<Int>): ObservableInt = ObservingInt(observable)

/** Closes this subscription when [lifecycleOwner] is destroyed. */
infix fun Subscription.closeOnDestroy(lifecycleOwner: LifecycleOwner) = closeOnDestroy(lifecycleOwner.lifecycle)

infix fun Subscription.closeOnDestroy(lifecycle: Lifecycle) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        close()
        return
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            close()
        }
    })
}

@JvmName("closeSubscriptionOnDestroy")
fun closeOnDestroy(subscription: Subscription, lifecycleOwner: LifecycleOwner) =
    subscription.closeOnDestroy(lifecycleOwner)

/**
 * Follows [observable] while a binding listens: the first callback subscribes, the last one
 * removed closes the subscription.
 */
private class Follower(private val observable: Observable<*>, private val onChange: () -> Unit) {
    private val listeners = mutableSetOf<Any>()
    private var subscription: Subscription? = null

    @Synchronized
    fun added(listener: Any) {
        if (listeners.add(listener) && listeners.size == 1) subscription = observable.onChange { onChange() }
    }

    @Synchronized
    fun removed(listener: Any) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            subscription?.close()
            subscription = null
        }
    }
}

private class ObservingField<T>(private val observable: Observable<T>) : ObservableField<T>() {
    private val follower = Follower(observable) { notifyChange() }

    override fun get(): T? = observable.value

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        follower.added(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        follower.removed(callback)
    }
}

private class ObservingBoolean(private val observable: Observable<Boolean>) : ObservableBoolean() {
    private val follower = Follower(observable) { notifyChange() }

    override fun get(): Boolean = observable.value

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        follower.added(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        follower.removed(callback)
    }
}

private class ObservingInt(private val observable: Observable<Int>) : ObservableInt() {
    private val follower = Follower(observable) { notifyChange() }

    override fun get(): Int = observable.value

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        follower.added(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        follower.removed(callback)
    }
}
