/*
 * Pairs a Koin module with a block run with Koin as receiver.
 */
package com.fenravo.android.koin

import org.koin.core.Koin
import org.koin.core.module.Module

public data class SnapModule(
    val module: Module,
    val executeInBackground: Koin.() -> Unit
)
