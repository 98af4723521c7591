/*
 * Supplies this brand's Koin configuration to the app through the BrandPlugin interface, as a
 * one-element list.
 */
package com.fenravo.snap.aluemedia

import androidx.annotation.Keep
import com.fenravo.android.koin.SnapModule
import com.fenravo.snap.aluemedia.koin.getKoinModule
import fi.fenravo.snap.app.BrandPlugin

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class BrandPluginImpl : BrandPlugin {

    override fun getKoinModules(): List<SnapModule> {
        return listOf(
            getKoinModule()
        )
    }
}
