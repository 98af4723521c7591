/*
 * Stores the Krux segment list in private shared preferences behind one lazily created instance.
 * init must run before getSegments or setSegments. Until it does, reads return an empty array and
 * writes are dropped, each with a logged error. Segments are saved as a string set, so duplicates
 * collapse and their order is not kept between a save and a read.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.content.Context;
import android.content.SharedPreferences;

import fi.fenravo.kit.sanomakit_base.SKLogger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class KruxPreferenceHelper {

    public static KruxPreferenceHelper kruxPreferenceHelper;

    public SharedPreferences sharedPreferences;

    public static KruxPreferenceHelper getInstance() {
        if(kruxPreferenceHelper == null){
            kruxPreferenceHelper = new KruxPreferenceHelper();
        }

        return kruxPreferenceHelper;
    }

    public void init(final Context context) {
        sharedPreferences = context.getSharedPreferences("SKit_Krux_Preferences", Context.MODE_PRIVATE);
    }

    public String[] getSegments() {
        if (sharedPreferences == null) {
            SKLogger.log(SKLogger.LogType.ERROR, "Krux preference helper is not initialized before accessing data.");
            return new String[0];
        }
        // A key that was never saved comes back as null here and becomes an empty array, so
        // callers never receive null.
        Set<String> segmentSet = sharedPreferences.getStringSet("Krux_Key_SEGMENTS", null);
        String[] segmentArray;
        if (segmentSet == null) {
            segmentArray = new String[0];
        }
        else {
            segmentArray = new String[segmentSet.size()];
            segmentSet.toArray(segmentArray);
        }
        return segmentArray;
    }

    public void setSegments(String[] segmentsToSave) {
        if (sharedPreferences == null) {
            SKLogger.log(SKLogger.LogType.ERROR, "Krux preference helper is not initialized before storing data.");
            return;
        }
        // segmentsToSave must not be null, because Arrays.asList needs an array. Saving
        // ["a","a","b"] keeps two entries.
        Set<String> segmentToPrefs = new HashSet<>(Arrays.asList(segmentsToSave));
        // apply writes to disk in the background, but getSegments sees the new set at once.
        sharedPreferences.edit().putStringSet("Krux_Key_SEGMENTS", segmentToPrefs).apply();
    }
}
