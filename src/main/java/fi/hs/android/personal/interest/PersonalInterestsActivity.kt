/*
 * Hosts the personal-interests screen and receives its fragment's Listener callbacks. Skipping
 * just closes the screen. Confirming first checks for a signed-in account and, when there is none,
 * asks the login manager to show its order options before closing.
 */
package fi.hs.android.personal.interest

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.personal.databinding.PersonalInterestsActivityBinding
import org.koin.android.ext.android.inject

class PersonalInterestsActivity : SnapBindActivity<PersonalInterestsActivityBinding>(),
    PersonalInterestsFragment.Listener {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> PersonalInterestsActivityBinding =
        PersonalInterestsActivityBinding::inflate
    val safeLoginManager: SafeLoginManager by inject()
    val safe: Safe by inject()

    override fun onSkip() {
        finish()
    }

    override fun onReady() {
        val accountIdEncoded = safe.userProfile?.accountIdEncoded
        // A missing profile reaches here as null through the safe call, so both "no profile" and
        // an empty or blank id lead to the login prompt.
        if (accountIdEncoded.isNullOrBlank()) {
            safeLoginManager.showOrderOptions(
                this,
                1335,
                SafeViewType.DirectLogin,
            )
        }
        // Runs in both branches, so the activity closes even right after starting the login UI.
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalInterestsActivity::class.java)
        }
    }
}
