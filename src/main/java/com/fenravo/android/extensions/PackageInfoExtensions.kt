/*
 * Gives the version code as a Long on any release, through getVersionCodeCompat.
 */
package com.fenravo.android.extensions

import android.content.pm.PackageInfo

val PackageInfo.versionCodeCompat: Long get() = getVersionCodeCompat(this)
