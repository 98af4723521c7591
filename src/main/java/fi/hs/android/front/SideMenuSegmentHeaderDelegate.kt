/*
 * Binds the side menu header: the email and logged-in state come from the Safe's observables, and
 * the settings icon and login views forward taps to the HeaderData callbacks.
 */
package fi.hs.android.front

import fi.hs.android.front.databinding.SideMenuHeaderBinding

import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive

object SideMenuSegmentHeaderDelegate : (SideMenuHeaderBinding, HeaderData) -> Unit {

    override fun invoke(binding: SideMenuHeaderBinding, data: HeaderData) {
        binding.email = data.safe.userProfileObservable.map(userProfileEmailMapper).observableField()
        binding.loggedIn = data.safe.isLoggedInObservable.primitive()
        binding.settingsIcon.setOnClickListener { data.onSettingsClick() }
        binding.login.setOnClickListener { data.onLoginClick() }
    }
}
