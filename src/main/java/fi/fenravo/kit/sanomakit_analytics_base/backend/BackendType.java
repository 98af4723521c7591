/*
 * Enumerates the analytics backends, pairing each with a default properties file name and a fully
 * qualified class name; Event treats ALL, whose strings are both empty, as a wildcard matching
 * every backend.
 */
package fi.fenravo.kit.sanomakit_analytics_base.backend;

public enum BackendType {
    //Supported backends with their default property file and full class name
    ALL("", ""),
    ADFORM("adform.properties", "fi.fenravo.kit.sanomakit_analytics_adform.Adform"),
    COMSCORE("comScore.properties", "fi.fenravo.kit.sanomakit_analytics_comscore.ComScore"),
    CHARTBEAT("chartbeat.properties", "fi.fenravo.kit.sanomakit_analytics_chartbeat.Chartbeat"),
    GOOGLE_ANALYTICS("google-analytics.properties", "fi.fenravo.kit.sanomakit_analytics_google.GoogleAnalytics"),
    GTM("gtm-analytics.properties", "fi.fenravo.kit.sanomakit_analytics_google.GTM"),
    KRUX("krux.properties", "fi.fenravo.kit.sanomakit_analytics_krux.Krux"),
    SAC("SAC.properties", "fi.fenravo.kit.sanomakit_analytics_sac.SAC"),
    SPRING("spring.properties", "fi.fenravo.kit.sanomakit_analytics_spring.Spring"),
    SPRING_SDK("spring-sdk.properties", "fi.fenravo.kit.sanomakit_analytics_spring.SpringSDK");

    /**
     * An empty name, as for ALL, is ignored by BackendBase.initialize, which then keeps the name
     * set by the backend's own constructor.
     */
    private String defaultPropertyName;
    private String clazz;

    private BackendType(String defaultPropertyName, String clazz) {
        this.defaultPropertyName = defaultPropertyName;
        this.clazz = clazz;
    }

    public String getDefaultPropertyName() {
        return defaultPropertyName;
    }

    /**
     * Must resolve through Class.forName to a BackendBase subclass with a no-argument constructor,
     * or BackendBase.initialize logs an error and returns null.
     */
    public String getClassName() {
        return clazz;
    }
}
