@file:JvmName("IssueKt")

package fi.hs.android.common.api.model

import android.content.Context
import com.fenravo.android.extensions.applicationLocale
import fi.hs.android.common.api.R
import java.text.DateFormat
import java.text.SimpleDateFormat

/** Runs the function that matches the kind of issue. */
fun <T> Issue.letByType(ifFacsimile: (Facsimile) -> T, ifEdition: (EditionData) -> T): T = when (this) {
    is Facsimile -> ifFacsimile(this)
    is EditionData -> ifEdition(this)
}

/** The value that matches the kind of issue. */
fun <T> Issue.getByType(ifFacsimile: T, ifEdition: T): T? = letByType({ ifFacsimile }, { ifEdition })

/** Format of an issue's date on its cover. */
val Context.issueDateFormat: DateFormat
    get() = SimpleDateFormat(getString(R.string.issue_cover_date_format), applicationLocale)
