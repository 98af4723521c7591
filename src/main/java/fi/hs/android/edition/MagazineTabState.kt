package fi.hs.android.edition

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** What an edition_tab shows: the section's title, and whether its page is the current one. */
class MagazineTabState(
    val selected: ObservableBoolean,
    val title: ObservableField<String>,
)
