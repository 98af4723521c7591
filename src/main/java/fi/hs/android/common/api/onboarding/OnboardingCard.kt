/*
 * Describes an onboarding card that decides when it is shown and adds its content to a segment
 * list, plus the bindings and click handler its view uses. A card keeps its opened and closed
 * times in a TimestampHolder obtained per Context and exposes its visibility as an Observable. It
 * inserts its content through add into a caller-supplied Segment transaction. Data groups the
 * observable fields a layout binds to, and Handler ties a card, its Data and its page id to the
 * accept button.
 */
package fi.hs.android.common.api.onboarding

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable

interface OnboardingCard {
    val name: String
    fun timestampHolder(context: Context): TimestampHolder
    fun isCardInDisplayDuration(context: Context): Boolean
    fun visible(context: Context): Observable<Boolean>

    /**
     * Takes the page id and remote config as Observables rather than plain values; the remote
     * config Observable may carry any RemoteConfig subtype.
     */
    fun add(
        transaction: Segment.SegmentTransaction,
        context: Context,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfigComponent: Observable<out RemoteConfig>
    )

    /**
     * Both timestamps may be null; closedTimestampObservable is mutable, so whoever holds it can
     * both watch and set the closed time.
     */
    interface TimestampHolder {
        var openedTimestamp: Timestamp.AbsoluteTime?
        var closedTimestamp: Timestamp.AbsoluteTime?
        val closedTimestampObservable: MutableObservable<Timestamp.AbsoluteTime?>
    }

    /**
     * backgroundColor and textWidthPercentage start empty unless given. The card, its close and
     * accept buttons and its background are shown by default, under an opaque header.
     */
    data class Data(
        val visible: ObservableBoolean = ObservableBoolean(true),
        val title: ObservableField<out CharSequence?> = ObservableField(),
        val text: ObservableField<out CharSequence?> = ObservableField(),
        val acceptButtonText: ObservableField<out CharSequence?> = ObservableField(),
        val backgroundColor: ObservableField<Int> = ObservableField(),
        val textWidthPercentage: ObservableField<Float> = ObservableField(),
        val closeButtonVisible: ObservableField<Boolean> = ObservableField(true),
        val backgroundHidden: ObservableBoolean = ObservableBoolean(false),
        val buttonVisibility: ObservableField<Boolean> = ObservableField(true),
        val translucentHeader: ObservableField<Boolean> = ObservableField(false)
    )

    abstract class Handler {
        abstract val card: OnboardingCard
        abstract val data: Data
        abstract val pageId: Observable<String>
        /**
         * The hash comes from the card name alone, so handlers for cards with the same name hash
         * alike, while equals stays identity-based.
         */
        override fun hashCode(): Int = card.name.hashCode()
        abstract fun onClickAcceptButton(view: View)
    }
}
