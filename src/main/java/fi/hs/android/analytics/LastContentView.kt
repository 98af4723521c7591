package fi.hs.android.analytics

import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView

/**
 * The content view a section view refers to: SectionViewBuilder reads it when it uses a content
 * ref and stores it when it sets one.
 */
internal var lastContentView: ContentView? = null
