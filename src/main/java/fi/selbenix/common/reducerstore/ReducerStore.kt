package fi.selbenix.common.reducerstore

import android.os.Looper
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject

/**
 * Data storage that uses reducer to update values.
 *
 * When action gets sent to [ReducerStore] it is processed by [Reducer] and new value is published.
 * [Reducer] can optionally request to run [Effect]s.
 *
 * @param initialValue Initial value of the store.
 * @param reducer Reducer that will be used to update value and run effects.
 * @param requiredLooper Looper that must be used for sending actions to the store.
 *                       If null, the looper is not checked.
 * @param value Current value of the store, defaults to [initialValue].
 */
public class ReducerStore<Value, Action>(
    private val initialValue: Value,
    private val reducer: Reducer<Value, Action>,
    private val requiredLooper: Looper? = null,
    private var value: Value = initialValue,
    private val valuePublisher: PublishSubject<StoreValueChange<Value>> = PublishSubject.create()
) {
    public val valueObservable: Observable<StoreValueChange<Value>>
        get() = valuePublisher

    public val currentValue: Value
        get() = value

    public fun send(action: Action) {
        requiredLooper?.apply {
            if (this != Looper.myLooper()) {
                throw AssertionError(
                    "Wrong looper: Expected $requiredLooper, got ${Looper.myLooper()}))"
                )
            }
        }

        // The right-hand `value` is still the stored property; the destructured local only shadows
        // it from the next line on.
        val (value, effects) = reducer.run(value, action)
        // The new value is published and stored before any effect runs, so actions sent by effects
        // reduce from it.
        updateValue(value)

        // Effects run synchronously and may re-enter send, so each nested action is fully handled
        // before the next effect starts.
        effects.forEach { effect ->
            effect.run(this::send)
        }
    }

    private fun updateValue(new: Value) {
        // Subscribers are notified before the assignment, so reading currentValue inside onNext
        // still returns the old value.
        valuePublisher.onNext(StoreValueChange(old = value, new = new))
        value = new
    }
}
