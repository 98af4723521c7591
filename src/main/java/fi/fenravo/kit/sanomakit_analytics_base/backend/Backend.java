package fi.fenravo.kit.sanomakit_analytics_base.backend;

import android.content.Context;

import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import org.json.JSONException;

/**
 * An analytics backend. Engine creates each one by class name (see BackendType), lets it read its
 * properties file and then hands it every event.
 */
public interface Backend {

    Backend initializeFromConfigFile(Context context) throws BackEndInitializationException;

    void sendData(Event event) throws JSONException;

    void shutdown();

    class BackEndInitializationException extends Exception {
        public BackEndInitializationException(String message) {
            super(message);
        }
    }
}
