package fi.hs.android.issues

import android.content.Context
import android.graphics.Color
import fi.hs.android.common.api.issue.IssueLayoutData

/** The download mark is green on a downloaded issue and grey on one still to download. */
fun downloadIconBackgroundTint(context: Context, status: IssueLayoutData.Status?): Int =
    if (status == IssueLayoutData.Status.LOADED) Color.rgb(0x2e, 0x7d, 0x32) else Color.GRAY
