/*
 * Shows an image child with a check-mark child that appears when the view is checked, and can tint
 * the image while it is unchecked. Every state change (the checked flag, showCheck, showColor)
 * goes through update(), which sets the check visibility and the image color filter, then redraws
 * and relayouts. Both children are looked up by id and may be absent, so every use of them is
 * null-safe. Three property delegates put content into the image child: a URL or a resource loaded
 * through Glide, or a drawable set directly.
 */
package com.fenravo.snap.checkedimageview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.extensions.viewOpt

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * ImageView with an additional check mark.
 */
open class ImageViewWithCheckMarkLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {
    /**
     * Backing state for Checkable; it is changed only through setChecked and toggle, and both call
     * update() afterwards.
     */
    private var internalIsChecked = false

    /**
     * When false, the check stays invisible even while the view is checked.
     */
    var showCheck = true
        set(value) {
            field = value
            update()
        }

    /**
     * When true, an unchecked image gets the unselected color filter; a checked image always has
     * its filter cleared.
     */
    var showColor = false
        set(value) {
            field = value
            update()
        }

    var listener: Listener? = null

    /**
     * Reading imageUrl before it is first assigned throws, because the delegate's backing field is
     * lateinit.
     */
    var imageUrl: String by RemoteImageDelegate()

    /**
     * Reads back whatever drawable the image child currently holds, including one loaded through
     * imageUrl or imageResource.
     */
    var imageDrawable: Drawable? by DrawableImageDelegate()

    var imageResource: Int by ResourceImageDelegate()

    val image: ImageView? by viewOpt(R.id.checkedImageViewImage)

    val check: ImageView? by viewOpt(R.id.checkedImageViewCheck)

    override fun setChecked(checked: Boolean) {
        internalIsChecked = checked
        update()
    }

    override fun isChecked(): Boolean = internalIsChecked

    override fun toggle() {
        internalIsChecked = !internalIsChecked
        update()
    }

    /**
     * The children exist only after inflation, so the click wiring and the first update() happen
     * here. A click toggles before notifying the listener, so the listener sees the new state.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        gravity = Gravity.CENTER

        image?.setOnClickListener {
            toggle()
            listener?.onCheckedImageClick(this)
        }
        update()
    }

    /**
     * Passes clickability on to the image child, because that child, not this layout, carries the
     * click listener.
     */
    override fun setClickable(clickable: Boolean) {
        image?.isClickable = clickable
        super.setClickable(clickable)
    }

    open fun update() {
        updateCheck()
        updateColor()
        invalidate()
        requestLayout()
    }

    open fun updateCheck() {
        // INVISIBLE rather than GONE keeps the check's space in the layout.
        check?.visibility = if (showCheck && isChecked()) VISIBLE else INVISIBLE
    }

    open fun updateColor() {
        image?.let {
            // Example: with showColor true and the view unchecked, the image is tinted; any other
            // combination clears the filter.
            if (!showColor || isChecked()) {
                it.clearColorFilter()
            } else if (showColor) {
                it.setColorFilter(
                    ContextCompat.getColor(
                        it.context,
                        R.color.checked_image_view_unselected_item_color_filter
                    )
                )
            }
        }
    }

    inner class RemoteImageDelegate : ReadWriteProperty<ImageViewWithCheckMarkLinearLayout, String> {
        private lateinit var imageUrl: String

        override fun getValue(thisRef: ImageViewWithCheckMarkLinearLayout, property: KProperty<*>): String = imageUrl

        override fun setValue(
            thisRef: ImageViewWithCheckMarkLinearLayout,
            property: KProperty<*>,
            value: String
        ) {
            imageUrl = value
            // The URL is always stored, but loading is skipped while the hosting activity is
            // finishing or destroyed, or when no activity is found, since null does not equal
            // false.
            if (thisRef.getActivity()?.isFinishingOrDestroyed == false) {
                thisRef.image?.let {
                    Glide.with(context).load(imageUrl).apply(RequestOptions().centerInside()
                        .placeholder(R.drawable.checked_image_view_placeholder)
                        .error(R.drawable.checked_image_view_placeholder)).into(it)
                }
            }
        }
    }

    inner class ResourceImageDelegate : ReadWriteProperty<ImageViewWithCheckMarkLinearLayout, Int> {
        private var resource: Int = 0

        override fun getValue(thisRef: ImageViewWithCheckMarkLinearLayout, property: KProperty<*>): Int =
            resource

        override fun setValue(
            thisRef: ImageViewWithCheckMarkLinearLayout,
            property: KProperty<*>,
            value: Int
        ) {
            resource = value
            // Unlike the URL delegate, this load has no activity check and no placeholder or error
            // image.
            thisRef.image?.let {
                Glide.with(context).load(resource).into(it)
            }
        }
    }

    /**
     * Keeps no state of its own: with no image child, getValue returns null and setValue does
     * nothing.
     */
    class DrawableImageDelegate : ReadWriteProperty<ImageViewWithCheckMarkLinearLayout, Drawable?> {
        override fun getValue(thisRef: ImageViewWithCheckMarkLinearLayout, property: KProperty<*>) =
            thisRef.image?.drawable

        override fun setValue(
            thisRef: ImageViewWithCheckMarkLinearLayout,
            property: KProperty<*>,
            value: Drawable?
        ) {
            thisRef.image?.setImageDrawable(value)
        }
    }

    interface Listener {
        fun onCheckedImageClick(viewWithCheckMarkLinearLayout: ImageViewWithCheckMarkLinearLayout)
    }
}
