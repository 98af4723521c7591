/*
 * Shows a swipeable full-screen gallery of media items from an adapter built by a factory the
 * subclass supplies, keeping caption, photographer credit, counter and arrow buttons in step with
 * the selected page. onCreate sets up the caption handler and page listener, then
 * initWhenContentReady picks the first page from the intent's media id. After that, onPageSelected
 * repeats the same view updates for each new page. Analytics pairs a disappear event for the old
 * page with an appear event for the new one, and both share the stored index and start time.
 */
package fi.hs.android.mediagallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.visibleIf
import com.fenravo.android.intentString
import com.fenravo.android.intentStringOpt
import com.fenravo.android.throwIfDebug
import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.mediagallery.databinding.MediaGalleryActivityBinding

import org.koin.android.ext.android.inject

abstract class MediaGalleryActivity : SnapBindActivity<MediaGalleryActivityBinding>(), ViewPager.OnPageChangeListener,
    MediaGalleryFragment.Parent {

    override val inflater = MediaGalleryActivityBinding::inflate
    val viewPager: CustomViewPager get() = binding.viewPager

    abstract val mediaAdapterFactory: MediaAdapterFactory
    /**
     * Lazy, so the subclass's abstract factory is read only after construction, and only once.
     */
    private val mediaAdapter: MediaAdapter by lazy { mediaAdapterFactory.mediaAdapter(supportFragmentManager) }

    private val caption get() = binding.caption
    private val photographer get() = binding.photographer
    private val count get() = binding.count
    private val previousButton get() = binding.previousIcon
    private val nextButton get() = binding.nextIcon
    private val analytics: Analytics by inject()

    /**
     * The page index and start time recorded by the last appear event; the next disappear event
     * reports against them.
     */
    private var analyticsIndex = 0
    private var analyticsStartTimeStamp: Timestamp.RelativeTime? = null

    /**
     * Set in onCreate; onDestroy and onClickMediaFragment assume onCreate has already run.
     */
    private lateinit var captionHandler: MediaGalleryCaptionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        captionHandler = MediaGalleryCaptionHandler(binding.captionFlipper)

        // Make fullscreen, hiding notification bar etc.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        viewPager.apply {
            addOnPageChangeListener(this@MediaGalleryActivity)
        }
        initWhenContentReady()
    }

    private fun initWhenContentReady() {
        // A missing media id, or one the adapter can't find, falls back to page 0. For example, a
        // getIndexOf result of -1 becomes 0.
        val defaultIndex = intent.mediaId?.let { id ->
            logger.debug { "initWhenContentReady id: $id" }
            val indexOfMediaId = mediaAdapter.getIndexOf(id)
            indexOfMediaId.takeIf { it >= 0 } ?: 0
        } ?: 0

        // With an empty adapter, even index 0 is out of range (0 >= 0), so the gallery is reported
        // and closed instead of shown.
        if (defaultIndex >= mediaAdapter.count) {
            val count = mediaAdapter.count
            val articleId = mediaAdapter.articleId
            val editionId = mediaAdapter.editionId
            throwIfDebug(IllegalArgumentException("Invalid index $defaultIndex for $count media items, articleId=$articleId, editionId=$editionId"))
            finish()
        } else {
            viewPager.apply {
                // The adapter must be set before currentItem, or there are no pages to select.
                adapter = mediaAdapter
                currentItem = defaultIndex
            }
            setCaption(defaultIndex)
            setPhotographer(defaultIndex)
            setMediaCounter(defaultIndex)
            setPageChangeClickListeners(defaultIndex)
            sendAppearAnalyticsForCurrentItem(defaultIndex)
        }
    }

    override fun onDestroy() {
        FenravoUtils.close(mediaAdapter)
        captionHandler.release()
        sendDisappearAnalyticsForPreviousItem()
        super.onDestroy()
    }

    /**
     * Going to the background for a long time ends the gallery instead of resuming it.
     */
    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    override fun onClickMediaFragment() = captionHandler.toggle()

    override fun onPageSelected(position: Int) {
        // Disappear must come before appear, because appear overwrites the index and start time
        // that the disappear event reports.
        sendDisappearAnalyticsForPreviousItem()
        setCaption(position)
        setPhotographer(position)
        setMediaCounter(position)
        setPageChangeClickListeners(position)
        sendAppearAnalyticsForCurrentItem(position)
    }

    private fun setMediaCounter(position: Int) {
        // Example: position 2 of 5 items shows "3/5".
        val positionCount = "${position + 1}/${mediaAdapter.count}"
        count.text = positionCount
        // Hide the move buttons if there is only one item.
        binding.moveButtons.visibleIf { mediaAdapter.count > 1 }
    }

    /**
     * Both listeners capture this position and are rebuilt on every page change, so they always
     * step from the current page. Example with 3 items: position 0 shows only next; position 2
     * shows only previous.
     */
    private fun setPageChangeClickListeners(position: Int) {
        previousButton.apply {
            visibility = View.INVISIBLE
            setOnClickListener { viewPager.setCurrentItem(position - 1, true) }
        }
        nextButton.apply {
            visibility = View.INVISIBLE
            setOnClickListener { viewPager.setCurrentItem(position + 1, true) }
        }

        if (position > 0) previousButton.visibility = View.VISIBLE
        if (position < mediaAdapter.count - 1) nextButton.visibility = View.VISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    private fun setCaption(position: Int) {
        val caption = mediaAdapter.getCaption(position)
        this.caption.visibleIf { caption != null }
        if (caption != null) {
            this.caption.text = caption
        }
    }

    private fun setPhotographer(position: Int) {
        val photographer = mediaAdapter.getPhotographer(position)
        this.photographer.visibleIf { photographer != null }
        if (photographer != null) {
            this.photographer.text = photographerText(photographer)
        }
    }

    /** @return the credit text shown for the given photographer */
    abstract fun photographerText(text: String): String

    /**
     * The 0 is ignored, because with appear false sendAnalytics keeps the stored index.
     */
    private fun sendDisappearAnalyticsForPreviousItem() = sendAnalytics(0, false)

    private fun sendAppearAnalyticsForCurrentItem(position: Int) = sendAnalytics(position, true)

    /**
     * An appear event restarts the timer and stores the index. A disappear event reuses them, and
     * its duration is null if no appear event came first.
     */
    private fun sendAnalytics(position: Int, appear: Boolean) {
        if (appear) {
            analyticsStartTimeStamp = Timestamp.RelativeTime.now()
            analyticsIndex = position
        }

        // Any failure while building or sending the event is logged, not rethrown, so page changes
        // and onDestroy continue.
        try {
            val caption = mediaAdapter.getCaption(analyticsIndex)
            val visibilityTime = analyticsStartTimeStamp?.elapsed
            logger.debug { "Send analytics for media (caption \"$caption\"): appear = $appear, visibilityTime = $visibilityTime" }

            analytics.sendSectionView(
                this,
                null,
                EventType.appear(appear),
                null,
                listOf("Sarjakuvat"),
                duration = visibilityTime
            )
        } catch (e: Exception) {
            logger.error(e) { "Failed to send analytics for media" }
        }
    }

    companion object {
        /**
         * Intent extras backed by property delegates; mediaId may be absent.
         */
        internal var Intent.articleId: String by intentString()
        internal var Intent.mediaId: String? by intentStringOpt()
    }
}
