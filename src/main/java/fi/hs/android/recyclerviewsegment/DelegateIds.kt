package fi.hs.android.recyclerviewsegment

/** The id the next [Delegate] gets; each delegate's id is its view type in the adapter. */
internal var nextDelegateId = 0
