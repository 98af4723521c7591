/*
 * Android Service base that returns the same LocalBinder for every bind and ties Disposables to
 * its life: unsubscribeOnDestroy hands each one to RxLifecyclable, whose onDestroy runs before the
 * Service's own teardown.
 */
package fi.pridarel.core.base.rx2

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import io.reactivex.disposables.Disposable

open class RxService : Service() {

    val rxLifecyclable = RxLifecyclable()
    val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class LocalBinder : Binder()

    fun <T : Disposable> unsubscribeOnDestroy(subscription: T): T {
        return rxLifecyclable.unsubscribeOnDestroy(subscription)
    }

    override fun onDestroy() {
        rxLifecyclable.onDestroy()
        super.onDestroy()
    }
}
