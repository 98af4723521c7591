/*
 * Checks two subscriber base classes against Flowable.range. DefaultSubscriber gets items only as
 * it requests them and stops at cancel. DisposableSubscriber stops after dispose and then reports
 * itself disposed. Both tests collect into `got`, which is fresh for each test.
 */
package fi.selbenix.rxjava.subscribers

import fi.selbenix.rxjava.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscribersTest {
    private val got = mutableListOf<Int>()

    @Test
    fun defaultSubscriberGetsWhatItRequestsUntilItCancels() {
        Flowable.range(1, 5).subscribe(object : DefaultSubscriber<Int>() {
            // Nothing flows until this first request, and each onNext then asks for exactly one
            // more.
            override fun onStart() = request(1)
            override fun onNext(t: Int) {
                got += t
                // Cancelling while 3 is delivered keeps 4 and 5 from ever arriving.
                if (t == 3) cancel() else request(1)
            }
            // Rethrowing makes any stream error fail the test.
            override fun onError(t: Throwable) = throw t
            override fun onComplete() {}
        })
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test
    fun disposableSubscriberStopsOnDispose() {
        val subscriber = object : DisposableSubscriber<Int>() {
            override fun onNext(t: Int) {
                got += t
                // Disposing while 2 is delivered leaves 3 to 5 undelivered.
                if (t == 2) dispose()
            }
            override fun onError(t: Throwable) = throw t
            override fun onComplete() {}
        }
        Flowable.range(1, 5).subscribe(subscriber)
        assertEquals(listOf(1, 2), got)
        assertTrue(subscriber.isDisposed)
    }
}
