/*
 * Checks that a segment tree becomes the rows of a RecyclerView. constantSegment holds fixed
 * header rows and ListSegments that follow observable lists, root.adapter() turns them into
 * adapter rows, and each row is bound by its delegate. TextDelegate renders a String as a prefixed
 * TextView, so the visible texts show both the row order and which delegate bound each row.
 */
package fi.hs.android.recyclerviewsegment

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import info.ljungqvist.yaol.mutableObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentAdapterTest {

    private class TextHolder(override val view: TextView) : SegmentAdapterViewHolder

    /**
     * dataBindingComponent is ignored, and each holder is a plain TextView.
     */
    private class TextDelegate(private val prefix: String) : Delegate<String, TextHolder>() {
        override fun createViewHolder(parent: ViewGroup, dataBindingComponent: DataBindingComponent?) =
            TextHolder(TextView(parent.context))

        override fun onBind(holder: TextHolder, value: String) {
            holder.view.text = prefix + value
        }
    }

    private val header = TextDelegate("# ")
    private val item = TextDelegate("- ")

    /**
     * Idles, lays the list out at 480 by 4000 so every row is on screen, then returns the texts in
     * child order, top to bottom.
     */
    private fun RecyclerView.texts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun segmentsBecomeRowsOfTheirDelegatesAndFollowChanges() {
        val items = mutableObservable(listOf("a", "b"))
        val more = mutableObservable(listOf<String>())
        val root = constantSegment {
            add(header, "Uutiset")
            addSegment(ListSegment(items, item))
            add(header, "Lisää")
            addSegment(ListSegment(more, item))
        }
        val adapter = root.adapter()
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            // Without an item animator, removed rows leave at once instead of staying as children
            // while they animate out.
            itemAnimator = null
            this.adapter = adapter
        }

        // The empty more list adds no rows.
        assertEquals(listOf("# Uutiset", "- a", "- b", "# Lisää"), recyclerView.texts())
        // Each row's view type is its delegate's id.
        assertEquals(
            listOf(header.id, item.id, item.id, header.id),
            (0 until adapter.itemCount).map(adapter::getItemViewType)
        )
        // Two rows from the same delegate still get different item ids.
        assertNotEquals(adapter.getItemId(1), adapter.getItemId(2))

        items.value = listOf("c")
        more.value = listOf("d", "e")
        // Both list changes show up, and the rows after them shift.
        assertEquals(listOf("# Uutiset", "- c", "# Lisää", "- d", "- e"), recyclerView.texts())

        items.value = emptyList()
        // An empty list removes only its own rows; both headers stay.
        assertEquals(listOf("# Uutiset", "# Lisää", "- d", "- e"), recyclerView.texts())
    }
}
