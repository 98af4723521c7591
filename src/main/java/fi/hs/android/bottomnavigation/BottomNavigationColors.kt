package fi.hs.android.bottomnavigation

/** Theme attribute of the colour behind the bottom navigation. */
internal val backgroundColorAttr: Int get() = R.attr.snap_color_bottommenu_bg
