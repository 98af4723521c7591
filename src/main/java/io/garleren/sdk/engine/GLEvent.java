package io.garleren.sdk.engine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the results of an audience request made through GLManager.
 */
public interface GLEvent {
    /**
     * @param tags tag type mapped to its "key=value" tags
     */
    void garlerenTagsUpdated(HashMap<String, ArrayList<String>> tags);

    void tagsUpdateError(int code, String message);
}
