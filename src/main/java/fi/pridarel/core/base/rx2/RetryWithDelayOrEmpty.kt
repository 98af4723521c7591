package fi.pridarel.core.base.rx2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: each error is retried after retryDelayMillis, up to maxRetries times per
 * subscription; the error after that ends the stream empty instead of failing it.
 */
class RetryWithDelayOrEmpty(
    private val maxRetries: Int,
    private val retryDelayMillis: Long
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var retryCount = 0
        return errors
            .takeWhile { ++retryCount <= maxRetries }
            .flatMap { Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS) }
    }
}
