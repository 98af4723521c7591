/*
 * Read access to the user's login, subscription and ad id state, pairing most observables with a
 * plain current value. Only the purchase-completed flag is exposed as a mutable observable, so
 * holders of a Safe can set it as well as read it.
 */
package fi.hs.android.common.api.auth

import info.ljungqvist.yaol.MutableObservableImpl
import info.ljungqvist.yaol.Observable

interface Safe {
    val userProfileObservable: Observable<UserProfile?>
    val userProfile: UserProfile?

    val isLoggedInObservable: Observable<Boolean>
    val isLoggedIn: Boolean
    val isLoggedInOrIsAnonymousUser: Boolean
    val isPremiumSubscriberObservable: Observable<Boolean>
    val isPremiumSubscriber: Boolean
    val isMiniSubscriberObservable: Observable<Boolean>
    val isMiniSubscriber: Boolean

    val hasNoEntitlements: Boolean

    val fenravoAdIdObservable: Observable<String?>
    val fenravoAdId: String?

    val iapPurchaseCompletedObservable: MutableObservableImpl<Boolean>
}
