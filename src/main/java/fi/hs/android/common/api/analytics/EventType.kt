/*
 * Maps each view event kind onto the analytics kit's matching content view type.
 */
package fi.hs.android.common.api.analytics

import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView

enum class EventType(val type: ContentView.ViewEventType) {
    Click(ContentView.ViewEventType.Click),
    Appear(ContentView.ViewEventType.Appear),
    Disappear(ContentView.ViewEventType.Disappear);

    companion object {
        /**
         * True gives Appear; false gives Disappear.
         */
        fun appear(appear: Boolean) = if (appear) Appear else Disappear
    }
}
