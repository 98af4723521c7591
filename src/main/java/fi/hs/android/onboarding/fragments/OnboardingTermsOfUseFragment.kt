/*
 * Shows the terms-of-use onboarding screen and checks the user's consents while it is visible. On
 * each view creation, the welcome content is placed relative to the screen centre, and the
 * background is loaded with Glide when video is enabled. The entrance animations run only while
 * hasAnimatedObservable is false, and that flag becomes true 1.5 s after the main animation ends.
 * Consent callbacks that show a view or report an error wait for that flag through
 * onAnimationComplete, while onComplete finishes at once. The consent client exists from onAttach
 * to onDetach.
 */
package fi.hs.android.onboarding.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fenravo.android.pass
import com.fenravo.android.runInUi
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.height
import com.fenravo.android.extensions.realSize
import com.fenravo.android.extensions.resources
import com.fenravo.android.extensions.setLayoutParamsMarginTop
import com.fenravo.android.extensions.windowManager
import com.fenravo.android.time.milliseconds
import com.fenravo.android.time.seconds
import fi.hs.android.common.ScreenUtils
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.providers.ConsentClient
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.onboarding.OnboardingFragment
import fi.hs.android.onboarding.OnboardingUtils
import fi.hs.android.onboarding.R
import fi.hs.android.onboarding.databinding.OnboardingTermsOfUseBinding
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OnboardingTermsOfUseFragment : OnboardingFragment<OnboardingTermsOfUseBinding>(
    OnboardingTermsOfUseStep,
    OnboardingTermsOfUseBinding::inflate
) {
    val analytics: Analytics by inject()
    val consentProvider: ConsentProvider by inject()

    /**
     * This flag lives on the fragment, not the binding, so a view recreated within the same
     * fragment instance skips the entrance animations once it is true.
     */
    private val hasAnimatedObservable: MutableObservable<Boolean> = mutableObservable(false)

    /**
     * The listener uses safe calls on this field, so after onDetach clears it, showView and
     * removeView do nothing.
     */
    private var consentClient: ConsentClient? = null

    private val consentListener = object : ConsentListener {
        override fun onShowView(view: View) {
            logger.debug { "onShowView" }

            // The consent view is attached only after the animation flag turns true, so it never
            // shows during the entrance animations.
            onAnimationComplete { consentClient?.showView(view) }
        }

        override fun onRemoveView(view: View) {
            logger.debug { "onRemoveView" }

            consentClient?.removeView(view)
        }

        override fun onComplete() {
            logger.debug { "onComplete" }

            complete()
        }

        override fun onError() {
            logger.debug { "onError" }

            // Errors also wait for the animation flag before completing the step.
            onAnimationComplete { complete() }
        }
    }

    override fun onBindingCreated(binding: OnboardingTermsOfUseBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val hasVideo = binding.context.hasOnboardingVideo

        val delta = binding.resources.getDimension(R.dimen.onboarding_animation_delta)

        // The top margin is half the real display height minus the status bar, half the logo size
        // and delta. For example, with 2400, 80, 200 and 60 px, that is 1200 - 80 - 100 - 60 = 960
        // px.
        binding.welcomeContent.setLayoutParamsMarginTop(
            binding.context.windowManager.defaultDisplay.realSize.height / 2 -
                    ScreenUtils.getStatusBarHeight(binding.context) -
                    (binding.resources.getDimension(R.dimen.brand_logo_foreground_round_size) / 2).toInt() -
                    delta.toInt()
        )

        if (hasVideo) {
            Glide.with(binding.context)
                .load(R.raw.onboarding_terms_of_use_background)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions().placeholder(ColorDrawable(Color.TRANSPARENT)))
                .into(binding.backgroundImage)
        }

        // After the flag is true, the content appears in its final position with no animation.
        if (!hasAnimatedObservable.value) {
            // Set animations to welcome text and content
            lateinit var animation: Animation

            // With video, the 3 s background zoom-out carries the listener. Without video, the 1 s
            // fade-in that starts at 1 s carries it, so both branches end at 2 s. Each branch
            // assigns the lateinit variable.
            if (hasVideo) {
                animation = OnboardingUtils.zoomOut(binding.context, at = 0.milliseconds, duration = 3.seconds)
                binding.backgroundImage.startAnimation(animation)

                binding.welcomeText.startAnimation(
                    OnboardingUtils.fadeIn(at = 1.seconds, duration = 1.seconds)
                )
            } else {
                animation = OnboardingUtils.fadeIn(at = 1.seconds, duration = 1.seconds)
                binding.welcomeText.startAnimation(animation)
            }

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = pass
                override fun onAnimationRepeat(animation: Animation?) = pass
                override fun onAnimationEnd(animation: Animation?) {
                    // The flag is set 1.5 s after the tracked animation ends, about 3.5 s after
                    // start.
                    runInUi(delay = 1500.milliseconds) {
                        hasAnimatedObservable.value = true
                    }
                }
            })

            binding.welcomeContent.startAnimation(
                OnboardingUtils.animateUp(
                    at = 1.seconds,
                    duration = 1.seconds,
                    accelerate = true,
                    from = delta,
                    to = 0f
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.apply {
            // The same Finnish section name is used as the section and its one-level hierarchy.
            analytics.sendSectionView(this, "Käyttöehdot", EventType.Appear, sectionHierarchy = listOf("Käyttöehdot"))
        }

        consentClient = consentProvider.checkConsents(requireActivity(), consentListener, false, true)
    }

    override fun onDetach() {
        super.onDetach()

        // The client is disposed before the reference is dropped, so the listener stops using it.
        consentClient?.dispose()
        consentClient = null
    }

    fun onAnimationComplete(callback: () -> Unit) {
        GlobalScope.launch {
            // The lambda returns the flag, so observing stops once it is true. The callback itself
            // is posted to the UI thread.
            hasAnimatedObservable.runAndOnChangeUntilTrue { animated ->
                if (animated) {
                    runInUi {
                        callback()
                    }
                }
                animated
            }
        }
    }
}
