package com.fenravo.android.extensions

import java.io.File

/** The file [name] inside this directory. */
operator fun File.plus(name: String): File = File(this, name)
