/*
 * A LinearLayout item for one interest: an image, a text label and a check mark. The text and
 * image properties are delegates that write straight into the child views. Clicking the image
 * flips isChecked and tells the listener. Every change to showCheck or isChecked calls update,
 * which shows the check mark and the image's selected state only when both are true.
 */
package fi.hs.android.personal.interest

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenravo.android.extensions.view

import fi.hs.android.personal.R

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PersonalInterestsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    var showCheck = true
        set(value) {
            field = value
            // Re-runs the check display at once, so callers need no separate refresh.
            update()
        }

    var isChecked = false
        set(value) {
            field = value
            update()
        }

    /**
     * No copy is kept. Reading returns whatever the label currently shows.
     */
    var text: String by TextDelegate()

    /**
     * Reading this before it has been set throws, because the delegate's backing field is
     * lateinit.
     */
    var imageUrl: String by RemoteImageDelegate()
    /**
     * Reads 0 until a resource has been set.
     */
    var imageResource: Int by ResourceImageDelegate()

    var listener: Listener? = null

    private val checkedImageViewCheck: ImageView by view(R.id.checkedImageViewCheck)
    private val interestItemImage: ImageView by view(R.id.interestItemImage)
    private val interestItemLabel: TextView by view(R.id.interestItemLabel)


    fun update() = updateCheck()

    override fun onFinishInflate() {
        super.onFinishInflate()

        gravity = Gravity.CENTER

        // The state is flipped before the listener is called, so the listener sees the new value
        // of isChecked.
        interestItemImage.setOnClickListener {
            isChecked = !isChecked
            listener?.onInterestItemClick(this)
        }

        // Applies the state of any properties set before inflation finished.
        update()
    }

    fun updateCheck() {
        checkedImageViewCheck.apply {
            // INVISIBLE keeps the mark's space in the layout. For example, with showCheck false
            // and isChecked true, the mark stays hidden.
            visibility = if (showCheck && isChecked) View.VISIBLE else View.INVISIBLE
        }

        interestItemImage.apply {
            isSelected = showCheck && isChecked
        }
    }

    interface Listener {
        fun onInterestItemClick(view: PersonalInterestsItemView)
    }

    class TextDelegate : ReadWriteProperty<PersonalInterestsItemView, String> {
        override fun getValue(
            thisRef: PersonalInterestsItemView,
            property: KProperty<*>
        ): String =
            thisRef.interestItemLabel.text.toString()

        override fun setValue(
            thisRef: PersonalInterestsItemView,
            property: KProperty<*>,
            value: String
        ) {
            thisRef.interestItemLabel.text = value
        }
    }

    /**
     * Declared inner so the Glide call can use the outer view's context.
     */
    inner class ResourceImageDelegate : ReadWriteProperty<PersonalInterestsItemView, Int> {
        private var resource: Int = 0

        override fun getValue(thisRef: PersonalInterestsItemView, property: KProperty<*>): Int = resource

        override fun setValue(
            thisRef: PersonalInterestsItemView,
            property: KProperty<*>,
            value: Int
        ) {
            resource = value

            Glide.with(context)
                .load(value)
                .into(thisRef.interestItemImage)
        }
    }

    inner class RemoteImageDelegate : ReadWriteProperty<PersonalInterestsItemView, String> {
        private lateinit var imageUrl: String

        override fun getValue(thisRef: PersonalInterestsItemView, property: KProperty<*>): String = imageUrl

        override fun setValue(
            thisRef: PersonalInterestsItemView,
            property: KProperty<*>,
            value: String
        ) {
            imageUrl = value

            Glide.with(context)
                .load(value)
                .apply(RequestOptions().run {
                    // The same drawable is shown while the image loads and when loading fails.
                    placeholder(R.drawable.personal_interests_placeholder).error(R.drawable.personal_interests_placeholder)
                })
                .into(thisRef.interestItemImage)
        }
    }
}
