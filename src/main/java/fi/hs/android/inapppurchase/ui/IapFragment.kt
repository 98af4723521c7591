/*
 * Base for in-app purchase fragments, giving each a lazily Koin-injected Analytics instance.
 */
package fi.hs.android.inapppurchase.ui

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.fragments.SnapFragment
import org.koin.android.ext.android.inject

abstract class IapFragment : SnapFragment() {

    internal val analytics by inject<Analytics>()

}
