/*
 * Supplies the items of a tag stripe: one checked-image item per tag, optionally followed by a
 * single "more tags" item at position tags.size. The owner sets showAddTagsItem, the margins,
 * componentProvider and analytics first, then assigns tags, whose setter triggers a full rebind.
 * Every one of these values is read at bind time. Tapping a tag opens that tag's activity and
 * tapping the extra item opens suggested tags, and each tap sends a ui_action click event when
 * analytics is set.
 */
package fi.hs.android.personal.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.extensions.toInt
import com.fenravo.snap.checkedimageview.CheckedImageViewData
import com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.common.utils.BindingViewHolder
import fi.hs.android.personal.databinding.PersonalCheckedItemViewBinding
import fi.hs.android.personal.databinding.PersonalMoreTagsItemBinding
import fi.hs.android.personal.interest.PersonalItemImageViewWithCheckMark

class PersonalTagsAdapter(private val context: Context) : RecyclerView.Adapter<BindingViewHolder<*>>() {
    /**
     * Replacing the list calls notifyDataSetChanged with no diffing, so every visible item
     * rebinds.
     */
    var tags: List<Tag> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Only getItemCount and getItemViewType read this, and changing it does not notify the
     * adapter, so set it before tags.
     */
    var showAddTagsItem = false
    /**
     * These are the vertical margins given to every item at bind time, in pixels as
     * MarginLayoutParams uses them.
     */
    var topPartHeight: Int = 0
    var bottomPartHeight: Int = 0

    /**
     * Either may be null, and a tap then skips its activity launch or its analytics event
     * independently.
     */
    var componentProvider: ComponentProvider? = null
    var analytics: Analytics? = null

    override fun getItemId(position: Int): Long {
        // Maps the view type back to its enum entry, where first throws NoSuchElementException if
        // no entry has that id. Tags use their own id and the extra item uses the constant 1.
        return when (ViewTypes.values().first { getItemViewType(position) == it.id }) {
            ViewTypes.NORMAL -> tags[position].id.toLong() // These IDs should be unique!
            ViewTypes.MORE_TAGS -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // Holders are inflated without the parent, so their layout params are assigned later in
        // onBindViewHolder.
        return when (ViewTypes.values().first { it.id == viewType }) {
            ViewTypes.NORMAL -> {
                PersonalTagsViewHolder(PersonalCheckedItemViewBinding.inflate(LayoutInflater.from(context)))
            }
            ViewTypes.MORE_TAGS -> {
                PersonalMoreTagsViewHolder(PersonalMoreTagsItemBinding.inflate(LayoutInflater.from(context)))
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        logger.debug { "onBindViewHolder ${tags.getOrNull(position)}" }
        logger.debug { "onBindViewHolder $holder" }
        when (getItemViewType(position)) {
            ViewTypes.NORMAL.id -> {
                val tag = tags[position]
                (holder.binding as PersonalCheckedItemViewBinding).data = CheckedImageViewData.create(tag)

                // The listener captures this bind's tag, so a recycled view always reports and
                // opens the tag it currently shows.
                with(holder.binding.root as PersonalItemImageViewWithCheckMark) {
                    text = tag.title
                    showCheck = false
                    showColor = false
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                        topMargin = topPartHeight
                        bottomMargin = bottomPartHeight
                    }
                    listener = object : ImageViewWithCheckMarkLinearLayout.Listener {
                        override fun onCheckedImageClick(viewWithCheckMarkLinearLayout: ImageViewWithCheckMarkLinearLayout) {
                            analytics?.sendEvent("ui_action", "click", "topic-follow-bubble/" + tag.id)
                            val intent = componentProvider?.createTagActivityIntent(this@PersonalTagsAdapter.context, tag.id)
                            if (intent != null) {
                                this@PersonalTagsAdapter.context.startActivity(intent)
                            }
                        }
                    }
                }
            }
            ViewTypes.MORE_TAGS.id -> { //"More tags" item
                with(holder.binding.root) { // Measure a normal item each time to get the correct height
                    // A throwaway normal item is inflated and its pending bindings are executed so
                    // its content is in place. It is then measured with unspecified specs, which
                    // gives its natural height.
                    val binding = PersonalCheckedItemViewBinding.inflate(LayoutInflater.from(this@PersonalTagsAdapter.context)).apply { executePendingBindings() }
                    val height = binding.root.run {
                        measure(MeasureSpecBuilder.unspecified, MeasureSpecBuilder.unspecified)
                        measuredHeight
                    }
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                        // The "More tags" item gets the same height as a normal item
                        width = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        this.height = height
                        topMargin = topPartHeight
                        bottomMargin = bottomPartHeight
                    }
                    setOnClickListener {
                        val adapterContext = this@PersonalTagsAdapter.context
                        val intent = componentProvider?.createSuggestedTagsActivity(adapterContext)
                        if (intent != null) {
                            adapterContext.startActivity(intent)
                        }
                        analytics?.sendEvent("ui_action", "click", "topic-follow-bubble/show-more")
                    }
                }
            }
        }
    }

    /**
     * The flag adds one slot when set. For example, 3 tags with the flag give 4 items: positions 0
     * to 2 are normal and position 3 is "more tags".
     */
    override fun getItemCount(): Int = tags.size + showAddTagsItem.toInt()

    override fun getItemViewType(position: Int): Int {
        return if (position < tags.size) ViewTypes.NORMAL.id else ViewTypes.MORE_TAGS.id
    }
}
