package fi.selbenix.common.promise

import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.subjects.BehaviorSubject

/**
 * T : Any keeps null out of the subject, so a null value always means update was never called.
 */
class ProviderCurrentValueWrapper<T : Any>() {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()
    val observable: CurrentValueObservable<T> = CurrentValueObservable(subject)

    val isSet: Boolean
        get() = subject.hasValue()

    val value: T?
        get() = subject.value

    fun update(value: T) {
        subject.onNext(value)
    }

    /**
     * If [update] was already called,
     * [ProviderCurrentValueWrapper.last] will run given [block] in the current thread. If not, it
     * will wait until [update] is called, and block will run on that's call
     * thread.
     */
    fun last(block: (value: T) -> Unit) {
        // If update lands between this read and the subscribe, the BehaviorSubject still replays
        // it.
        val value = observable.value
        if (value != null) {
            block(value)
        } else {
            // take(1) makes block run at most once.
            observable.take(1).singleOrError().subscribeBy(onSuccess = {
                block(it)
            })
        }
    }
}
