/*
 * Wraps a Koin lookup of AudioServiceStatus in a function object, so the status is fetched from
 * the root scope, with optional qualifier and parameters, only when invoked.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import fi.hs.android.common.api.audio.AudioServiceStatus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectAudioServiceStatus(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AudioServiceStatus {
    override fun invoke(): AudioServiceStatus = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
