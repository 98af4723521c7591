package fi.hs.android.common.api.model

/** An issue in its stored form: an [EditionData] or a [RawFacsimile]. */
interface RawIssue
