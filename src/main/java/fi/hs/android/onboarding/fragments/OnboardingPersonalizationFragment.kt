/*
 * Runs the front-page personalization onboarding step, where the ok button, the close button, back
 * and view teardown all invoke the step's complete callback. On binding it builds the "show more"
 * text from two string resources and a URL derived from remote config. If the link string is
 * non-empty, only the matching substring becomes a styled clickable span. Otherwise the whole view
 * opens the URL on click. Both paths open the URL through an ACTION_VIEW intent.
 */
package fi.hs.android.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import com.fenravo.android.extensions.getTextSizePx
import com.fenravo.android.getColorCompat
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.common.ui.spans.UnderlineSpan
import fi.hs.android.common.ui.spans.color
import fi.hs.android.onboarding.DelayedOnboardingFragment
import fi.hs.android.onboarding.OnboardingFragment
import fi.hs.android.onboarding.R
import fi.hs.android.onboarding.databinding.OnboardingPersonalizationBinding
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.android.inject

/**
 * Show user what kind of content it's possible to get customize the front page content with
 * as-well-what it does get.
 */
class OnboardingPersonalizationFragment :
    OnboardingFragment<OnboardingPersonalizationBinding>(
        OnboardingPersonalizationStep,
        OnboardingPersonalizationBinding::inflate
    ),
    DelayedOnboardingFragment {

    private val remoteConfigComponent: Observable<RemoteConfig> by inject()
    private val urlUtils: UrlUtils by inject()

    override fun onBindingCreated(
        binding: OnboardingPersonalizationBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            scrollView.addScrollPossibleIndicators(topShadow, bottomShadow)
            ok.setOnClickListener { complete.invoke() }
            onboardingCloseButton.setOnClickListener { complete.invoke() }

            val text = getString(R.string.onboarding_personalization_show_more_text)
            val link = getString(R.string.onboarding_personalization_show_more_link)
            // Remote config is read once here. The span branch captures url.value when it builds
            // ClickableLink, while the click-listener branch reads url.value again on every click.
            val url =
                urlUtils.getUrl(remoteConfigComponent.value.settingUrls.personalizedFrontPage)
            val showMore = moreInfo
            if (link.isNotEmpty()) {
                val color = moreInfo.context.getColorCompat(R.color.snap_color_text_10)
                val underlineWidth =
                    showMore.resources.getDimension(R.dimen.onboarding_underline_width)
                val underlineYOffset =
                    showMore.resources.getDimension(R.dimen.onboarding_underline_y_offset)
                // The link spans cover the first case-insensitive match of link inside text. For
                // example, text "Read more here" with link "here" gives spanStart 10 and spanEnd
                // 14.
                val spanStart = text.indexOf(link, ignoreCase = true)
                val spanEnd = spanStart + link.length
                val spannableContent = SpannableString(text)
                // The whole text is first pinned to the view's current text size and color, so the
                // link spans below are laid over these base styles. The size is in pixels because
                // dip is false.
                spannableContent.setSpan(
                    AbsoluteSizeSpan(moreInfo.getTextSizePx().toInt(), false),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableContent.setSpan(
                    ForegroundColorSpan(moreInfo.currentTextColor),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableContent.setSpan(
                    UnderlineSpan.Builder().width(underlineWidth).yOffset(underlineYOffset).color(
                        color
                    ).build(),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableContent.setSpan(
                    ClickableLink(url.value),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This span is added after ClickableLink, so its color is applied over the link
                // color that ClickableSpan's default draw state sets. The link is therefore drawn
                // in the resource color fetched above.
                spannableContent.setSpan(
                    ForegroundColorSpan(color),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                showMore.setText(spannableContent, TextView.BufferType.SPANNABLE)
                // Without LinkMovementMethod the TextView would not route taps on the text to
                // ClickableLink.
                showMore.movementMethod = LinkMovementMethod()
            } else {
                showMore.setOnClickListener { view ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = url.value.toUri()
                    view.context.startActivity(intent)
                }
            }
        }
    }

    override fun onBackPressed() {
        complete.invoke()
    }

    /**
     * Completes the step whenever the view is destroyed, even without a button press. After ok,
     * close or back, complete can therefore be invoked a second time here.
     */
    override fun onBindingDestroyed() {
        super.onBindingDestroyed()
        complete.invoke()
    }

    /**
     * Opens its fixed URL with an ACTION_VIEW intent started from the tapped widget's context.
     */
    private class ClickableLink(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url.toUri()
            widget.context.startActivity(intent)
        }
    }
}
