/*
 * Shows a horizontal strip of tags in a RecyclerView inside a FrameLayout. Inflation sets up the
 * layout manager, edge padding and item spacing. Attaching to a window first measures the stripe's
 * top and bottom parts and passes their heights to the adapter. Only then does it connect the
 * adapter, so items are bound with those heights already known.
 */
package fi.hs.android.personal.tags

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.extensions.binding
import com.fenravo.android.extensions.view
import fi.hs.android.personal.R
import fi.hs.android.personal.databinding.PersonalTagsStripeBinding

class PersonalTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recycler: RecyclerView by view(R.id.tagsRecycler)
    /**
     * When this is null, measureParts skips measuring and leaves partsMeasured false, so a later
     * attach or call tries again.
     */
    private val binding: PersonalTagsStripeBinding? by binding()
    private val paddingDecoration = PaddingDecoration(
        context.resources.getDimensionPixelSize(
            R.dimen.personal_tags_horizontal_margin
        )
    )
    private val spacingDecoration = SpacingDecoration(
        context.resources.getDimensionPixelOffset(
            R.dimen.personal_tags_ball_spacing
        )
    )

    val adapter = PersonalTagsAdapter(context)

    /**
     * Set only after both parts are measured, so reattaching the view does not measure them again.
     */
    private var partsMeasured = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Stable ids must be set before the adapter has observers, which happens once
        // onAttachedToWindow assigns it to the recycler.
        adapter.setHasStableIds(true)
        recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(paddingDecoration)
            addItemDecoration(spacingDecoration)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        measureParts()
        recycler.adapter = adapter
    }

    // Measures the top and bottom parts once and hands their heights to the adapter
    fun measureParts() {
        if (!partsMeasured) {
            binding?.run {
                // Unspecified specs give each part its natural height, not limited by this view's
                // own size.
                topPart.measure(MeasureSpecBuilder.unspecified, MeasureSpecBuilder.unspecified)
                adapter.topPartHeight = topPart.measuredHeight
                bottomPart.measure(MeasureSpecBuilder.unspecified, MeasureSpecBuilder.unspecified)
                adapter.bottomPartHeight = bottomPart.measuredHeight
                partsMeasured = true
            }
        }
    }
}
