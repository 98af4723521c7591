/*
 * Creates the in-app purchase manager on a bare Robolectric application and checks that the
 * purchased subscription, the SKU details and the active purchase token all come back null.
 */
package fi.hs.android.inapppurchase

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppPurchaseManagerTest {

    @Test
    fun withoutPlayBillingNothingIsPurchasedOrOffered() = runBlocking {
        val manager = InAppPurchaseManager.createAndInit(RuntimeEnvironment.getApplication())

        assertNull(manager.queryPurchasedSubscription())
        assertNull(manager.querySkuDetails("tilaus"))
        assertNull(manager.currentlyActivePurchaseToken)
    }
}
