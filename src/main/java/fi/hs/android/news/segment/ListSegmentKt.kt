@file:JvmName("ListSegmentKt")

package fi.hs.android.news.segment

// Counter for giving each ListSegment a unique id.
internal var idCounter = 0
