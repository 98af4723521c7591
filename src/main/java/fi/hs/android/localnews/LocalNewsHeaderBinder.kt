/*
 * Binds the local news header: it hides or shows the logo, makes the title open the tag page, and
 * fills the area spinner with a prompt followed by the area titles. Changing the spinner selection
 * updates the title text, sends an analytics event and stores the chosen area id in the settings.
 */
package fi.hs.android.localnews

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.goneIf

import fi.hs.android.localnews.databinding.LocalnewsHeaderBinding

internal fun bindLocalNewsHeader(
    headerBinding: LocalnewsHeaderBinding,
    headerData: LocalNewsSegment.HeaderData,
) {
    with(headerBinding) {
        data = headerData

        logo.goneIf { !headerData.includeLogo }
        // With no tag the listener is set to null, so tapping the title neither sends analytics
        // nor starts an activity.
        title.setOnClickListener(headerData.tag?.let {
            // If the view has no activity, the tap does nothing, and no analytics event is sent
            // either.
            View.OnClickListener { view ->
                view.activity?.let { activity: Activity ->
                    headerData.analytics.sendEvent(
                        "HSLocalNews",
                        AnalyticsConstants.Action.openTagPage(it),
                        it.title
                    )

                    activity.startActivity(
                        headerData.componentProvider.createTagActivityIntent(
                            activity,
                            it.id
                        )
                    )
                }
            }
        })

        // Spinner position 0 is the "select area" prompt, so area positions are shifted by one
        val defaultAreaIndex: Int =
            1 + headerData.availableAreas.indexOfFirst { a -> a.boxId == headerData.settings.localNewsAreaId }

        // If no area matches the saved id, indexOfFirst returns -1 and defaultAreaIndex becomes 0,
        // the prompt. A match at list index 2 gives spinner position 3.
        val areas = headerData.availableAreas.map{it.title}.toTypedArray()
        val selectAreaPrompt = arrayOf(context.resources.getString(R.string.localnews_select_area))
        // The prompt comes first, so any spinner position p above 0 maps to availableAreas[p - 1].
        val spinnerItems = selectAreaPrompt + areas

        availableAreas.adapter = LocalNewsSpinnerArrayAdapter(
            context = context,
            selected = defaultAreaIndex,
            availableAreas = spinnerItems
        )

        // If the listener below is called for this position, oldAreaIndex equals it, so nothing is
        // saved or sent.
        availableAreas.setSelection(defaultAreaIndex, false)

        availableAreas.onItemSelectedListener = ItemSelectedListener { position, view ->
            (view as? TextView)?.setTextColor(context.colorFromAttr(R.attr.snap_color_brand_4))
            val oldAreaIndex: Int =
                1 + headerData.availableAreas.indexOfFirst { a ->
                    a.boxId == headerData.settings.localNewsAreaId
                }
            if (oldAreaIndex != position) {
                // When no area was saved, oldAreaIndex is 0 and oldValue is the prompt text.
                val oldValue = availableAreas.adapter.getItem(oldAreaIndex) as String
                val currentValue = availableAreas.adapter.getItem(position) as String
                logger.debug { "User selected: $oldValue->$currentValue" }

                title.text = currentValue
                headerData.analytics.sendEvent(
                    "HSLocalNews",
                    "change reference group",
                    AnalyticsConstants.Action.changeReferenceGroup(
                        oldValue,
                        currentValue
                    )
                )

                // Picking the prompt clears the area. Position 3 stores availableAreas[2].boxId.
                headerData.settings.localNewsAreaId =
                    if (position == 0) null else headerData.availableAreas[position - 1].boxId
            }
        }
        (availableAreas.selectedView as? TextView)?.setTextColor(context.colorFromAttr(R.attr.snap_color_brand_4))
    }
}
