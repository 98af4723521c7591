/*
 * Builds BackendProfile values and names the environments each back-end service offers. The lists
 * hold enum names as strings, so callers can match them against stored setting text. The
 * production profile uses fixed hosts, while the custom one puts every API under one base URL.
 * Both profiles pass their arguments by position, so they must follow BackendProfile's constructor
 * order.
 */
package fi.pridarel.core.base.utils

object BackendProfileFactory {

    /**
     * Environment names the content API accepts; Beta appears only in this list, and Custom is in
     * none of the lists.
     */
    val capiEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Beta.toString(),
        BackendEnvironment.Staging.toString(),
        BackendEnvironment.Dev.toString()
    )

    val structureApiEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Staging.toString(),
        BackendEnvironment.Dev.toString()
    )

    val mccEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Staging.toString(),
        BackendEnvironment.Dev.toString()
    )

    val gatlingEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Staging.toString(),
        BackendEnvironment.Dev.toString()
    )

    /**
     * Shorter than the other lists: neither Dev nor Beta is offered for tnt.
     */
    val tntEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Staging.toString()
    )

    val loginApisEnvironments = listOf(
        BackendEnvironment.Production.toString(),
        BackendEnvironment.Staging.toString(),
        BackendEnvironment.Dev.toString()
    )

    fun getProductionProfile() = BackendProfile(
        "https://gateway.api.example/",
        "https://gatling.media.example/",
        "https://dynamic-gatling.media.example/cos/",
        "https://structure-api.${getVariantStructurePath(EnvironmentVariant.Ruutu)}.example/api/",
        "https://prod-dealer.commerce.media.example",
        "https://playlist.services.media.example",
        "https://prod-maxwell.xbapi.example:8082",
        "https://prod-component-api.services.media.example/api/",
        "https://opal.ovp.media.example",
        "https://novelist.media.example/",
        "https://auth-api.ovp.media.example",
        "https://history-api.ovp.media.example",
        "https://device-api.ovp.media.example",
        "https://tnt-production.analytics.media.example/2020-10-14/",
        "https://sf.ovp.media.example",
        "https://bookmark-api.ovp.media.example",
        "https://mcc.ovp.media.example",
        true,
        BackendEnvironment.Production.toString(),
        null
    )

    /**
     * Every API on one server (the Custom environment, e.g. a local back-end set in the app's
     * settings), each under its own path; baseUrl ends with "/". Production keys stay off.
     */
    fun getCustomProfile(baseUrl: String) = BackendProfile(
        "${baseUrl}fenravo/",
        "${baseUrl}gatling/",
        "${baseUrl}dynamic-gatling/cos/",
        "${baseUrl}structure/api/",
        "${baseUrl}dealer/",
        "${baseUrl}playlist/",
        "${baseUrl}maxwell/",
        "${baseUrl}component/api/",
        "${baseUrl}opal/",
        "${baseUrl}novelist/",
        "${baseUrl}auth/",
        "${baseUrl}history/",
        "${baseUrl}device/",
        "${baseUrl}tnt/",
        "${baseUrl}sf/",
        "${baseUrl}bookmark/",
        "${baseUrl}mcc/",
        false,
        BackendEnvironment.Custom.toString(),
        null
    )

    /**
     * The when is exhaustive over the enum, so adding an EnvironmentVariant will not compile until
     * it gets a path segment here.
     */
    fun getVariantStructurePath(environmentVariant: EnvironmentVariant): String {
        return when (environmentVariant) {
            EnvironmentVariant.Supla -> "supla"
            EnvironmentVariant.Ruutu -> "ruutu"
        }
    }

    enum class EnvironmentVariant { Supla, Ruutu }

    /**
     * toString of these constants yields their exact names, such as "Staging", which is the text
     * stored in the lists and profiles above.
     */
    enum class BackendEnvironment { Production, Beta, Staging, Dev, Custom }
}
