/*
 * Draws a crossword grid and routes touches and typing back to a PuzzleViewListener. It holds a
 * single PuzzleBoxTextView child with no background that carries the active box's character. A
 * text watcher forwards its edits as charChanged for the active box id. Touches are hit-tested
 * against each box's rect, and onDraw paints each box's background and centred character. The view
 * model is replaced as a whole through update, which also syncs the edit text and redraws.
 */
package fi.selbenix.maggio.reader.crosswords

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import fi.selbenix.common.utils.AndroidVersionUtils
import java.lang.ref.WeakReference

@SuppressLint("ClickableViewAccessibility,ViewConstructor")
class PuzzleView(context: Context,
                 private var viewModel: PuzzleViewModel) : ViewGroup(context) {
    /**
     * Held weakly, so the view does not keep its listener alive; once it is collected, events are
     * dropped.
     */
    private var puzzleViewListener: WeakReference<PuzzleViewListener>? = null
    private val paint = Paint()
    private val textBoxBounds = Rect()
    /**
     * From API 28 the font uses weight 500; older versions fall back to the normal default style.
     */
    private val typeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(Typeface.DEFAULT, 500, false) else Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    private val textWatcher: PuzzleViewTextWatcher
    private val editText: PuzzleBoxTextView
    /**
     * While true, every box is drawn in translucent yellow instead of its own background colour.
     */
    internal var isFlashing = false

    init {
        setBackgroundColor(viewModel.backgroundColor)

        editText = PuzzleBoxTextView(context, object : PuzzleBoxTextView.PuzzleBoxTextViewListener {
            override fun goBack() {
                puzzleViewListener?.get()?.goBack()
            }

            override fun switchOrientation() {
                puzzleViewListener?.get()?.switchOrientation()
            }
        })
        editText.run {
            background = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO
            }
            val allCapsFilter = InputFilter.AllCaps()
            // Input is upper-cased, capped at two characters and then passed through
            // AlphaNumericInputFilter, in that order.
            val lengthFilter = InputFilter.LengthFilter(2)
            filters = arrayOf(allCapsFilter, lengthFilter, AlphaNumericInputFilter())

            setTextColor(Color.BLACK)
            isFocusable = true
            setPadding(0, 0, 0, 0)
        }

        // The active box is read from the current viewModel when the text changes, not when the
        // watcher is made; with no active box the change is dropped.
        textWatcher = PuzzleViewTextWatcher(editText) {
            (this@PuzzleView.viewModel.activeBoxView?.id)?.also { id ->
                puzzleViewListener?.get()?.charChanged(id, it)
            }
        }
        editText.addTextChangedListener(textWatcher)
        addView(editText)

        // Box rects are in parent coordinates, as onDraw shows by subtracting left and top, so the
        // touch point is shifted by left and top before the test. Every event returns true, so the
        // view takes the whole gesture, but only ACTION_UP acts, and the first matching box wins.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                this@PuzzleView.viewModel.boxViewModels.values.forEach { boxViewModel ->
                    if (boxViewModel.rect.contains((event.x + left).toInt(),
                                    (event.y + top).toInt())) {
                        puzzleViewListener?.get()?.boxTapped(boxViewModel.id)
                        showKeyboard()
                        return@setOnTouchListener true
                    }
                }
            }
            true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            viewModel.boxViewModels.values.forEach { boxViewModel ->
                if (isFlashing) {
                    paint.color = Color.argb(128, 255,255, 0)
                } else {
                    paint.color = boxViewModel.backgroundColor
                }
                val boxViewRect = boxViewModel.rect
                // Example: with the view at left 100 and a box rect starting at 140, the box is
                // drawn at x 40.
                canvas.drawRect((boxViewRect.left - left).toFloat(), (boxViewRect.top - top).toFloat(), (boxViewRect.right - left).toFloat(), (boxViewRect.bottom - top).toFloat(), paint)

                val boxWidth = boxViewRect.right - boxViewRect.left
                val boxHeight = boxViewRect.bottom - boxViewRect.top

                with (paint) {
                    color = Color.BLACK
                    // Text is 70% of the box height, so a 50-pixel box gets 35-pixel text.
                    textSize = boxHeight * FONT_SCALE
                    typeface = typeFace

                    val text = boxViewModel.char
                    getTextBounds(text, 0, text.length, textBoxBounds)

                    // Centring example: a box 50 high with text bounds 30 high gives startY 10, so
                    // the baseline sits 40 below the box top.
                    val startX = (boxWidth - textBoxBounds.width()) / 2.0
                    val startY = (boxHeight - textBoxBounds.height()) / 2.0

                    canvas.drawText(text, (boxViewRect.left - left + startX).toFloat(), (boxViewRect.top - top + boxHeight - startY).toFloat(), paint)
                }
            }
        }
    }

    fun setListener(listener: PuzzleViewListener) {
        puzzleViewListener = WeakReference(listener)
    }

    fun update(viewModel: PuzzleViewModel) {
        with(viewModel) {
            this@PuzzleView.viewModel = this
            activeBoxView?.let { activeBox ->
                editText.removeTextChangedListener(textWatcher)
                editText.setText(activeBox.char)
                editText.addTextChangedListener(textWatcher)
                showKeyboard()
                // Puts the caret after the existing character.
                editText.setSelection(editText.text.toString().length)
            }
        }
        // Redraws even when no box is active.
        invalidate()
    }

    /**
     * After a 300 ms delay, alpha fades from 0 to 1 over 300 ms and plays once in reverse, 600 ms
     * of animation in all. Boxes stay yellow from this call until the animation ends, when alpha
     * is reset to 1 and the view is redrawn.
     */
    fun flash() {
        isFlashing = true
        AndroidVersionUtils.currentLooperHandler().postDelayed({
            AlphaAnimation(0f, 1f).apply {
                duration = 300
                repeatMode = Animation.REVERSE
                repeatCount = 1
                setAnimationListener(object: Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        isFlashing = false
                        this@PuzzleView.alpha = 1f
                        invalidate()
                    }
                })
                startAnimation(this)
            }
        }, 300)
    }

    /**
     * The edit text child is therefore never given a position by this view.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // not needed, override this as no-op
    }

    /**
     * SHOW_FORCED asks the input method to show the keyboard even though the request comes from
     * code rather than from a tap on the field itself.
     */
    private fun showKeyboard() = editText.run {
        requestFocus()
        ((context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    companion object {
        private const val FONT_SCALE = 0.7f
    }
}
