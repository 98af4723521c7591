package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable base for all events. It holds the backends allowed to receive the event and custom
 * parameters keyed per backend, with ALL as the shared bucket.
 */
public abstract class Event implements Serializable {

    private static final long serialVersionUID = 524563578562572L;
    private UserInfoParameter info;
    private Map<BackendType, Map<String, String>> customParameters = new HashMap<>();
    /**
     * Copied into an ArrayList because singletonList is immutable and setAllowedBackendTypes
     * clears and refills this list.
     */
    private List<BackendType> backendTypesToSend = new ArrayList<>(Collections.singletonList(BackendType.ALL));
    private SKLeikiInformation leikiInformation;

    public UserInfoParameter getInfo() {
        return info;
    }

    public void setInfo(UserInfoParameter info) {
        this.info = info;
    }

    public SKLeikiInformation getLeikiInformation() {
        return leikiInformation;
    }

    public void setLeikiInformation(SKLeikiInformation leikiInformation) {
        this.leikiInformation = leikiInformation;
    }

    public boolean canSendForBackendType(BackendType backendType) {
        // Asking with ALL always passes, even for events restricted to specific types.
        return (backendType == BackendType.ALL) ||
                backendTypesToSend.contains(BackendType.ALL) || backendTypesToSend.contains(backendType);
    }

    /**
     * Means that this event can be sent only to these Backend Types
     *
     * @param backendTypes the types to whom this can be sent
     */
    public void setAllowedBackendTypes(BackendType... backendTypes) {
        this.backendTypesToSend.clear();

        // null resets to ALL. An empty array leaves the list empty, so only a query for ALL passes
        // canSendForBackendType.
        if (backendTypes == null) {
            this.backendTypesToSend.add(BackendType.ALL);
        } else {
            this.backendTypesToSend.addAll(Arrays.asList(backendTypes));
        }
    }

    /**
     * Event can have custom parameters, which are relevant to specific backend
     * or all of them. Those are stored with key-value pairs. Those can be then
     * read from the backend using this method.
     *
     * @return returns the parameters for ALL
     */
    public Map<String, String> getCustomParameters() {
        return getCustomParameters(BackendType.ALL);
    }

    /**
     * Event can have custom parameters, which are relevant to specific backend
     * or all of them. Those are stored with key-value pairs. Those can be then
     * read from the backend using this method.
     *
     * @param backendType the target type
     * @param typeOnly    should this return only the params for specific type
     *                    or also the translations for ALL?
     * @return the parameters for this specific type
     */
    public Map<String, String> getCustomParameters(BackendType backendType, boolean typeOnly) {
        if (typeOnly) {
            // Returns the stored map itself, or null if nothing was added for that type; edits
            // change the event.
            return customParameters.get(backendType);
        }
        Map<String, String> all = customParameters.get(BackendType.ALL);
        if (backendType == BackendType.ALL) {
            // The stored ALL map is returned directly and may be null.
            return all;
        }

        // Specific values are put last and win. For example, ALL {a=1, b=2} plus SPRING {b=3}
        // gives {a=1, b=3} for SPRING. The result is a new map and is empty, not null, when
        // nothing is set.
        Map<String, String> output = new HashMap<>();
        // First, do putAll in all, if exists (to translation with 1:N)
        if (all != null && !all.isEmpty()) {
            output.putAll(all);
        }
        Map<String, String> specific = customParameters.get(backendType);
        if (specific != null && !specific.isEmpty()) {
            output.putAll(specific);
        }
        return output;
    }

    /**
     * Event can have custom parameters, which are relevant to specific backend
     * or all of them. Those are stored with key-value pairs. Those can be then
     * read from the backend using this method.
     *
     * @param backendType the target type
     * @return the parameters for ALL merged with those for this specific type
     */
    public Map<String, String> getCustomParameters(BackendType backendType) {
        return getCustomParameters(backendType, false);
    }

    /**
     * Add custom metric as key-value pair which be read
     * using getCustomParameters(). If you want Engine to pass this parameter
     * only with single/specific Backend type, use other signature of this method.
     *
     * @param key the name of the extra parameter
     * @param value the value of the extra parameter
     */
    public void addCustomParameter(String key, String value) {
        addCustomParameter(BackendType.ALL, key, value);
    }

    /**
     * Add custom metric as key-value pair which be read using
     * getCustomParameters().
     *
     * @param backendType set this/these Backend type(s) so that those only
     *                    receive this parameter, from this event
     * @param key the name of the extra parameter
     * @param value the value of the extra parameter
     */
    public void addCustomParameter(BackendType backendType, String key, String value) {
        // The map for a type is created on first use, and a repeated key overwrites the earlier
        // value.
        Map<String, String> parameters = customParameters.get(backendType);
        if (parameters == null) {
            parameters = new HashMap<>();
        }
        parameters.put(key, value);
        customParameters.put(backendType, parameters);
    }
}
