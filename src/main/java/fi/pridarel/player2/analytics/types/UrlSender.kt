/*
 * Turns one log event into tracking URLs from two LoggerSpecification tables and passes them to
 * env.logUrls. Passthrough variables and the call's params form the shared variable map. Events
 * from the target spec count only when consentSPAD is set, and without consentSPPD the "ga" target
 * is dropped from both specs. When no URL results, an error is logged instead.
 */
package fi.pridarel.player2.analytics.types

import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.analytics.domain.LoggerSpecification
import timber.log.Timber

class UrlSender(
        private val env: PridarelEnv,
        private val loggerIniSpecification: LoggerSpecification,
        private val targetIniSpecification: LoggerSpecification,
        private val passthroughVariables: Map<String, String>
) : TypeSender {

    override fun sendLogEvent(type: LogEventType, params: Map<String, String>, extraVariables: Map<String, String>) {
        Timber.d("sendLogEvent ${type.eventName}")
        val iniEvent = targetIniSpecification.events[type.eventName]
        val youboraEvent = loggerIniSpecification.events[type.eventName]

        // add pass through variables to all
        val variables = HashMap<String, String>().apply {
            putAll(passthroughVariables)
            // Params go in last, so a param overrides a passthrough value with the same key.
            putAll(params)
        }

        val urls = ArrayList<String>().apply {
            val spad = env.options.consentSPAD
            if (iniEvent != null && spad) {
                val targetFiltered = if (env.options.consentSPPD) targetIniSpecification.targets else targetIniSpecification.targets.filterKeys { it != "ga" }
                addAll(iniEvent.toUrls(variables, targetFiltered))
            }
            // Unlike the target spec, this one is not gated by consentSPAD.
            if (youboraEvent != null) {
                val youboraFiltered = if (env.options.consentSPPD) loggerIniSpecification.targets else loggerIniSpecification.targets.filterKeys { it != "ga" }
                addAll(youboraEvent.toUrls(variables, youboraFiltered))
            }
        }
        Timber.v("urls: ${urls}")
        if (urls.isNotEmpty()) {
            env.logUrls(urls)
        } else {
            Timber.e("Error, no logger event '${type.eventName}' found")
        }
    }

}
