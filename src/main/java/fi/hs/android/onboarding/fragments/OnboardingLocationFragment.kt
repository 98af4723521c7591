/*
 * Runs the onboarding step that asks for the location permission and logs each choice to
 * analytics. Skipping completes the step at once. Accepting starts a permission request: a denial
 * completes the step, and a grant or denial closes the location card. After a grant, completion
 * comes from a subscription to the location-enabled setting, which lives from binding creation to
 * binding destruction.
 */
package fi.hs.android.onboarding.fragments

import android.content.Context
import android.os.Bundle
import fi.hs.android.common.Permission
import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.common.webview.openLinkInWebActivity
import fi.hs.android.onboarding.OnboardingFragment
import fi.hs.android.onboarding.databinding.OnboardingLocationBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

internal class OnboardingLocationFragment :
  OnboardingFragment<OnboardingLocationBinding>(OnboardingLocationStep, OnboardingLocationBinding::inflate) {
  // Injectors
  val analytics: Analytics by inject()
  val onboardingCardUtils by inject<OnboardingCardUtils>()
  val locationCardProvider by inject<CardProvider.Location>()
  /**
   * Lazy, so the permission is built from the activity present at first use, not at construction,
   * when no activity is attached yet.
   */
  val locationPermission: Permission by lazy {
    getKoin().get<PermissionProvider>().createLocationPermission(activity)
  }
  val settings by inject<Settings>()
  val remoteConfigComponent by inject<Observable<RemoteConfig>>()

  // Additional components

  private var locationPermissionSubscription: Subscription? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Sends nothing if no activity is present.
    activity?.let { analytics.sendSectionView(it, "Sijainti-fue", EventType.Appear) }
  }

  override fun onBindingCreated(binding: OnboardingLocationBinding, savedInstanceState: Bundle?) {
    super.onBindingCreated(binding, savedInstanceState)

    binding.scrollView.addScrollPossibleIndicators(binding.topShadow, binding.bottomShadow)

    binding.setComplete {
      complete()
      analytics.sendEvent("permissions", "bypass", "location-fue")
    }

    // A grant does not complete the step here; the setting subscription below does that.
    binding.setAccept { root ->
      locationPermission.request { granted, denied ->
        if (denied) {
          complete()
          analytics.sendEvent("permissions", "deny", "location-fue")
        }
        // Either outcome of the request dismisses the location card; if neither flag is set, the
        // card stays.
        if (granted || denied) {
          onboardingCardUtils.closeCard(root.context, locationCardProvider.create(), null)
        }
      }
    }

    binding.moreInfo.setOnClickListener { root ->
      root.context.openLinkInWebActivity(remoteConfigComponent.value.onboarding.locationPermissionInfoUrl)
      analytics.sendEvent("permissions", "more-info", "location")
    }

    // Stored so that onBindingDestroyed can close it.
    locationPermissionSubscription = settings.isLocationEnabledObservable
      .runAndOnChange { locationEnabled: Boolean ->
        if (locationEnabled) {
          complete()
          analytics.sendEvent("permissions", "accept-success", "location-fue")
        }
      }
  }

  override fun onBindingDestroyed() {
    // Closed before the superclass tears down the binding, and the field is cleared so no closed
    // subscription stays referenced.
    locationPermissionSubscription?.close()
    locationPermissionSubscription = null
    super.onBindingDestroyed()
  }
}
