package com.fenravo.android.koin

import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.dsl.module

/** A Koin module with the declarations of [moduleDeclaration] and the given background work. */
fun snapModule(executeInBackground: Koin.() -> Unit = {}, moduleDeclaration: Module.() -> Unit): SnapModule =
    SnapModule(module(moduleDeclaration = moduleDeclaration), executeInBackground)
