/*
 * Splits backend types into a Chartbeat-only list and a list of all other types except ALL.
 */
package fi.hs.android.analytics

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType

object Backends {
    internal val CHARTBEAT_BACKEND: List<BackendType> = listOf(BackendType.CHARTBEAT)
    internal val OTHER_BACKENDS: List<BackendType> = BackendType.values().asList() - BackendType.CHARTBEAT - BackendType.ALL
}
