package fi.pridarel.core.base.rx2

import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable

open class RxFragment : Fragment() {

    val rxLifecyclable = RxLifecyclable()

    fun <T : Disposable> unsubscribeOnDestroyView(subscription: T): T {
        return rxLifecyclable.unsubscribeOnDestroyView(subscription)
    }

    override fun onDestroyView() {
        // Subscriptions bound to the view are released before the base teardown.
        rxLifecyclable.onDestroyView()
        super.onDestroyView()
    }
}
