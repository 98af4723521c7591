package fi.selbenix.common.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Map;

/**
 * Receives the library's analytics events and session changes.
 */
public interface LibraryEventLogger {
    void onCreate(@NonNull Context context);

    void setGlobalAttributes(@NonNull JSONObject globalAttributes);

    void addExternalAttributes(@Nullable Map<String, Object> externalAttributes);

    void removeExternalAttribute(String key);

    void setSignedIn(boolean isSignedIn);

    void startSession();

    void resumeSession();

    void endSession();

    void onEvent(@NonNull Event event);

    /** Loggers that send each event at once have nothing to do when the app changes state. */
    default void onForeground() {
    }

    default void onBackground() {
    }

    /** Asks a logger that holds events back to send them now. */
    default void onDispatchingRequired() {
    }
}
