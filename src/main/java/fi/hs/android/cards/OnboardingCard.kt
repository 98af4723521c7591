/*
 * Holds shared helpers for onboarding cards. The data function turns a visibility observable and
 * string resource ids into bindable card data, and delegate binds that data to the onboarding
 * layout and wires its close and accept buttons to the card utilities and the handler.
 */
package fi.hs.android.cards

import android.content.Context

import androidx.databinding.ObservableField

import fi.hs.android.cards.databinding.CardsOnboardingBinding
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive

import mu.KotlinLogging

val logger = KotlinLogging.logger {}

/**
 * The three Int ids are string resources resolved right away; backgroundColor stays null unless a
 * caller passes one.
 */
fun data(
    context: Context,
    visible: Observable<Boolean>,
    title: Int,
    body: Int,
    accept: Int,
    backgroundColor: Int? = null
): OnboardingCard.Data {
    return OnboardingCard.Data(
        visible.primitive(),
        ObservableField(context.getString(title)),
        ObservableField(context.getString(body)),
        ObservableField(context.getString(accept)),
        ObservableField(backgroundColor)
    )
}
fun delegate(onboardingCardUtils: OnboardingCardUtils): BindingDelegateImpl<OnboardingCard.Handler, CardsOnboardingBinding> {
    return BindingDelegateImpl(CardsOnboardingBinding::inflate) { binding, handler ->
        binding.data = handler.data
        binding.onboardingCardCloseButton.setOnClickListener {
            onboardingCardUtils.closeCard(it.context, handler.card, handler.pageId.value)
        }

        // The card is marked closed before the handler's accept action runs, so accepting also
        // dismisses it for the current page.
        binding.onboardingCardAcceptButton.setOnClickListener {
            onboardingCardUtils.closeCard(it.context, handler.card, handler.pageId.value)
            handler.onClickAcceptButton(it)
        }
    }
}
