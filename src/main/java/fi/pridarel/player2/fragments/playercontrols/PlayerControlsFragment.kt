/*
 * Binds the playback overlay inflated from controls_overlay to a PlayerControlsViewModel built
 * from services supplied by the hosting activity. User input from clicks, checked changes, seek
 * bar drags, taps, double taps and pinches is pushed into the view model's subjects. View-model
 * streams flow back on the main thread to drive labels, progress bars, seek bar values and
 * animated show/hide of each control group. onViewCreated must build the view model before any
 * bind method runs, and every subscription is registered with unsubscribeOnDestroyView so it ends
 * with the view. Double-tap rewinds are counted in a shared AtomicInteger and buffered until taps
 * pause for one second, then applied as a single seek.
 */
package fi.pridarel.player2.fragments.playercontrols

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import com.jakewharton.rxbinding2.view.RxView

import fi.pridarel.core.base.rx2.RxFragment
import fi.pridarel.core.base.rx2.RxUtils
import fi.pridarel.core.base.utils.logging.ExceptionHandler
import fi.pridarel.core.glide.setImageUrl
import fi.pridarel.player.R
import fi.pridarel.player2.data.SeekBarState
import fi.pridarel.player2.fragments.PlayerEnvironmentProvider
import fi.pridarel.player2.fragments.playercontrols.Rewind.BACK
import fi.pridarel.player2.fragments.playercontrols.Rewind.FORWARD
import fi.pridarel.player2.view.AdBreaksDrawable
import fi.pridarel.player2.view.AnimatedSeekBar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.newThread

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.roundToInt

open class PlayerControlsFragment : RxFragment() {

    /**
     * Assigned only by initViewModel; any bind method or lifecycle callback that reads it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlayerControlsViewModel

    /**
     * Open so subclasses can build the view model another way; the default pulls the player,
     * environment and both repositories from the activity.
     */
    open fun initViewModel() {
        try {
            val playerEnvironmentProvider = activity as PlayerEnvironmentProvider
            viewModel = PlayerControlsViewModel(
                player = playerEnvironmentProvider.getPlayer(),
                pridarelEnv = playerEnvironmentProvider.getEnvironment(),
                opalApiRepository = playerEnvironmentProvider.getOpalApiRepository(),
                mccRepository = playerEnvironmentProvider.getMccRepository()
            )
        } catch (e: ClassCastException) {
            // Thrown as an Error rather than an Exception, so catch blocks written for Exception
            // do not absorb a host activity that lacks the interface.
            throw Error("Please implement PlayerEnvironmentProvider interface in your Activity")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.controls_overlay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede bindControls, because every bind method reads viewModel while it
        // subscribes.
        initViewModel()
        bindControls(view)

        viewModel.init()
        // Hides the controls right after init so the overlay always starts collapsed.
        viewModel.toggleControls(visible = false)

        // A null stateListAnimator removes the default press elevation animation from the play
        // button.
        view.findViewById<ToggleButton>(R.id.playButton)?.stateListAnimator = null
    }

    override fun onPause() {
        super.onPause()
        // Hiding on pause means the controls come back collapsed when the fragment resumes.
        viewModel.toggleControls(visible = false)
        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.onDestroyView()
    }

    open fun bindControls(view: View) {
        val playButton = view.findViewById<ToggleButton>(R.id.playButton)
        val vpaidPlayButton = view.findViewById<ToggleButton>(R.id.vpaidPlayButton)

        // Both buttons share one binding, so clicks and checked changes from either feed the same
        // view-model subjects.
        bindPlayButton(playButton)
        bindPlayButton(vpaidPlayButton)

        bindLoadingIndicator(view)
        bindPlayButtonVisibility(view)
        bindFullScreenButton(view)
        bindSeekBar(view)
        bindSeekIndicator(view)
        bindTitle(view)
        bindProgress(view)
        bindWatched(view)
        bindLiveLabel(view)
        bindSponsoredText(view)
        bindAdIndicators(view)
        bindNextInSequenceIndicator(view)
        bindNextInSequenceClose(view)
        bindNextInSequenceClick(view)
        // bindGestures must stay after this call: both set a touch listener on controlToggler, a
        // view keeps only the last one set, so the gesture listener is the one that runs.
        bindControlToggler(view)
        bindBottomControlsVisibility(view)
        bindTopControlsVisibility(view)
        bindNormalControlsVisibility(view)
        bindControlsBackgroundVisibility(view)
        bindVpaidControlsVisibility(view)
        bindGestures(view)
    }

    fun bindNextInSequenceClick(view: View) {
        unsubscribeOnDestroyView(
            RxView.clicks(view.findViewById<RelativeLayout>(R.id.nextInSequence))
                .observeOn(mainThread())
                .subscribe(viewModel.nextInSequenceBannerClicks::onNext)
        )
    }

    fun bindNextInSequenceClose(view: View) {
        unsubscribeOnDestroyView(
            RxView.clicks(view.findViewById<ImageView>(R.id.nextInSequenceCloseButton))
                .observeOn(mainThread())
                .subscribe(viewModel.nextInSequenceCloseClicks::onNext)
        )
    }

    fun bindNextInSequenceIndicator(view: View) {
        with(view) {
            val nextInSequenceIndicator = findViewById<RelativeLayout>(R.id.nextInSequence)
            val thumbnail = findViewById<ImageView>(R.id.nextInSequenceThumbnail)
            val title = findViewById<TextView>(R.id.nextInSequenceTitle)

            // Each emission is a (visible, data) pair; the thumbnail and title are updated even
            // while the banner is hidden. An error is logged and ends this subscription, so later
            // statuses are no longer shown.
            unsubscribeOnDestroyView(
                viewModel.getNextInSequenceStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .subscribe({ (visible, nextInSequenceData) ->

                        nextInSequenceIndicator.visibility = if (visible) View.VISIBLE else View.GONE
                        thumbnail.setImageUrl(nextInSequenceData.imagePath)
                        title.text = nextInSequenceData.programName
                    }, {
                        ExceptionHandler.logUncategorizedError("error when showing next in sequence indicator", it)
                    })
            )
        }
    }

    open fun bindControlToggler(view: View) {
        val controlToggler = view.findViewById<FrameLayout>(R.id.controlToggler)
        // On ACTION_DOWN the event is forwarded and performClick's result is returned; every other
        // action returns false.
        controlToggler.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.controlTogglerTaps.onNext(event)
                return@setOnTouchListener view.performClick()
            }
            return@setOnTouchListener false
        }
        subscribeToggleVisibility(viewModel.getControlTogglerVisibleState().subscribeOn(computation()), controlToggler)
    }

    open fun bindAdIndicators(view: View) {
        val totalProgressBar = view.findViewById<ProgressBar>(R.id.adProgressBarInner)
        val totalProgressBarShadow = view.findViewById<ProgressBar>(R.id.adProgressBarInnerShadow)
        val currentProgressBar = view.findViewById<ProgressBar>(R.id.adProgressBarOuter)
        val currentProgressBarShadow = view.findViewById<ProgressBar>(R.id.adProgressBarOuterShadow)

        // All four ad bars follow the same normalAdVisible stream with no vertical offset, so they
        // fade in and out together.
        subscribeToggleVisibility(viewModel.normalAdVisible(), totalProgressBar, 0.0f)
        subscribeToggleVisibility(viewModel.normalAdVisible(), totalProgressBarShadow, 0.0f)
        subscribeToggleVisibility(viewModel.normalAdVisible(), currentProgressBar, 0.0f)
        subscribeToggleVisibility(viewModel.normalAdVisible(), currentProgressBarShadow, 0.0f)

        unsubscribeOnDestroyView(viewModel.currentAdTimeIndicatorProgress()
            .observeOn(mainThread())
            .subscribe { progress ->
                currentProgressBar.max = progress.max.toInt()
                // Each shadow bar mirrors its bar's max and progress. The Long values are narrowed
                // with toInt, which keeps only the low 32 bits.
                currentProgressBar.progress = progress.current.toInt()
                currentProgressBarShadow.max = progress.max.toInt()
                currentProgressBarShadow.progress = progress.current.toInt()
            })

        unsubscribeOnDestroyView(viewModel.totalAdTimeIndicatorProgress()
            .observeOn(mainThread())
            .subscribe { progress ->
                totalProgressBar.max = progress.max.toInt()
                totalProgressBar.progress = progress.current.toInt()
                totalProgressBarShadow.max = progress.max.toInt()
                totalProgressBarShadow.progress = progress.current.toInt()
            })
    }

    open fun bindSponsoredText(view: View) {
        subscribeToggleVisibility(viewModel.sponsoredAdVisible(), view.findViewById<TextView>(R.id.sponsoredIndicator))
    }

    open fun bindLiveLabel(view: View) {
        val liveLabel = view.findViewById<TextView>(R.id.liveLabel)
        subscribeToggleVisibility(viewModel.liveState(), liveLabel)

        // distinctUntilChanged avoids resetting the background drawable when the real-time flag
        // repeats.
        unsubscribeOnDestroyView(viewModel.isRealTime()
                .subscribeOn(computation())
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { isRealTime ->
                    setLiveLabel(isRealTime, liveLabel)
                })

        liveLabel.setOnClickListener {
            viewModel.seekToLive()
        }
    }

    fun setLiveLabel(isRealTime: Boolean, liveLabel: TextView) {
        if (isRealTime) {
            // The label stays visible in both cases; only its background tells real time from
            // delayed playback.
            liveLabel.setBackgroundResource(R.drawable.live_background)
        } else {
            liveLabel.setBackgroundResource(R.drawable.not_live_background)
        }
    }

    open fun bindWatched(view: View) {
        val lengthLabel = view.findViewById<TextView>(R.id.lengthLabel)
        // Shows the watched position, while bindProgress shows the remaining time; both labels
        // share the isProgressVisible stream.
        unsubscribeOnDestroyView(viewModel.getFormattedCurrentlyWatched()
            .subscribeOn(computation())
            .observeOn(mainThread())
            .subscribe { lengthLabel.text = it }
        )

        subscribeToggleVisibility(viewModel.isProgressVisible(), lengthLabel)
    }

    open fun bindProgress(view: View) {
        val progressLabel = view.findViewById<TextView>(R.id.progressLabel)
        unsubscribeOnDestroyView(viewModel.getFormattedRemaining()
            .subscribeOn(computation())
            .observeOn(mainThread())
            .subscribe { progressLabel.text = it }
        )

        subscribeToggleVisibility(viewModel.isProgressVisible(), progressLabel)
    }

    open fun bindTitle(view: View) {
        val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
        unsubscribeOnDestroyView(viewModel.getProgramName()
            .subscribeOn(computation())
            .observeOn(mainThread())
            .subscribe { titleLabel.text = it }
        )
    }

    open fun bindSeekIndicator(view: View) {
        val seekIndicator = view.findViewById<TextView>(R.id.seekIndicator)
        val seekBar = view.findViewById<AnimatedSeekBar>(R.id.seekBar)

        // Hidden, the indicator sits half its height lower and at scale 0, so it grows into place
        // while a drag is active.
        unsubscribeOnDestroyView(viewModel.seekBarDrags()
            .subscribeOn(computation())
            .observeOn(mainThread())
            .subscribe { visible ->
                animateToggleVisibility(visible, seekIndicator, 0.5f, 0.0f)
            })

        unsubscribeOnDestroyView(viewModel.getFormattedSeekBarState()
            .subscribeOn(computation())
            .observeOn(mainThread())
            .subscribe { formatted -> seekIndicator.text = formatted })

        // Keeps the indicator centered above the current seek position
        unsubscribeOnDestroyView(viewModel.seekBarStates
            .subscribeOn(computation())
            .filter { it.max > 0 }
            .map { seekBarState ->
                val screenLocation = IntArray(2)
                // Positions are measured in window coordinates and then made relative to the
                // fragment's root view.
                this.view?.getLocationInWindow(screenLocation)
                val seekBarLocation = IntArray(2)
                seekBar.getLocationInWindow(seekBarLocation)

                // Worked example: root at x 0, seek bar at x 40 with 20 px left padding and a 60
                // px wide indicator gives an offset of 40 + 20 - 30 = 30.
                val seekBarX = seekBarLocation[0] - screenLocation[0]
                val padding = seekBar.paddingLeft
                val indicatorOffset = seekBarX + padding - (seekIndicator.width / 2)

                // The earlier filter on max > 0 keeps this division from dividing by zero.
                val currentPercentage = seekBarState.progress * 1.0f / seekBarState.max

                val seekBarWidth = seekBar.width - seekBar.paddingStart - seekBar.paddingEnd

                // Continuing the example: a 520 px bar with 20 px padding on each side has a 480
                // px track, and progress 250 of 1000 gives 30 + 480 * 0.25 = 150.
                return@map indicatorOffset + seekBarWidth * currentPercentage
            }
            .distinctUntilChanged()
            .observeOn(mainThread())
            .subscribe { seekIndicator.translationX = it }
        )
    }

    open fun bindLoadingIndicator(view: View) {
        subscribeToggleVisibility(viewModel.isPlayerStateLoading().subscribeOn(computation()),
                view.findViewById<View>(R.id.progressBar))
    }

    open fun bindControlsBackgroundVisibility(view: View): Disposable = subscribeToggleVisibility(
        viewModel.getControlsBackgroundVisibility().subscribeOn(computation()),
        view.findViewById<View>(R.id.controlsBackground), 0.0f)

    /**
     * A translateY factor of 1.0 slides the bottom controls down by their own height when hidden;
     * the top controls use -1.0 to slide up.
     */
    open fun bindBottomControlsVisibility(view: View): Disposable = subscribeToggleVisibility(
        viewModel.getControlsVisibleState_2().subscribeOn(computation()),
        view.findViewById<View>(R.id.bottomControls), 1.0f)

    open fun bindTopControlsVisibility(view: View): Disposable = subscribeToggleVisibility(
        viewModel.getControlsVisibleState_2().subscribeOn(computation()),
        view.findViewById<View>(R.id.topControls), -1.0f)

    open fun bindNormalControlsVisibility(view: View) {
        subscribeToggleVisibility(viewModel.getNormalControlsVisibility().subscribeOn(computation()),
            view.findViewById<View>(R.id.normalControls))
    }

    open fun bindVpaidControlsVisibility(view: View) {
        subscribeToggleVisibility(viewModel.getVpaidControlsVisibility().subscribeOn(computation()),
            view.findViewById<View>(R.id.vpaidPlayButton))
    }

    open fun bindPlayButton(playButton: ToggleButton) {
        unsubscribeOnDestroyView(RxView.clicks(playButton)
                .observeOn(mainThread())
                .subscribe(viewModel.playButtonClicks::onNext))

        // CompoundButton calls this listener whenever the checked state changes, including when
        // the subscription below sets isChecked. Programmatic updates therefore also reach
        // playButtonCheckedStates.
        playButton.setOnCheckedChangeListener { _, isToggleButtonChecked ->
            viewModel.playButtonCheckedStates.onNext(isToggleButtonChecked)
        }

        // distinctUntilChanged stops repeated states from re-setting isChecked.
        unsubscribeOnDestroyView(viewModel.isPlayerStateTryingToPlay()
                .subscribeOn(computation())
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { playButton.isChecked = it })
    }

    open fun bindPlayButtonVisibility(view: View) {
        val playButton = view.findViewById<ToggleButton>(R.id.playButton)

        // Combines three streams with RxUtils.and and RxUtils.not: video-loaded state, controls
        // visibility and the vpaidAd stream.
        subscribeToggleVisibility(
                RxUtils.and(
                        viewModel.isPlayerStateVideoLoaded(),
                        RxUtils.and(viewModel.getControlsVisibleState_2(), RxUtils.not(viewModel.vpaidAd()))
                ),
                playButton, 0.0f)
    }

    open fun bindFullScreenButton(view: View) {
        val fullscreenButton = view.findViewById<ToggleButton>(R.id.fullscreen)

        // The checked state follows the view model's fullScreenState, while clicks are forwarded
        // separately below.
        unsubscribeOnDestroyView(viewModel.fullScreenState
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe { fullscreenButton.isChecked = it })

        unsubscribeOnDestroyView(RxView.clicks(fullscreenButton)
                .observeOn(mainThread())
                .subscribe(viewModel.fullScreenButtonClicks::onNext))
    }

    open fun bindSeekBar(view: View) {
        val seekBar = view.findViewById<AnimatedSeekBar>(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Reports the bar's own progress and max rather than the callback argument, for both
            // user and programmatic changes.
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.seekBarStates.onNext(
                    SeekBarState(SeekBarState.Type.CHANGE, seekbar.progress.toLong(), seekbar.max.toLong())
                )
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
                (seekbar as AnimatedSeekBar).cancelProgressAnimation()

                viewModel.seekBarStates.onNext(
                    SeekBarState(SeekBarState.Type.START, seekbar.progress.toLong(), seekbar.max.toLong())
                )
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                viewModel.seekBarStates.onNext(
                    SeekBarState(SeekBarState.Type.END, seekbar.progress.toLong(), seekbar.max.toLong())
                )
            }
        })

        unsubscribeOnDestroyView(viewModel.getSeekBarValues()
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe { (progress, dragging) ->
                    val progressChange = abs(seekBar.progress - progress.current)
                    // Example: max 600000 with a jump from 100000 to 160000 is a 60000 change,
                    // which is 10% of max and over 10000, so FAST_ANIMATION is used.
                    val animationSpeed =
                        if (isBigProgressChange(progress.max, progressChange)) AnimatedSeekBar.FAST_ANIMATION
                        else AnimatedSeekBar.NORMAL_ANIMATION

                    seekBar.setValues(
                        progress.current.toInt(),
                        progress.max.toInt(),
                        dragging,
                        animationSpeed
                    )
                })

        unsubscribeOnDestroyView(viewModel.isPlayerStateSeekable()
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe { seekBar.isEnabled = it })

        subscribeToggleVisibility(viewModel.isProgressVisible(), seekBar)

        initAdBreaks(seekBar)
    }

    open fun bindGestures(view: View) {
        val controlToggler = view.findViewById<FrameLayout>(R.id.controlToggler)
        val doubleTapRewindGestureDetector = getDoubleTapRewindGestureDetector()
        // The context may be null here once the fragment is detached.
        val expandGestureDetector = getExpandGestureDetector(context)

        controlToggler.setOnTouchListener { _, event ->
            doubleTapRewindGestureDetector.onTouchEvent(event)
            expandGestureDetector.onTouchEvent(event)
            // We need to return true as otherwise the scale gesture detector does not work
            true
        }

        // Shared by the ripple step, which increments it per tap, and the seek step, which reads
        // and resets it.
        val rewindCounter = AtomicInteger(0)
        bindDoubleTapRewindEffect(rewindCounter)
    }

    /**
     * decorView is read once when the detector is built, and its width sets the side thresholds
     * for every later double tap.
     */
    fun getDoubleTapRewindGestureDetector(): GestureDetector {
        val decorView = activity?.window?.decorView
        return GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // Toggling waits for a confirmed single tap, so the first tap of a double tap does not
            // toggle the controls.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                viewModel.controlTogglerTaps.onNext(e)
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Taps in the middle 40% of the width match neither branch and do not rewind.
                when {
                    isLeftSideTouch(e, decorView) -> viewModel.rewinds
                        .onNext(RewindTouches(e.x, e.y, BACK))
                    isRightSideTouch(e, decorView) -> viewModel.rewinds
                        .onNext(RewindTouches(e.x, e.y, FORWARD))
                }
                return super.onDoubleTap(e)
            }
        })
    }

    fun getExpandGestureDetector(context: Context?):
        ScaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Returning true lets the detector take each new event as its reference, so every
                // scaleFactor is relative to the previous event rather than the gesture start.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    viewModel.onExpandGesture(detector.scaleFactor)
                    return true
                }
            }
        )

    fun bindDoubleTapRewindEffect(rewindCounter: AtomicInteger) {
        // Each rewind shown runs the ripple and increments the counter. The buffer collects the
        // returned pairs until viewModel.rewinds has been quiet for 1000 ms, then emits them as
        // one list. Empty lists are dropped, so only a completed burst reaches the seek.
        unsubscribeOnDestroyView(viewModel.getShowRewindEffect()
            .subscribeOn(newThread())
            .map { rewindTouches -> animateRippleAndSetText(rewindTouches, rewindCounter) }
            .buffer(viewModel.rewinds.debounce(1000, TimeUnit.MILLISECONDS))
            .filter { rewindWrapperPairs -> rewindWrapperPairs.isNotEmpty() }
            .observeOn(mainThread())
            .subscribe { rewindWrapperPairs -> seekDoubleClickRewind(rewindWrapperPairs, rewindCounter) }
        )
    }

    fun seekDoubleClickRewind(
        rewindWrapperPairs: List<Pair<Rewind, ViewGroup?>>,
        rewindCounter: AtomicInteger
    ) {
        // Only the first pair decides the direction and wrapper; the counter covers every tap in
        // the burst, whichever side it was on.
        val rewind = rewindWrapperPairs[0].first
        // Throws NullPointerException if the activity had no view with the wrapper id.
        val wrapper = rewindWrapperPairs[0].second!!
        val counter = rewindCounter.get()
        // The seek is ±15000 ms per counted tap: three back double taps in one burst give
        // seekDelta(-45000).
        val rewindStepMs = TimeUnit.SECONDS.toMillis(15)
        val rewindDelta = if (rewind == BACK) -rewindStepMs else rewindStepMs
        viewModel.seekDelta(rewindDelta * counter)
        // Resetting the counter makes the next burst count from zero.
        rewindCounter.set(0)
        animateWrapper(wrapper)
    }

    /**
     * Returns the direction and wrapper so the buffered list can drive one seek after the burst.
     * The wrappers are looked up through the activity, not the fragment view.
     */
    fun animateRippleAndSetText(
        rewindTouches: RewindTouches,
        rewindCounter: AtomicInteger
    ): Pair<Rewind, ViewGroup?> {
        val counter = rewindCounter.incrementAndGet()
        val wrapperId =
            if (rewindTouches.rewind == BACK) R.id.ripple_wrapper_back else R.id.ripple_wrapper_forward

        val wrapper = activity?.findViewById<ViewGroup>(wrapperId)
        // Clipping to the outline keeps the ripple, scaled up to 500 times, inside the wrapper's
        // shape.
        setClipToOutline(wrapper)

        setRewindText(rewindTouches, counter, wrapper)
        val animationView = wrapper?.getChildAt(0)
        // Made visible on each tap; animateWrapper later fades it out and hides it.
        wrapper?.visibility = View.VISIBLE

        animateRipple(animationView, rewindTouches)
        return Pair.create(rewindTouches.rewind, wrapper)
    }

    /**
     * Example: with width 1000, x 800 is right and x 250 is left (next function). With a null view
     * the width is 0, so any positive x counts as right.
     */
    fun isRightSideTouch(e: MotionEvent, view: View?) = e.x > (view?.width ?: 0) * 0.7

    fun isLeftSideTouch(e: MotionEvent, view: View?) = e.x < (view?.width ?: 0) * 0.3

    @Suppress("NewApi")
    fun setClipToOutline(view: View?) {
        view?.clipToOutline = true
    }

    fun setRewindText(rewindTouches: RewindTouches, counter: Int, wrapper: ViewGroup?) {
        // The wrapper's child at index 1 must be a TextView; the ripple view is child 0.
        val textView = wrapper?.getChildAt(1) as TextView
        val text =
            if (rewindTouches.rewind == BACK) getString(
                R.string.rewind_back,
                counter * 15
            ) else getString(
                R.string.rewind_forward,
                counter * 15
            )
        textView.text = text
    }

    fun animateWrapper(wrapper: ViewGroup) {
        // Fades out over 200 ms. The listener then hides the wrapper and restores full alpha so
        // the next burst shows it opaque.
        wrapper.animate()
            .alpha(0f)
            .setDuration(200)
            .setInterpolator(LinearInterpolator())
            .setListener(AnimateWrapperListener(wrapper, this))
            .start()
    }

    private inner class AnimateWrapperListener(private val wrapper: ViewGroup, private val fragment: PlayerControlsFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Skips view changes once the fragment is no longer added. The fragment argument is
            // the same instance the inner class already belongs to.
            if (!fragment.isAdded) return
            wrapper.visibility = View.GONE
            wrapper.alpha = 1f
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun animateRipple(animationView: View?, rewindTouches: RewindTouches) {
        // animationView must be non-null and attached to a ViewGroup parent, or this line throws.
        val animationWrapper = animationView!!.parent as ViewGroup

        // Worked example: a touch at (300, 400) in a wrapper at (0, 200) places the ripple at x
        // 300 and y 300.
        animationView.x = rewindTouches.x - animationWrapper.x
        animationView.y = rewindTouches.y - (animationWrapper.y / 2)

        animationView.animate()
            .scaleX(500f)
            .scaleY(500f)
            .setDuration(500)
            .setInterpolator(LinearInterpolator())
            .setListener(AnimateRippleListener(animationView))
            .start()
    }

    private inner class AnimateRippleListener(private val animationView: View?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (!isAdded) {
                return
            }
            // Ends with scale 1 and alpha 1, so the next ripple starts small and opaque from the
            // touch point.
            animationView!!.alpha = 0f
            animationView.scaleX = 1f
            animationView.scaleY = 1f
            animationView.alpha = 1f
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Both a relative and an absolute threshold must be met. Example: max 100000 with a change of
     * 8000 is 8%, but 8000 is not over 10000, so it is not big.
     */
    fun isBigProgressChange(max: Long, progressChange: Long) =
            progressChange.toFloat() / max > 0.05f && progressChange > TimeUnit.SECONDS.toMillis(10)

    /**
     * translateY is a fraction of the view's height used for the hidden position, and scale 1
     * keeps the size unchanged.
     */
    fun subscribeToggleVisibility(
        observable: Observable<Boolean>,
        view: View,
        translateY: Float = 0.0f
    ): Disposable =
        unsubscribeOnDestroyView(
            observable.observeOn(mainThread())
                .subscribe { visibility ->
                    animateToggleVisibility(visibility, view, translateY, 1f)
                }
        )

    fun animateToggleVisibility(visible: Boolean, view: View, translateY: Float, scale: Float) {
        // Cancels any running show or hide so the new animation starts from the view's current
        // values.
        view.animate().cancel()

        when (visible) {
            true -> {
                // Only a view that is fully GONE is first set to its hidden pose, so it animates
                // in from the offset. A view caught mid-hide continues from where it is.
                if (view.visibility == View.GONE) {
                    view.visibility = View.VISIBLE
                    // Example: a factor of 1.0 on a 120 px tall view starts it at translationY
                    // 120.
                    view.translationY = translateY * view.height
                    view.alpha = 0.0f
                    view.scaleX = scale
                    view.scaleY = scale
                }
                // ViewPropertyAnimator starts on its own without start(). Clearing the listener
                // keeps an earlier hide listener from setting the view GONE.
                view.animate()
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setListener(null)
            }
            false -> {
                // The view is set GONE only when this hide animation ends, through the listener
                // below.
                view.animate()
                        .translationY(translateY * view.height)
                        .alpha(0.0f)
                        .scaleX(scale)
                        .scaleY(scale)
                        .setListener(AnimateToggleVisibilityListener(view))
            }
        }
    }

    private inner class AnimateToggleVisibilityListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Leaves the view untouched if the fragment is no longer added when the animation
            // ends.
            if (!isAdded) {
                return
            }
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun initAdBreaks(seekBar: AnimatedSeekBar) {
        // Ad breaks are drawn only when the progress drawable is a LayerDrawable with an ad_breaks
        // layer; otherwise nothing is wrapped or subscribed.
        val progressDrawable = seekBar.progressDrawable
        if (progressDrawable is LayerDrawable) {
            val layerDrawable = progressDrawable

            val adBreaksDrawable = layerDrawable.findDrawableByLayerId(R.id.ad_breaks)
            if (adBreaksDrawable != null) {
                // Wraps the existing layer drawable and swaps it in under the same id, so the
                // layer keeps its place in the stack.
                val newAdBreaksDrawable = AdBreaksDrawable(adBreaksDrawable)
                layerDrawable.setDrawableByLayerId(R.id.ad_breaks, newAdBreaksDrawable)
                val adBreakLengthInDp = 8f
                // Converts 8 dp to pixels for the current density; at density 2.0 that is 16 px.
                newAdBreaksDrawable.setAdBreakLength(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adBreakLengthInDp,
                        resources.displayMetrics).roundToInt())
                unsubscribeOnDestroyView(viewModel.visibleAdBreaks
                    .subscribeOn(computation())
                    .observeOn(mainThread())
                    .subscribe(newAdBreaksDrawable::setAdBreaks)
                )
            }
        }
    }
}
