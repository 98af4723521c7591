package fi.hs.android.tag.koin

import com.fenravo.android.koin.snapModule

/** The tag module in the form SnapApplication takes: TagModuleDefinitions' bindings. */
val tagModule = snapModule { TagModuleDefinitions(this) }
