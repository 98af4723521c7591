package fi.hs.android.common.utils

import android.content.Context
import com.fenravo.android.extensions.plus
import fi.hs.android.common.api.EditionId
import java.io.File

/**
 * A utility to return the dir that editions should be stored under.
 */
val Context.editionsBaseDir: File
    get() = filesDir + "editions"

/**
 * Each edition gets its own folder, named by its id, under editionsBaseDir.
 */
fun Context.editionDir(editionId: EditionId): File = editionsBaseDir + editionId.value
